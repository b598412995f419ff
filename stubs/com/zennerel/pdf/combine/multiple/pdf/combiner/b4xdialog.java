// Stands in for the XUI Views library's B4XDialog (compiled into the app package by B4A): shows a
// template's view in an AlertDialog with the given button texts; the resumable sub returned by
// _showtemplate completes with the DialogResponse of the button pressed.
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The template's panel is shown in a native AlertDialog here, while XUI Views' B4XDialog draws its
 * own dialog over the parent it was initialized with. In this class that parent only supplies the
 * Context for the AlertDialog; when the parent is not initialized, the module's context is used
 * instead.
 */
public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.b4xdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mparent = null;
public String _title = "";
public Object _template = null;
public android.app.AlertDialog _dlg = null;
public String  _class_globals() throws Exception{
_mparent = new anywheresoftware.b4a.objects.B4XViewWrapper();
_title = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
_mparent = _parent;
return "";
}
public Common.ResumableSubWrapper  _showtemplate(Object _dialogtemplate,Object _yes,Object _no,Object _cancel) throws Exception{
ResumableSub_ShowTemplate rsub = new ResumableSub_ShowTemplate(this,_dialogtemplate,_yes,_no,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowTemplate extends BA.ResumableSub {
public ResumableSub_ShowTemplate(com.zennerel.pdf.combine.multiple.pdf.combiner.b4xdialog parent,Object _dialogtemplate,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._dialogtemplate = _dialogtemplate;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.b4xdialog parent;
Object _dialogtemplate;
Object _yes;
Object _no;
Object _cancel;
android.view.View _content = null;
int _result = 0;

@Override
public void resume(BA ba,Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._template = _dialogtemplate;
// the template's view (its title label and fields) is the dialog's content
_content = (android.view.View) ((anywheresoftware.b4a.objects.B4XViewWrapper) _dialogtemplate.getClass().getMethod("_getpanel", b4xdialog.class).invoke(_dialogtemplate, parent)).getObject();
if (_content.getParent() != null) {
((android.view.ViewGroup) _content.getParent()).removeView(_content);}
android.content.Context _ctx = parent._mparent.IsInitialized() ? ((android.view.View) parent._mparent.getObject()).getContext() : parent.ba.context;
android.app.AlertDialog.Builder _b = new android.app.AlertDialog.Builder(_ctx);
_b.setView(_content);
if (parent._title.length() > 0) {
_b.setTitle(parent._title);}
final BA.ResumableSub _rs = this;
final BA _rba = ba;
// DialogInterface's button ids equal B4A's DialogResponse values: -1 POSITIVE, -2 NEGATIVE, -3 CANCEL
android.content.DialogInterface.OnClickListener _click = new android.content.DialogInterface.OnClickListener() {
public void onClick(android.content.DialogInterface d, int which) {
resumeWith(_rs, _rba, which);
}
};
if (BA.ObjectToString(_yes).length() > 0) {
_b.setPositiveButton(BA.ObjectToString(_yes),_click);}
if (BA.ObjectToString(_no).length() > 0) {
_b.setNegativeButton(BA.ObjectToString(_no),_click);}
if (BA.ObjectToString(_cancel).length() > 0) {
_b.setNeutralButton(BA.ObjectToString(_cancel),_click);}
_b.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
public void onCancel(android.content.DialogInterface d) {
resumeWith(_rs, _rba, anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
}
});
parent._dlg = _b.create();
parent._dlg.show();
return;

case 1:
//C
this.state = -1;
_result = (Integer) result[0];
parent._dlg = null;
_dialogtemplate.getClass().getMethod("_dialogclosed", int.class).invoke(_dialogtemplate, _result);
Common.ReturnFromResumableSub(this,(Object)(_result));
return;
            }
        }
    }
}
private static void resumeWith(BA.ResumableSub rs, BA ba, int response) {
try {
rs.resume(ba, new Object[] {response});
} catch (Exception e) {
throw new RuntimeException(e);
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
