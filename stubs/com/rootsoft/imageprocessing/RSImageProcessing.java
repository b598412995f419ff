// Stands in for the RSImageProcessing B4A library: turns bitmaps.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RSImageProcessing {
	/** A copy of the bitmap turned clockwise by degrees (any value, negative or above 360). */
	public static Bitmap rotate(Bitmap bitmap, float degrees) {
		float turn = ((degrees % 360) + 360) % 360;
		if (turn == 0)
			return bitmap;
		Matrix matrix = new Matrix();
		matrix.postRotate(turn);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
