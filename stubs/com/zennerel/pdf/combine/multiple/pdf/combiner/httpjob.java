// Stands in for the OkHttpUtils2 library's HttpJob (compiled into the app package by B4A): a GET
// over java.net.HttpURLConnection on a background thread; when it ends, "jobdone" is raised with
// the job on the target module's BA.
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/** The request of a job: its URL and timeout, read when the request starts. */
public static class _httprequest {
public String url = "";
public int timeout = 30000;
public void setTimeout(int _ms) {
timeout = _ms;
}
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _response = "";
public _httprequest _req = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_response = "";
_req = new _httprequest();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _vtarget) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _vtarget;
return "";
}
/**
 * Starts after the current message, so the caller can still set the request's timeout.
 */
public String  _download(String _link) throws Exception{
_req = new _httprequest();
_req.url = _link;
BA.handler.post(new Runnable() {
public void run() {
new Thread(new Runnable() {
public void run() {
fetch();
}
}).start();
}
});
return "";
}
public _httprequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
/** Runs on the background thread, then raises jobdone on the UI thread. */
private void fetch() {
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_req.url).openConnection();
_con.setConnectTimeout(_req.timeout);
_con.setReadTimeout(_req.timeout);
try {
int _code = _con.getResponseCode();
java.io.InputStream _in = _code < 400 ? _con.getInputStream() : _con.getErrorStream();
String _body = _in == null ? "" : new String(readAll(_in), java.nio.charset.StandardCharsets.UTF_8);
if (_code < 300) {
_response = _body;
_success = true;
} else {
_errormessage = _body.length() > 0 ? _body : ("HTTP " + _code);
_success = false;
}
} finally {
_con.disconnect();
}
} catch (Exception e) {
_success = false;
_errormessage = e.toString();
}
BA.handler.post(new Runnable() {
public void run() {
finish();
}
});
}
private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
try {
return in.readAllBytes();
} finally {
in.close();
}
}
/** The target is a module: its Class, whose static processBA raises the event. */
private void finish() {
BA _tba;
try {
// In this stub a class instance such as Me as target fails this cast and throws, unlike the
// library, which also delivers jobdone to class instances.
_tba = (BA) ((Class<?>) _target).getField("processBA").get(null);
} catch (Exception e) {
throw new RuntimeException(e);
}
_tba.raiseEvent(this, "jobdone", this);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
