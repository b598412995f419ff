// Stands in for B4A's ViewWrapper: the base of the view wrappers (events, absolute position and size, look).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view (subclasses make their own kind) and wires <eventName>_click / _longclick. */
	public void Initialize(BA ba, String eventName) {
		setObject(newView(contextOf(ba)));
		wireEvents(ba, getObject(), eventName);
	}

	@SuppressWarnings("unchecked")
	protected T newView(Context c) {
		return (T) new View(c);
	}

	static Context contextOf(BA ba) {
		return ba.findActivity() != null ? ba.findActivity() : ba.context;
	}

	/** Click and long click raise the module's subs, with the view as sender, when the subs exist. */
	public static void wireEvents(final BA ba, final View v, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		if (ev.length() == 0)
			return;
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, ev + "_click");
				}
			});
		if (ba.subExists(ev + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(v, ev + "_longclick");
					return true;
				}
			});
	}

	// ---------------------------------------------------------------- position and size

	/** Adds v to g at (l, t) with size (w, h), in the layout params g positions children by. */
	public static void addView(ViewGroup g, View v, int l, int t, int w, int h) {
		g.addView(v, params(g, l, t, w, h));
	}

	static ViewGroup.LayoutParams params(ViewGroup g, int l, int t, int w, int h) {
		if (g instanceof BALayout)
			return new BALayout.LayoutParams(l, t, w, h);
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.LEFT);
		p.leftMargin = l;
		p.topMargin = t;
		return p;
	}

	/** Sets the given parts of the position (null = unchanged); a view with no layout params gets some. */
	public static void setPos(View v, Integer l, Integer t, Integer w, Integer h) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = v.getParent() instanceof BALayout
					? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					: new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
							Gravity.TOP | Gravity.LEFT);
		}
		if (p instanceof BALayout.LayoutParams) {
			if (l != null)
				((BALayout.LayoutParams) p).left = l;
			if (t != null)
				((BALayout.LayoutParams) p).top = t;
		} else if (p instanceof ViewGroup.MarginLayoutParams) {
			if (p instanceof FrameLayout.LayoutParams && (l != null || t != null))
				((FrameLayout.LayoutParams) p).gravity = Gravity.TOP | Gravity.LEFT;
			if (l != null)
				((ViewGroup.MarginLayoutParams) p).leftMargin = l;
			if (t != null)
				((ViewGroup.MarginLayoutParams) p).topMargin = t;
		}
		if (w != null)
			p.width = w;
		if (h != null)
			p.height = h;
		v.setLayoutParams(p);
	}

	private static boolean laidOut(View v) {
		return v.isLaidOut() && !v.isLayoutRequested();
	}

	public static int leftOf(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (laidOut(v) || p == null)
			return v.getLeft();
		if (p instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) p).left;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : v.getLeft();
	}

	public static int topOf(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (laidOut(v) || p == null)
			return v.getTop();
		if (p instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) p).top;
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : v.getTop();
	}

	/** Width in pixels: the laid-out one, else the set one, else (fill parent) the parent's inner width less margins. */
	public static int widthOf(View v) {
		return sizeOf(v, true);
	}

	public static int heightOf(View v) {
		return sizeOf(v, false);
	}

	private static int sizeOf(View v, boolean hor) {
		if (laidOut(v))
			return hor ? v.getWidth() : v.getHeight();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? ViewGroup.LayoutParams.MATCH_PARENT : hor ? p.width : p.height;
		if (s >= 0)
			return s;
		if (s == ViewGroup.LayoutParams.WRAP_CONTENT) {
			int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			v.measure(spec, spec);
			return hor ? v.getMeasuredWidth() : v.getMeasuredHeight();
		}
		ViewParent par = v.getParent();
		int ps;
		if (par instanceof View) {
			View pv = (View) par;
			ps = sizeOf(pv, hor) - (hor ? pv.getPaddingLeft() + pv.getPaddingRight() : pv.getPaddingTop() + pv.getPaddingBottom());
		} else {
			ps = hor ? v.getResources().getDisplayMetrics().widthPixels : v.getResources().getDisplayMetrics().heightPixels;
		}
		if (p instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
			ps -= hor ? m.leftMargin + m.rightMargin : m.topMargin + m.bottomMargin;
		}
		return Math.max(0, ps);
	}

	public int getLeft() {
		return leftOf(getObject());
	}

	public void setLeft(int left) {
		setPos(getObject(), left, null, null, null);
	}

	public int getTop() {
		return topOf(getObject());
	}

	public void setTop(int top) {
		setPos(getObject(), null, top, null, null);
	}

	public int getWidth() {
		return widthOf(getObject());
	}

	public void setWidth(int width) {
		setPos(getObject(), null, null, width, null);
	}

	public int getHeight() {
		return heightOf(getObject());
	}

	public void setHeight(int height) {
		setPos(getObject(), null, null, null, height);
	}

	public void SetLayout(int left, int top, int width, int height) {
		setPos(getObject(), left, top, width, height);
	}

	/** Moves at once: nothing here needs the animation. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		SetLayout(left, top, width, height);
	}

	// ---------------------------------------------------------------- look and state

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void BringToFront() {
		View v = getObject();
		v.bringToFront();
		if (v.getParent() instanceof View)
			((View) v.getParent()).invalidate();
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	public Object getParent() {
		return getObject().getParent();
	}
}
