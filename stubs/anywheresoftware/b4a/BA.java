// Stands in for B4A's BA: a module's context, its sub table, event dispatch, WaitFor bookkeeping and value conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static Locale cul = Locale.US;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static Handler handler = new Handler(Looper.getMainLooper());

	public BA processBA;
	public Activity activity;
	public Service service;
	public Context context;
	public BALayout vg;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public Object target;
	public String className;

	/** One per module: shared by the module's process BA and activity BA. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public HashMap<String, Method> htSubs = new HashMap<String, Method>();
		public String className;
		public boolean isActivityPaused;
		public Exception lastException;
		public BA processBA;

		SharedProcessBA(String className) {
			this.className = className;
		}
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {
	}

	/** A pending Common.WaitFor. */
	private static class Wait {
		final String event;
		final Object sender;
		final BA ba;
		final ResumableSub rs;

		Wait(String event, Object sender, BA ba, ResumableSub rs) {
			this.event = event;
			this.sender = sender;
			this.ba = ba;
			this.rs = rs;
		}
	}

	private static final ArrayList<Wait> waits = new ArrayList<Wait>();
	private static final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;

	public BA(Context ctx, BALayout layout, BA processBA, String pkg, String className) {
		if (ctx != null) {
			applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
			anywheresoftware.b4a.keywords.Common.Density = ctx.getResources().getDisplayMetrics().density;
		}
		packageName = pkg;
		context = ctx;
		if (ctx instanceof Activity)
			activity = (Activity) ctx;
		if (ctx instanceof Service)
			service = (Service) ctx;
		vg = layout;
		this.processBA = processBA;
		this.className = className;
		if (processBA != null)
			sharedProcessBA = processBA.sharedProcessBA;
		else {
			sharedProcessBA = new SharedProcessBA(className);
			sharedProcessBA.processBA = this;
		}
		htSubs = sharedProcessBA.htSubs;
	}

	/** A class module instance's BA: subs are instance methods of target. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		context = parent.context;
		activity = parent.activity;
		service = parent.service;
		vg = parent.vg;
		if (activity == null && parent.sharedProcessBA.activityBA != null && parent.sharedProcessBA.activityBA.get() != null)
			activity = parent.sharedProcessBA.activityBA.get().activity;
		this.target = target;
		this.className = className;
		sharedProcessBA = new SharedProcessBA(className);
		sharedProcessBA.processBA = this;
		if (htSubs != null)
			sharedProcessBA.htSubs = htSubs;
		this.htSubs = sharedProcessBA.htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (!m.getName().startsWith("_"))
				continue;
			m.setAccessible(true);
			String name = m.getName().toLowerCase(cul);
			htSubs.put(name, m);
			if (!name.startsWith("__"))
				htSubs.put(name.substring(1), m);
		}
	}

	public boolean subExists(String name) {
		return htSubs.containsKey(name.toLowerCase(cul));
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return subExists(name) && Boolean.TRUE.equals(raiseEvent2(target, true, name, false, args));
	}

	/**
	 * Always false in this stub. B4A's version returns true when the app runs in the rapid
	 * debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	/** The module's current activity: its own, or the one of the module's activity BA. */
	public Activity findActivity() {
		if (activity != null)
			return activity;
		WeakReference<BA> ref = sharedProcessBA.activityBA;
		BA a = ref == null ? null : ref.get();
		return a == null ? null : a.activity;
	}

	// ---------------------------------------------------------------- events

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		// allowDuringPause is never read here, so events run even while the module's activity is
		// paused. B4A's raiseEvent2 drops such events and logs that it is ignoring them, unless
		// allowDuringPause is true.
		String ev = event.toLowerCase(cul);
		Wait w = takeWait(ev, sender, sharedProcessBA);
		if (w != null) {
			resumeWait(w, sender, params);
			return null;
		}
		Object prev = senderHolder.get();
		try {
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(ev, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs.get("_" + ev);
			if (m == null) {
				if (throwIfMissing)
					throw new RuntimeException("Sub " + ev + " was not found.");
				return null;
			}
			Object receiver = null;
			if (!Modifier.isStatic(m.getModifiers())) {
				receiver = target;
				if (receiver == null)
					receiver = findActivity() != null ? findActivity() : service;
				if (receiver == null || !m.getDeclaringClass().isInstance(receiver))
					return null;
			}
			senderHolder.set(sender);
			return m.invoke(receiver, convertArgs(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwIfMissing, params);
			}
		});
	}

	public static void runAsync(final BA ba, final Object sender, final String eventName, final Object[] errorResult,
			final Callable<Object[]> task) {
		new Thread(new Runnable() {
			public void run() {
				Object[] r;
				try {
					r = task.call();
				} catch (Exception e) {
					ba.setLastException(e);
					r = errorResult;
				}
				final Object[] result = r;
				handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent2(sender, true, eventName, false, result);
					}
				});
			}
		}).start();
	}

	static RuntimeException asRuntime(Throwable t) {
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}

	/** Fits event params to a sub's declared parameter types (numbers, wrappers). */
	static Object[] convertArgs(Class<?>[] types, Object[] params) throws Exception {
		Object[] out = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object v = params != null && i < params.length ? params[i] : null;
			out[i] = convertArg(types[i], v);
		}
		return out;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object convertArg(Class<?> t, Object v) throws Exception {
		if (t.isPrimitive()) {
			if (v == null) {
				if (t == boolean.class)
					return false;
				if (t == char.class)
					return (char) 0;
				v = 0;
			}
			if (t == boolean.class)
				return ObjectToBoolean(v);
			if (t == char.class)
				return ObjectToChar(v);
			Number n = v instanceof Number ? (Number) v : Double.valueOf(ObjectToNumber(v));
			if (t == int.class)
				return n.intValue();
			if (t == long.class)
				return n.longValue();
			if (t == float.class)
				return n.floatValue();
			if (t == double.class)
				return n.doubleValue();
			if (t == short.class)
				return n.shortValue();
			if (t == byte.class)
				return n.byteValue();
		}
		if (v == null || t.isInstance(v))
			return v;
		if (AbsObjectWrapper.class.isAssignableFrom(t)) {
			AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
			w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper) v).getObjectOrNull() : v);
			return w;
		}
		if (v instanceof AbsObjectWrapper && t.isInstance(((AbsObjectWrapper) v).getObjectOrNull()))
			return ((AbsObjectWrapper) v).getObjectOrNull();
		if (t == String.class)
			return ObjectToString(v);
		if (t == Integer.class || t == Double.class || t == Float.class || t == Long.class)
			return convertArg(t == Integer.class ? int.class : t == Double.class ? double.class : t == Float.class ? float.class : long.class, v);
		return v;
	}

	// ---------------------------------------------------------------- WaitFor (used by Common)

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	/** Registers a WaitFor: event lower-case; a non-null sender filter matches in any module. */
	public static void addWait(String event, BA ba, ResumableSub rs, Object senderFilter) {
		synchronized (waits) {
			waits.add(new Wait(event.toLowerCase(cul), unwrap(senderFilter), ba, rs));
		}
	}

	private static Wait takeWait(String ev, Object sender, SharedProcessBA shared) {
		Object unwrapped = unwrap(sender);
		synchronized (waits) {
			for (Iterator<Wait> it = waits.iterator(); it.hasNext();) {
				Wait w = it.next();
				if (!w.event.equals(ev))
					continue;
				if (w.sender == null ? w.ba.sharedProcessBA == shared : w.sender == unwrapped) {
					it.remove();
					return w;
				}
			}
		}
		return null;
	}

	private static void resumeWait(Wait w, Object sender, Object[] params) {
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			w.rs.resume(w.ba, params);
		} catch (Exception e) {
			throw asRuntime(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	/** Delivers an event raised without a module (ReturnFromResumableSub's "complete") to a waiting sub. */
	public static boolean raiseToWaits(Object sender, String event, Object[] params) {
		Wait w = takeWait(event.toLowerCase(cul), sender, null);
		if (w == null)
			return false;
		resumeWait(w, sender, params);
		return true;
	}

	// ---------------------------------------------------------------- activity results

	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		Activity a = findActivity();
		if (a == null)
			throw new RuntimeException("startActivityForResult: no activity for " + sharedProcessBA.className);
		int code;
		synchronized (resultListeners) {
			code = nextRequestCode++;
			resultListeners.put(code, listener);
		}
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult l;
		synchronized (resultListeners) {
			l = resultListeners.remove(requestCode);
		}
		if (l != null)
			l.ResultArrived(resultCode, data);
	}

	// ---------------------------------------------------------------- conversions

	public static void LogInfo(String msg) {
		System.out.println(msg);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(float value) {
		if (value == Math.floor(value) && !Float.isInfinite(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String NumberToString(double value) {
		if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double)
			return NumberToString(((Double) o).doubleValue());
		if (o instanceof Float)
			return NumberToString(((Float) o).floatValue());
		return o.toString();
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return Double.parseDouble(String.valueOf(o));
		if (o instanceof CharSequence)
			return Double.parseDouble(o.toString().trim());
		throw new NumberFormatException("Not a number: " + o);
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		String s = String.valueOf(o);
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new RuntimeException("Cannot parse: " + s + " as boolean");
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	/** "[field=value, ...]" over the public fields of a custom type. */
	public static String TypeToString(Object o, boolean isCustomType) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T getEnumFromString(Class<T> cls, String name) {
		return (T) Enum.valueOf((Class) cls, name);
	}
}
