// Stands in for B4A's LayoutBuilder: loads a layout (here res/layout/<name>.xml), binds its views to the
// module's fields and events, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	/**
	 * Holds only the view, unlike B4A's class of this name, which also keeps the view's horizontal
	 * and vertical anchor settings from the designer.
	 */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** The XML layouts are already in dp, so the designer's relative scaling has nothing left to do. */
	public static void setScaleRate(double rate) {
	}

	/**
	 * Empty in this stub, so AutoScaleAll in a designer script changes no view, unlike B4A, where
	 * scaleAll rescales every view of the layout.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
	}

	/**
	 * Inflates res/layout/<name>.xml (a <merge> of absolutely placed views) into parent. Each view with an id
	 * is the B4A view of that name: it goes into the module's field _<name> through the field's wrapper type,
	 * and its click / longclick / checkedchange events reach the module's subs. A tag "font:<name>" gives a
	 * TextView the typeface FONTAWESOME, MATERIALICONS or the asset font <name>. Then
	 * designerscripts.LS_<name>.LS_general(views, width, height, scale) runs when it exists.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		name = name.toLowerCase(BA.cul);
		Context ctx = parent.getContext();
		String pkg = BA.packageName != null ? BA.packageName : ctx.getPackageName();
		// Looks up an Android XML layout resource, unlike B4A, which reads the layout from a .bal
		// file in the assets.
		int id = ctx.getResources().getIdentifier(name, "layout", pkg);
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		FrameLayout tmp = new FrameLayout(ctx);
		LayoutInflater.from(ctx).inflate(id, tmp, true);
		int pw = ViewWrapper.widthOf(parent), ph = ViewWrapper.heightOf(parent);
		ArrayList<View> all = new ArrayList<View>();
		while (tmp.getChildCount() > 0) {
			View c = tmp.getChildAt(0);
			tmp.removeViewAt(0);
			if (!(parent instanceof FrameLayout))
				c.setLayoutParams(absolute((FrameLayout.LayoutParams) c.getLayoutParams(), pw, ph));
			parent.addView(c);
			collect(c, all);
		}
		Object module = ba.target != null ? ba.target : ba.findActivity();
		Class<?> cls = module != null ? module.getClass() : null;
		if (cls == null && ba.className != null) {
			try {
				cls = Class.forName(ba.className);
			} catch (ClassNotFoundException e) {
			}
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Resources res = ctx.getResources();
		for (View v : all) {
			if (v instanceof TextView && v.getTag() instanceof String && ((String) v.getTag()).startsWith("font:")) {
				((TextView) v).setTypeface(typeface(((String) v.getTag()).substring(5)));
				v.setTag(null);
			}
			if (v.getId() <= 0)
				continue;
			String viewName;
			try {
				viewName = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			} catch (Resources.NotFoundException e) {
				continue;
			}
			bind(ba, cls, module, viewName, v);
			// The view's name serves as its event prefix, whereas B4A takes each view's EventName
			// property from the designer, which may differ from the name.
			ViewWrapper.wireEvents(ba, v, viewName);
			if (v instanceof CompoundButton)
				CompoundButtonWrapper.wireChecked(ba, (CompoundButton) v, viewName);
			views.put(viewName, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
		}
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name, true, LayoutBuilder.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			m.invoke(null, views, pw, ph, ctx.getResources().getDisplayMetrics().density);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void collect(View v, ArrayList<View> all) {
		all.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), all);
	}

	/** A FrameLayout placement (margins, gravity, fill) as a BALayout position, for a parent of size pw x ph. */
	private static BALayout.LayoutParams absolute(FrameLayout.LayoutParams p, int pw, int ph) {
		int w = p.width == ViewGroup.LayoutParams.MATCH_PARENT ? pw - p.leftMargin - p.rightMargin : p.width;
		int h = p.height == ViewGroup.LayoutParams.MATCH_PARENT ? ph - p.topMargin - p.bottomMargin : p.height;
		int g = p.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.TOP | Gravity.LEFT
				: Gravity.getAbsoluteGravity(p.gravity, View.LAYOUT_DIRECTION_LTR);
		int l = p.leftMargin, t = p.topMargin;
		if (w >= 0 && (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)
			l = pw - w - p.rightMargin;
		else if (w >= 0 && (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
			l = (pw - w) / 2 + p.leftMargin - p.rightMargin;
		if (h >= 0 && (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
			t = ph - h - p.bottomMargin;
		else if (h >= 0 && (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL)
			t = (ph - h) / 2 + p.topMargin - p.bottomMargin;
		return new BALayout.LayoutParams(l, t, w, h);
	}

	private static Field field(Class<?> cls, String viewName) {
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField("_" + viewName);
			} catch (NoSuchFieldException e) {
			}
		}
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void bind(BA ba, Class<?> cls, Object module, String viewName, View v) {
		Field f = cls == null ? null : field(cls, viewName);
		if (f == null || !AbsObjectWrapper.class.isAssignableFrom(f.getType()))
			return;
		boolean isStatic = Modifier.isStatic(f.getModifiers());
		if (!isStatic && module == null)
			return;
		try {
			AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
			if (w instanceof TabStripViewPager)
				((TabStripViewPager) w).build(ba, viewName, (ViewGroup) v);
			else
				w.setObject(v);
			f.setAccessible(true);
			f.set(isStatic ? null : module, w);
		} catch (Exception e) {
			throw new RuntimeException("Cannot bind view " + viewName, e);
		}
	}

	private static android.graphics.Typeface typeface(String name) {
		if (name.equalsIgnoreCase("FONTAWESOME"))
			return TypefaceWrapper.getFONTAWESOME();
		if (name.equalsIgnoreCase("MATERIALICONS"))
			return TypefaceWrapper.getMATERIALICONS();
		return TypefaceWrapper.LoadFromAssets(name);
	}
}
