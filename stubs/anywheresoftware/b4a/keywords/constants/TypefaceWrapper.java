// Stands in for B4A's TypefaceWrapper: typefaces, including the fonts in the assets and the two icon fonts.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

	/** Material Design icons (asset MaterialIcons-Regular.ttf). */
	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("MaterialIcons-Regular.ttf");
	}

	/** Font Awesome 4 icons (asset fontawesome-webfont.ttf). */
	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("fontawesome-webfont.ttf");
	}

	public static Typeface LoadFromAssets(String fileName) {
		synchronized (loaded) {
			Typeface t = loaded.get(fileName);
			if (t == null) {
				t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
				loaded.put(fileName, t);
			}
			return t;
		}
	}

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}
}
