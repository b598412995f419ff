// Stands in for B4A's Phone library: the SDK level, hiding the keyboard, and Email that builds a send intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The Email type here carries only To, CC, Subject and Body; the BCC and Attachments lists of
 * B4A's Phone library Email are absent, so GetIntent can put neither into the intent.
 */
public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static void HideKeyboard(ActivityWrapper activity) {
		View v = activity.getObject();
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public static class Email {
		public List To = new List();
		public List CC = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
			CC.Initialize();
		}

		/** An ACTION_SENDTO mailto: intent (ACTION_SEND when there is no recipient). */
		public Object GetIntent() {
			Intent i = To.getSize() > 0 ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")) : new Intent(Intent.ACTION_SEND);
			if (To.getSize() == 0)
				i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, toArray(To));
			i.putExtra(Intent.EXTRA_CC, toArray(CC));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}

		private static String[] toArray(List l) {
			String[] a = new String[l.getSize()];
			for (int i = 0; i < a.length; i++)
				a[i] = String.valueOf(l.Get(i));
			return a;
		}
	}
}
