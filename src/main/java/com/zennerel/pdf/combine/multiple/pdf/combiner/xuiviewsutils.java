/*
 * Static helpers for B4XView views: filling the empty space below a customlistview's last item,
 * building an image view or label view in code, and setting alpha, bitmap, text or haptic feedback
 * on a wrapped view. The static xui field is null until _process_globals runs, so that call must
 * come before _addbottomfillerpanel or _createimageview, which create panels through it.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
    public static boolean initialized = false;
    public static B4XViewWrapper.XUI xui = null;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public activity_policy _activity_policy = null;
    public activity_settings _activity_settings = null;
    public mdlcolor _mdlcolor = null;
    public act_pagemode _act_pagemode = null;
    public act_pageoneview _act_pageoneview = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * A code module has no instance to return, so every call throws.
     */
    public static Object getObject(){
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _addbottomfillerpanel(BA _ba,customlistview _clv,int _color) throws Exception{
customlistview._clvitem _bottom = null;
B4XViewWrapper _p = null;
int _height = 0;
// An empty list returns at once, before _getrawlistitem would be asked for index -1.
if (_clv._getsize()==0) { 
return "";};
_bottom = _clv._getrawlistitem((int) (_clv._getsize()-1));
// fill the free space below the last item with a coloured panel
if (_bottom.Offset+_bottom.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = new B4XViewWrapper();
// Uses the process-level BA when the caller's BA has one, otherwise the BA passed in.
_p = xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_p.setColor(_color);
// Gap minus 3 dip, e.g. view 800, offset 500, last panel 200, density 1: 800 - 500 - 200 - 3 = 97.
_height = (int) (_clv._asview().getHeight()-_bottom.Offset-_bottom.Panel.getHeight()-Common.DipToCurrent((int) (3)));
if (xui.getIsB4J()) { 
// On B4J the filler is 5 pixels taller than the same gap on Android.
_height = (int) (_height+5);};
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_height);
_clv._add(_p,"");
// Removes one divider size from the scroll content height after the filler is added.
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
/**
 * Builds a b4ximageview in code by passing a 100x100 dip panel to _designercreateview, with no
 * label and a property map that turns rounding off, sets FIT resizing, a fixed background colour
 * and a zero corner radius.
 */
public static b4ximageview  _createimageview(BA _ba) throws Exception{
b4ximageview _b4ximg = null;
B4XViewWrapper _p = null;
_b4ximg = new b4ximageview();
_b4ximg._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
_p = new B4XViewWrapper();
_p = xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_b4ximg._designercreateview(_p.getObject(),(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Round"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(-5592406),(Object)("CornersRadius"),(Object)(0)}));
return _b4ximg;
}
public static B4XViewWrapper  _createlabelview(BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b4xlabelwrapper = null;
_b4xlabelwrapper = new anywheresoftware.b4a.objects.LabelWrapper();
_b4xlabelwrapper.Initialize(_ba,"");
// Returns the same native label re-wrapped as a B4XViewWrapper.
return (B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_b4xlabelwrapper.getObject())));
}
/**
 * Repeated calls are harmless: the flag only goes from false to true here.
 */
public static String  _initialize(BA _ba) throws Exception{
if (!initialized) { 
initialized = true;};
return "";
}
public static String  _performhapticfeedback(BA _ba,B4XViewWrapper _vw) throws Exception{
JavaObject _jo = null;
_initialize(_ba);
_jo = new JavaObject();
_jo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_vw.getObject())));
// Calls the native view's performHapticFeedback through reflection with the virtual-key feedback
// constant.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}
/**
 * Creates xui and clears the initialized flag; calling it again resets that flag.
 */
public static String  _process_globals() throws Exception{
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
initialized = false;
return "";
}
public static String  _setviewalpha(BA _ba,B4XViewWrapper _vw,float _alpha) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_vw.getObject())));
// The float goes straight to the native view's setAlpha, where Android uses 0 for fully
// transparent and 1 for opaque.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
public static String  _setviewbitmap(BA _ba,B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
ImageViewWrapper _iv = null;
_view.SetBitmap(_bmp.getObject());
_iv = new ImageViewWrapper();
// This cast needs the wrapped object to be an ImageView, or it fails at run time; the bitmap is
// set first, then gravity FILL stretches it over the view.
_iv = (ImageViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_view.getObject())));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _setviewtext(BA _ba,B4XViewWrapper _view,Object _text) throws Exception{
// Any object is turned into a CharSequence before it becomes the view's text.
_view.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
