// Stands in for the AppCompat B4A library's AppCompatBase: reads theme attributes.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** The value of the named theme attribute (e.g. "colorPrimary") in the activity's theme. */
	public int GetThemeAttribute(BA ba, String name) {
		Context ctx = ba.activity != null ? ba.activity : ba.context;
		int id = ctx.getResources().getIdentifier(name, "attr", ctx.getPackageName());
		if (id == 0)
			id = ctx.getResources().getIdentifier(name, "attr", "android");
		TypedValue value = new TypedValue();
		ctx.getTheme().resolveAttribute(id, value, true);
		return value.data;
	}
}
