// Stands in for XUI's B4XViewWrapper (with XUI, B4XFont and B4XBitmapWrapper): one wrapper for any view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() {
		return (View) getObject();
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	/**
	 * The duration is ignored and the view moves at once, unlike XUI, which animates it over
	 * duration milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewWrapper.setPos(view(), left, top, width, height);
	}

	public int getWidth() {
		return ViewWrapper.widthOf(view());
	}

	public int getHeight() {
		return ViewWrapper.heightOf(view());
	}

	/** An ImageView shows the bitmap; any other view gets it as background. */
	public void SetBitmap(Bitmap bmp) {
		if (view() instanceof ImageView)
			((ImageView) view()).setImageBitmap(bmp);
		else
			view().setBackground(new BitmapDrawable(view().getResources(), bmp));
	}

	public void setText(CharSequence text) {
		((TextView) view()).setText(text);
	}

	/** Over a ScrollView: the height of its content panel. */
	public int getScrollViewContentHeight() {
		return ViewWrapper.heightOf(((ViewGroup) view()).getChildAt(0));
	}

	public void setScrollViewContentHeight(int height) {
		ViewWrapper.setPos(((ViewGroup) view()).getChildAt(0), null, null, null, height);
	}

	public static class XUI {
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		public static B4XFont CreateFont(Typeface typeface, float size) {
			return new B4XFont(typeface, size);
		}

		public boolean getIsB4J() {
			return false;
		}
	}

	/** A typeface with a size in the same unit as text sizes (scaled by density when drawn). */
	public static class B4XFont {
		public final Typeface typeface;
		public final float size;

		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
