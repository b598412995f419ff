// Stands in for B4A's EditTextWrapper: a wrapper over android.widget.EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
	@Override
	protected EditText newView(Context c) {
		return new EditText(c);
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
