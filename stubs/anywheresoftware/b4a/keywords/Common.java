// Stands in for B4A's Common keywords: layout units, logging, dialogs, activities and resumable-sub waits.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final Bit Bit = new Bit();
	public static final Regex Regex = new Regex();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final KeyCodes KeyCodes = new KeyCodes();

	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---------------------------------------------------------------- layout units and numbers

	private static float density() {
		return BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics().density : Density;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * density());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * rootSize(ba, true));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * rootSize(ba, false));
	}

	/** Size of the activity's root layout, or of the display when there is none yet. */
	private static int rootSize(BA ba, boolean width) {
		BALayout vg = ba.vg;
		if (vg == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			vg = ba.sharedProcessBA.activityBA.get().vg;
		int s = vg == null ? 0 : width ? vg.getWidth() : vg.getHeight();
		if (s > 0)
			return s;
		Context c = ba.context != null ? ba.context : BA.applicationContext;
		return width ? c.getResources().getDisplayMetrics().widthPixels : c.getResources().getDisplayMetrics().heightPixels;
	}

	public static double Abs(double v) {
		return Math.abs(v);
	}

	public static double Floor(double v) {
		return Math.floor(v);
	}

	public static double Logarithm(double n, double base) {
		return Math.log(n) / Math.log(base);
	}

	public static double Power(double b, double e) {
		return Math.pow(b, e);
	}

	/** A random int from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat(double number, int minInt, int maxFrac) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		return nf.format(number);
	}

	// ---------------------------------------------------------------- text and logging

	public static void LogImpl(String id, String msg, int color) {
		System.out.println(msg);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The "" format only: the value as B4A prints it. */
	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored, so every smart-string placeholder prints as
		// ObjectToString would. B4A's formatter also applies formats such as date, time and xml.
		return BA.ObjectToString(value);
	}

	public static Map createMap(Object[] keyValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keyValues.length; i += 2)
			m.Put(keyValues[i], keyValues[i + 1]);
		return m;
	}

	// ---------------------------------------------------------------- bitmaps

	private static InputStream open(String dir, String file) throws Exception {
		if (File.getDirAssets().equals(dir))
			return BA.applicationContext.getAssets().open(file);
		return new java.io.FileInputStream(new java.io.File(dir, file));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) {
		return LoadBitmapSample(dir, file, 0, 0);
	}

	/** Loads the bitmap sub-sampled by powers of two while it stays at least maxWidth x maxHeight. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int maxWidth, int maxHeight) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			int sample = 1;
			if (maxWidth > 0 && maxHeight > 0) {
				options.inJustDecodeBounds = true;
				InputStream in = open(dir, file);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight)
					sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			InputStream in = open(dir, file);
			Bitmap b = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (b == null)
				throw new RuntimeException("Error loading bitmap: " + file);
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// ---------------------------------------------------------------- events and activities

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void StartActivity(BA ba, Object o) {
		Context ctx = ba.findActivity() != null ? ba.findActivity() : BA.applicationContext;
		Intent i;
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
		if (o instanceof Intent)
			i = (Intent) o;
		else if (o instanceof Class)
			i = new Intent(ctx, (Class<?>) o);
		else {
			try {
				i = new Intent(ctx, Class.forName(BA.packageName + "." + String.valueOf(o).toLowerCase(BA.cul)));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		if (!(ctx instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	/** Calls the sub on the component's module (a module class, or a class module instance) on a later message. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA target;
				try {
					if (component instanceof Class)
						target = (BA) ((Class<?>) component).getField("processBA").get(null);
					else
						target = (BA) component.getClass().getField("ba").get(component);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				if (target != null)
					target.raiseEvent2(null, true, sub, false);
				else
					System.out.println("CallSubDelayed: " + component + " is not running; " + sub + " not called.");
			}
		});
	}

	// ---------------------------------------------------------------- dialogs

	private static Context dialogContext(BA ba) {
		Activity a = ba.findActivity();
		if (a == null)
			throw new RuntimeException("A dialog needs an activity (" + ba.className + ").");
		return a;
	}

	private static AlertDialog buildDialog(BA ba, CharSequence msg, CharSequence title, String pos, String cancel, String neg,
			Bitmap icon, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setMessage(msg).setTitle(title);
		if (pos.length() > 0)
			b.setPositiveButton(pos, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (neg.length() > 0)
			b.setNegativeButton(neg, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(dialogContext(ba).getResources(), icon));
		return b.create();
	}

	public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
		Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence msg, CharSequence title, BA ba) {
		Msgbox2(msg, title, "OK", "", "", null, ba);
	}

	/** Modal: shows the dialog and runs the message loop until it is dismissed. */
	public static int Msgbox2(CharSequence msg, CharSequence title, String pos, String cancel, String neg, Bitmap icon, BA ba) {
		final int[] result = { DialogResponse.CANCEL };
		final boolean[] done = { false };
		AlertDialog d = buildDialog(ba, msg, title, pos, cancel, neg, icon, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		});
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		anywheresoftware.b4a.Msgbox.visibleDialog = d;
		d.show();
		try {
			MessageQueue q = Looper.myQueue();
			while (!done[0])
				dispatch(q, next(q));
		} finally {
			if (anywheresoftware.b4a.Msgbox.visibleDialog == d)
				anywheresoftware.b4a.Msgbox.visibleDialog = null;
		}
		return result[0];
	}

	public static Object Msgbox2Async(CharSequence msg, CharSequence title, String pos, String cancel, String neg,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog[] holder = new AlertDialog[1];
		final AlertDialog d = buildDialog(ba, msg, title, pos, cancel, neg,
				icon != null && icon.IsInitialized() ? icon.getObject() : null, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ba.raiseEvent(holder[0], "msgbox_result", which);
					}
				});
		holder[0] = d;
		d.setCancelable(cancelable);
		d.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEvent(d, "msgbox_result", DialogResponse.CANCEL);
			}
		});
		d.show();
		return d;
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(dialogContext(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	// ---------------------------------------------------------------- message loop and resumable subs

	private static Method nextMethod, recycleMethod;

	private static Message next(MessageQueue q) {
		try {
			if (nextMethod == null) {
				nextMethod = MessageQueue.class.getDeclaredMethod("next");
				nextMethod.setAccessible(true);
				recycleMethod = Message.class.getDeclaredMethod("recycleUnchecked");
				recycleMethod.setAccessible(true);
			}
			return (Message) nextMethod.invoke(q);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void dispatch(MessageQueue q, Message msg) {
		if (msg == null)
			throw new RuntimeException("The message queue has quit.");
		msg.getTarget().dispatchMessage(msg);
		try {
			recycleMethod.invoke(msg);
		} catch (Exception e) {
			// a message that cannot be recycled is left to the garbage collector
		}
	}

	/** Runs the messages that are already due. */
	public static void DoEvents() {
		MessageQueue q = Looper.myQueue();
		for (int i = 0; i < 1000 && !q.isIdle(); i++)
			dispatch(q, next(q));
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, Math.max(0, ms));
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.addWait(event, ba, rs, senderFilter);
	}

	/** Ends rs: "complete" [value] reaches the sub waiting on rs, on a later message. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.raiseToWaits(rs, "complete", new Object[] { value });
			}
		});
	}

	public static B4AException LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
	}
}
