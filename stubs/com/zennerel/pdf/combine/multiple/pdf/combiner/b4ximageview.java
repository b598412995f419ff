// Stands in for the XUI Views library's B4XImageView (compiled into the app package by B4A): an
// ImageView filling a base panel, set up from the designer properties.
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Kept by _initialize; _designercreateview then styles the base from the props and adds a
 * full-size ImageView, reachable through _iv.
 */
public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.b4ximageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _iv = null;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = null;
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Adds the ImageView over the whole base panel. Props: ResizeMode (FIT, FILL, FILL_WIDTH,
 * FILL_HEIGHT, FILL_NO_DISTORTIONS, NONE), Round, CornersRadius, BackgroundColor.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
android.view.ViewGroup _basevg = (android.view.ViewGroup) _base;
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
android.widget.ImageView _img = new android.widget.ImageView(ba.context);
String _mode = BA.ObjectToString(_props.Get((Object)("ResizeMode")));
if (_mode.equals("FILL")) { 
_img.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);}
else if (_mode.equals("NONE")) { 
_img.setScaleType(android.widget.ImageView.ScaleType.CENTER);}
else if (_mode.equals("FIT")) { 
_img.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);}
else { 
// FILL_WIDTH and FILL_HEIGHT, which the library's B4XImageView handles as modes of their own, get
// the same center crop here as FILL_NO_DISTORTIONS and any unknown value.
_img.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);};
android.graphics.drawable.GradientDrawable _bg = new android.graphics.drawable.GradientDrawable();
_bg.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("BackgroundColor")))));
if (BA.ObjectToBoolean(_props.Get((Object)("Round")))) { 
_bg.setShape(android.graphics.drawable.GradientDrawable.OVAL);}
else { 
_bg.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("CornersRadius"))))));};
_basevg.setBackground(_bg);
_basevg.setClipToOutline(true);
anywheresoftware.b4a.objects.PanelWrapper _pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), _basevg);
_pnl.AddView(_img,(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
_iv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _img);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
