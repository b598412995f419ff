// Stands in for B4A's CompoundButtonWrapper (and its RadioButtonWrapper): check boxes and radio buttons.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/**
	 * Raises <eventName>_checkedchange(checked) when that sub exists; a radio button that gets checked
	 * unchecks the other radio buttons of its parent, as B4A groups them.
	 */
	public static void wireChecked(final BA ba, final CompoundButton b, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul) + "_checkedchange";
		final boolean raise = eventName.length() > 0 && ba.subExists(ev);
		b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
				if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
					ViewGroup group = (ViewGroup) b.getParent();
					for (int i = 0; i < group.getChildCount(); i++) {
						View child = group.getChildAt(i);
						if (child != b && child instanceof RadioButton)
							((RadioButton) child).setChecked(false);
						child.jumpDrawablesToCurrentState();
					}
				}
				if (raise)
					ba.raiseEvent(b, ev, checked);
			}
		});
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton newView(Context c) {
			return new RadioButton(c);
		}

		@Override
		public void Initialize(BA ba, String eventName) {
			super.Initialize(ba, eventName);
			wireChecked(ba, getObject(), eventName);
		}
	}
}
