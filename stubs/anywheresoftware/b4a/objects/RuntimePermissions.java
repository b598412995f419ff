// Stands in for B4A's RuntimePermissions: checks/requests a dangerous permission and gives the app's external folder.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/**
	 * Raises "activity_permissionresult" [permission, true] when granted; otherwise asks through the module's
	 * activity, whose onRequestPermissionsResult raises the event.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		boolean granted = ContextCompat.checkSelfPermission(BA.applicationContext, permission) == PackageManager.PERMISSION_GRANTED;
		Activity a = ba.findActivity();
		if (granted || a == null)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, granted);
		else
			ActivityCompat.requestPermissions(a, new String[] { permission }, 1);
	}

	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File f = BA.applicationContext.getExternalFilesDir(null);
		if (subFolder != null && subFolder.length() > 0)
			f = new java.io.File(f, subFolder);
		f.mkdirs();
		return f.toString();
	}
}
