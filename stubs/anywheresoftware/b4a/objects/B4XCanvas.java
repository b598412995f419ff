// Stands in for XUI's B4XCanvas: draws on a bitmap the size of a view (shown as the view's background).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
	private Bitmap bitmap;
	private Canvas canvas;
	private B4XRect target;
	private float density;

	/**
	 * Offers only Top, Height and the two centres, unlike XUI's B4XRect, which also has Left,
	 * Right, Bottom and Width.
	 */
	public static class B4XRect {
		private float left, top, right, bottom;

		public B4XRect() {
		}

		public void Initialize(float left, float top, float right, float bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public float getTop() {
			return top;
		}

		public float getHeight() {
			return bottom - top;
		}

		public float getCenterX() {
			return (left + right) / 2;
		}

		public float getCenterY() {
			return (top + bottom) / 2;
		}
	}

	public void Initialize(B4XViewWrapper view) {
		View v = (View) view.getObject();
		int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
		density = v.getResources().getDisplayMetrics().density;
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = new B4XRect();
		target.Initialize(0, 0, w, h);
		v.setBackground(new BitmapDrawable(v.getResources(), bitmap));
	}

	private Paint paint(B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(font.size * density);
		return p;
	}

	/** Bounds of the text relative to its baseline at x = 0 (top is negative). */
	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect r = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), r);
		B4XRect b = new B4XRect();
		b.Initialize(r.left, r.top, r.right, r.bottom);
		return b;
	}

	public B4XRect getTargetRect() {
		return target;
	}

	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	public void Release() {
		canvas = null;
	}
}
