// Stands in for B4A's CanvasWrapper (with its BitmapWrapper): a holder of an android.graphics.Canvas.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public Canvas canvas;

	public CanvasWrapper() {
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
