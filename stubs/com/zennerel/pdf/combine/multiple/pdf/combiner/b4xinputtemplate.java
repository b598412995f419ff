// Stands in for the XUI Views library's B4XInputTemplate (compiled into the app package by B4A):
// a title label above one text field, shown by b4xdialog; _text holds the field after OK.
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * _initialize builds a padded vertical layout with the title above a single-line field, b4xdialog
 * takes it through _getpanel, and _dialogclosed copies the field into _text only on a positive
 * result.
 */
public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.b4xinputtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _tf = null;
public String _text = "";
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tf = new anywheresoftware.b4a.objects.B4XViewWrapper();
_text = "";
return "";
}
/**
 * Builds the template's view: a vertical panel with the title label and the text field.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
android.widget.LinearLayout _base = new android.widget.LinearLayout(ba.context);
_base.setOrientation(android.widget.LinearLayout.VERTICAL);
int _pad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16));
_base.setPadding(_pad,_pad,_pad,0);
android.widget.TextView _lbl = new android.widget.TextView(ba.context);
_base.addView(_lbl);
android.widget.EditText _et = new android.widget.EditText(ba.context);
_et.setSingleLine(true);
_base.addView(_et);
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_lbltitle = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl);
_tf = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _et);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getpanel(com.zennerel.pdf.combine.multiple.pdf.combiner.b4xdialog _dialog) throws Exception{
return _mbase;
}
public String  _dialogclosed(int _result) throws Exception{
if (_result==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_text = ((android.widget.EditText) _tf.getObject()).getText().toString();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
