// Stands in for the Amir RecyclerView library's utils: text height measuring and item lookup.
package com.sylavio.rv;

import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class Amir_RVUtils {
	/** Height of text laid out at the view's width with its paint, spacing and vertical padding. */
	public float GetTextHeight(TextView tv, CharSequence text) {
		int width = tv.getWidth();
		if (width <= 0 && tv.getLayoutParams() != null)
			width = tv.getLayoutParams().width;
		width = Math.max(1, width - tv.getPaddingLeft() - tv.getPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
				.setIncludePad(tv.getIncludeFontPadding()).build();
		return layout.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
	}

	/** The item view (direct child of the recycler) that holds the given view, or null. */
	public View GetParentFromItemObject(Object recyclerView, View view) {
		return ((RecyclerView) recyclerView).findContainingItemView(view);
	}
}
