package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * "Back twice to quit": the first Back shows the message and is consumed, a second Back within
 * two seconds is let through so the activity finishes.
 */
public class quitmyapp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.quitmyapp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", quitmyapp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _message = "";
public long _lastbacktime = 0L;
public String  _class_globals() throws Exception{
_message = "";
_lastbacktime = 0L;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _msg) throws Exception{
innerInitialize(_ba);
_message = _msg;
return "";
}
/**
 * Called on Back. Returns true (consume the key) and shows the message on the first press; returns
 * false, so the activity finishes, when the previous press was less than 2000 ms ago.
 */
public boolean  _backpressed() throws Exception{
long _now = 0L;
_now = anywheresoftware.b4a.keywords.DateTime.getNow();
// A value of 0 means no first press is pending. For example, presses at 10000 and 11500 differ by
// 1500, which is under 2000, so the second returns false. A press at 12000 differs by 2000, which
// is not under 2000, so it counts as a new first press.
if (_lastbacktime>0 && _now-_lastbacktime<2000) { 
// Reset so that a later Back starts the count over.
_lastbacktime = 0L;
return anywheresoftware.b4a.keywords.Common.False;
 };
_lastbacktime = _now;
// False selects the short toast duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
