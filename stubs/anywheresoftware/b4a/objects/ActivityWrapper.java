// Stands in for B4A's ActivityWrapper: the activity's root BALayout, where layouts load and views are added.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
	private BA ba;

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		ViewGroup root = ba.vg;
		if (root == null && ba.findActivity() != null)
			root = (ViewGroup) ((ViewGroup) ba.findActivity().findViewById(android.R.id.content)).getChildAt(0);
		setObject(root);
		wireEvents(ba, root, eventName);
	}

	public void AddView(android.view.View view, int left, int top, int width, int height) {
		addView(getObject(), view, left, top, width, height);
	}

	/**
	 * Returns nothing, unlike B4A, where LoadLayout returns the layout's LayoutValues.
	 */
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void Finish() {
		if (ba.findActivity() != null)
			ba.findActivity().finish();
	}
}
