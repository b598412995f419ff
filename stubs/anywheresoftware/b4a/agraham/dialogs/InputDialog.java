// Stands in for the Dialogs library's InputDialog; only its CustomLayoutDialog (a dialog around a panel) is used.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	/**
	 * ShowAsync shows a dialog whose content is a panel: "dialog_ready" [PanelWrapper] follows (posted), with the
	 * dialog as sender; a button, a cancel or CloseDialog dismisses it and raises "dialog_result" [Integer response].
	 */
	public static class CustomLayoutDialog {
		private Shown current;

		/** One showing of the dialog: its result is raised once. */
		private static class Shown {
			Dialog dialog;
			boolean done;

			void finish(final BA ba, final int response) {
				if (done)
					return;
				done = true;
				final Dialog d = dialog;
				d.dismiss();
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent(d, "dialog_result", response);
					}
				});
			}
		}

		public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
				boolean cancelable) {
			Context c = ba.findActivity() != null ? ba.findActivity() : ba.context;
			final Dialog d = new Dialog(c);
			final Shown shown = new Shown();
			shown.dialog = d;
			current = shown;
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			float dp = c.getResources().getDisplayMetrics().density;
			LinearLayout box = new LinearLayout(c);
			box.setOrientation(LinearLayout.VERTICAL);
			if (title != null && title.length() > 0) {
				TextView t = new TextView(c);
				t.setText(title);
				t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				t.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (8 * dp));
				if (icon != null) {
					t.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(c.getResources(), icon), null, null, null);
					t.setCompoundDrawablePadding((int) (8 * dp));
				}
				box.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			final FrameLayout panel = new FrameLayout(c);
			box.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			LinearLayout buttons = new LinearLayout(c);
			buttons.setGravity(Gravity.RIGHT);
			addButton(buttons, cancel, DialogResponse.CANCEL, ba, shown);
			addButton(buttons, negative, DialogResponse.NEGATIVE, ba, shown);
			addButton(buttons, positive, DialogResponse.POSITIVE, ba, shown);
			if (buttons.getChildCount() > 0)
				box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			d.setContentView(box);
			d.setCancelable(cancelable);
			d.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					shown.finish(ba, DialogResponse.CANCEL);
				}
			});
			d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			d.show();
			BA.handler.post(new Runnable() {
				public void run() {
					ba.raiseEvent(d, "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
				}
			});
			return d;
		}

		private void addButton(LinearLayout row, String text, final int response, final BA ba, final Shown shown) {
			if (text == null || text.length() == 0)
				return;
			Button b = new Button(row.getContext());
			b.setText(text);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					shown.finish(ba, response);
				}
			});
			row.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		/** Window size in pixels. */
		public void SetSize(int width, int height) {
			current.dialog.getWindow().setLayout(width, height);
		}

		public void CloseDialog(BA ba, int result) {
			current.finish(ba, result);
		}
	}
}
