// Stands in for B4A's ProgressBarWrapper: a wrapper over a horizontal android.widget.ProgressBar (0..100).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar newView(Context c) {
		ProgressBar p = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
		p.setMax(100);
		return p;
	}

	public void setProgress(int value) {
		getObject().setProgress(value);
	}
}
