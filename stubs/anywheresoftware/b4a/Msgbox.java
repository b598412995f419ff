// Stands in for B4A's Msgbox: tracks the modal dialog that Common.Msgbox/Msgbox2 show so an activity can close it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	/** The modal dialog currently shown (set by Common). */
	public static Dialog visibleDialog;

	/** Closes the modal dialog shown, if any (called when its activity pauses). */
	public static void dismiss(boolean force) {
		Dialog d = visibleDialog;
		if (d != null) {
			isDismissing = true;
			visibleDialog = null;
			d.dismiss();
		}
	}
}
