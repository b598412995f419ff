// Stands in for B4A's LabelWrapper: a wrapper over android.widget.TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView newView(Context c) {
		return new TextView(c);
	}

	public String getText() {
		return String.valueOf(getObject().getText());
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTypeface(Typeface tf) {
		getObject().setTypeface(tf);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	/** "END", "START", "MIDDLE", "MARQUEE" or "NONE". */
	public void setEllipsize(String where) {
		getObject().setEllipsize("NONE".equals(where) ? null : TextUtils.TruncateAt.valueOf(where));
	}

	public void setSingleLine(boolean single) {
		getObject().setSingleLine(single);
	}
}
