// Stands in for B4A's ServiceHelper: service start-up plumbing, and StarterHelper that makes activities wait for the starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing to prepare: no notification channel or foreground state is used. */
	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		private static Class<?> starterClass() throws ClassNotFoundException {
			return Class.forName(BA.packageName + ".starter");
		}

		/** True once the starter service has run service_create (its processBA exists). */
		private static boolean starterReady() {
			if (starterCreated)
				return true;
			try {
				return starterClass().getField("processBA").get(null) != null;
			} catch (Exception e) {
				return false;
			}
		}

		/**
		 * Returns true when the starter service is already up; otherwise starts it, keeps the runnable until
		 * runWaitForLayouts and returns false.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isForeground) {
			if (starterReady())
				return true;
			waiting.add(waitForLayout);
			try {
				activity.startService(new Intent(activity, starterClass()));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		/** Called by the starter after service_create: lets the waiting activities go on. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		/** The waiting start runnable has run; runWaitForLayouts already dropped it from the list. */
		public static void removeWaitForLayout() {
		}

		/** The intent that started the service (for a receiver start, the intent the receiver got). */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			context.startService(intent);
		}
	}
}
