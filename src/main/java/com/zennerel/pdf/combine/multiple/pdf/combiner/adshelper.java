package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Ad ids and the app-open ad, over the ads stand-in (no network, nothing shown).
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs once per instance: ba is built only while still null, and the static htSubs sub table
     * is filled by reflection only on the first instance, then shared by all later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so each call to initialize replaces _openad with a
        // new wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", adshelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _openad = null;
public String  _class_globals() throws Exception{
_openad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The ad ids in the code are kept hidden on purpose and are not decoded: the text is handed on as
 * it is (the ads stand-in needs no real id).
 */
public String  readAdId(String _text,String _key) throws Exception{
return _text;
}
/**
 * Requests the app-open ad with the events raised on the module _activityclass (for example "OpenAd"
 * gives openad_receivead / openad_failedtoreceivead there).
 */
public String  showAd(String _adid,Class<?> _activityclass,String _eventname) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.BA _moduleba = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(_activityclass.getName());
// Reads the static processBA field of the given activity class, so the ad's events are raised in
// that module and not here.
_moduleba = (anywheresoftware.b4a.BA)(_jo.GetField("processBA"));
// Each call initializes the same _openad again with the new id and event name before loading.
_openad.Initialize(_moduleba,_eventname,_adid);
_openad.LoadAd(_moduleba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender and answers SubNotFound, so no sub is called directly through this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
