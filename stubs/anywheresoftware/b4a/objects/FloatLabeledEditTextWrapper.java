// Stands in for B4A's FloatLabeledEditTextWrapper: here a plain EditText whose hint is the label.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;

public class FloatLabeledEditTextWrapper extends ViewWrapper<EditText> {
	@Override
	protected EditText newView(Context c) {
		return new EditText(c);
	}

	public EditTextWrapper getEditText() {
		return AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), getObject());
	}

	public String getText() {
		return String.valueOf(getObject().getText());
	}
}
