/*
 * Runs an Android service that sets up the app's process-wide runtime and holds shared globals: a
 * runtime-permissions helper, a file provider, a storage directory and three ad unit id strings.
 * onCreate builds the single process BA once, calls main's initializeProcessGlobals by reflection,
 * loads this class's event subs, then raises service_create, handled by _service_create, which
 * fills the globals. onStartCommand hands handleStart to StarterHelper, or queues it until layouts
 * are ready, and handleStart raises service_start. A nested receiver forwards broadcasts into the
 * service. Static helpers shift character codes, read a column from a content URI and split paths
 * on slashes.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class starter extends  Service {

	/**
	 * Set on every onCreate, so _service_start reaches the ServiceHelper of the current instance.
	 */
	static starter mostCurrent;
	/**
	 * Shared by all static handlers; it lives beyond one service instance, so a re-created service
	 * reuses it.
	 */
	public static BA processBA;
	public static RuntimePermissions permissions = null;
	public static String appFolder = "";
	public static fileprovider fileProvider = null;
	public static String storageDir = "";
	public static String _banner_unit_id = "";
	public static String _inter_unit_id = "";
	public static String _open_unit_id = "";
    private ServiceHelper _service;
    public Common __c = null;
	public dateutils dateUtils = null;
	public main mainModule = null;
	public activity_policy _activity_policy = null;
	public activity_settings _activity_settings = null;
	public mdlcolor colorModule = null;
	public act_pagemode _act_pagemode = null;
	public act_pageoneview _act_pageoneview = null;
	public httputils2service httpUtils = null;
	public xuiviewsutils viewUtils = null;

	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
		mostCurrent = this;
        // Process-level setup runs only for the first instance. Later instances reuse processBA,
        // its loaded subs and the process globals.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.zennerel.pdf.combine.multiple.pdf.combiner", "com.zennerel.pdf.combine.multiple.pdf.combiner.starter");
           if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
   		    }
			try {
                // The main module is found by the runtime package name. Any failure is rethrown
                // unchecked, so the service does not go on half-initialized.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Must come after global initialization: raiseEvent later finds handlers such as
            // service_create in the table loaded here.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		// Unlike processBA, a new helper is made per instance, so the live service is the one
		// _service_start acts on.
		_service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zennerel.pdf.combine.multiple.pdf.combiner.starter", processBA, _service, Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy entry point routes to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, handleStart runs through it. Otherwise the start
    	// is queued until layouts finish, and the queued task raises service_create again before
    	// handling the start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: a service the system kills is not restarted with a null intent.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is optional, and its parameter count decides whether the handler gets the
    	// wrapped starting intent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; processBA and the process globals stay in place.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
/**
 * Wraps any received intent as the b4a_internal_intent extra and starts the service through
 * StarterHelper. A null intent starts it with no extra.
 */
public static class starter_BR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (starter) OnReceive **");
		android.content.Intent in = new android.content.Intent(context, starter.class);
		if (intent != null)
    		in.putExtra("b4a_internal_intent", intent);
		ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
    }

}
	public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
// Shifts every character code down by 20.
public static String  _decrypt(String _str) throws Exception{
String _result = "";
long _i = 0L;
_result = "";
{
final int step2 = 1;
final int limit2 = (int) (_str.length());
_i = 1 ;
// The index is 1-based to match _midstring. Each character goes through Asc, a
// number-to-string-to-double round trip and Chr minus 20, so 'x' (120) becomes 'd' (100). Empty
// input gives an empty result.
for (;_i <= limit2 ;_i = _i + step2 ) {
_result = _result+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(Double.parseDouble(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_midstring(_str,(int) (_i),(int) (1))))))-20)));
 }
};
return _result;
}
// Shifts every character code up by 20.
public static String  _encrypt(String _str) throws Exception{
String _result = "";
long _i = 0L;
_result = "";
{
final int step2 = 1;
final int limit2 = (int) (_str.length());
_i = 1 ;
// The inverse of _decrypt: 'd' (100) becomes 'x' (120).
for (;_i <= limit2 ;_i = _i + step2 ) {
_result = _result+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(Double.parseDouble(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_midstring(_str,(int) (_i),(int) (1))))))+20)));
 }
};
return _result;
}
// Looks up the given column of a content URI; falls back to the last path segment on failure.
public static String  _getcolumnvalue(String _column,String _uri) throws Exception{
SQL.CursorWrapper _cursor = null;
ContentResolverWrapper.UriWrapper _contenturi = null;
ContentResolverWrapper _resolver = null;
int _i = 0;
String _id = "";
try {
_cursor = new SQL.CursorWrapper();
_contenturi = new ContentResolverWrapper.UriWrapper();
_resolver = new ContentResolverWrapper();
_resolver.Initialize("");
if (_uri.startsWith("content://media/")) { 
_id = _uri.substring((int) (_uri.lastIndexOf("/")+1));
_contenturi.Parse(_uri);
_cursor = _resolver.Query(_contenturi,(String[])(Common.Null),"_id = ?",new String[]{_id},BA.ObjectToString(Common.Null));
 }else {
_contenturi.Parse(_uri);
_cursor = _resolver.Query(_contenturi,(String[])(Common.Null),BA.ObjectToString(Common.Null),(String[])(Common.Null),BA.ObjectToString(Common.Null));
 };
// Only the first row is read.
_cursor.setPosition((int) (0));
if (_cursor.getRowCount()!=0) { 
final int limit = (int) (_cursor.getColumnCount()-1);
for (_i = 0; _i <= limit; _i++) {
// Column names must match exactly. The first match is returned after the cursor is closed; no rows
// or no matching column returns an empty string.
if (_cursor.GetColumnName(_i) != null && _cursor.GetColumnName(_i).equals(_column)) { 
String _value = _cursor.GetString2(_i);
_cursor.Close();
return _value;
 };
 }
 };
_cursor.Close();
return "";
} catch (Exception e) {
processBA.setLastException(e);
// Any exception is recorded on processBA and replaced by the last path segment of the URI.
return _getfilename(_uri);
}
}
public static String  _getfilename(String _path) throws Exception{
// With no slash, lastIndexOf is -1, so the whole string comes back.
return _path.substring((int) (_path.lastIndexOf("/")+1));
}
public static String  _getparentpath(String _path) throws Exception{
String _p = "";
String _s = "";
_p = "";
_s = "";
// A trailing slash is dropped first, so /a/b/ and /a/b both give /a. A parent at the root keeps
// the single slash, so /a gives /. A path with no slash gives an end index of -1, and substring
// throws.
if ((_path).equals("/")) { 
_p = "/";
 }else {
if ((_path.lastIndexOf("/")==_path.length()-1)) { 
_s = _path.substring((int) (0),_path.lastIndexOf("/"));
 }else {
_s = _path;
 };
_p = _s.substring((int) (0),(int) (_s.lastIndexOf("/")==0 ? 1 : _s.lastIndexOf("/")));
 };
return _p;
}
// 1-based substring of the given length.
public static String  _midstring(String _data,int _startpos,int _length) throws Exception{
// startpos 1 with length 1 returns the first character. A range past the end throws
// StringIndexOutOfBoundsException.
return _data.substring((int) (_startpos-1),(int) (_startpos-1+_length));
}
public static String  _process_globals() throws Exception{
starter.permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
// appFolder comes from main.decryptString called with these arguments.
starter.appFolder = main.decryptString(new byte[]{}, 157085);
starter.fileProvider = new fileprovider();
starter.storageDir = "";
starter._banner_unit_id = "";
starter._inter_unit_id = "";
starter._open_unit_id = "";
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_banner_unit_id = _decrypt("");
_inter_unit_id = _decrypt("");
_open_unit_id = _decrypt("");
fileProvider._initialize(processBA);
_p = new anywheresoftware.b4a.phone.Phone();
// On API 29 and above, storage goes to the app-specific external directory from
// RuntimePermissions. Older versions use the appFolder directory under the external root.
if (_p.getSdkVersion()>=29) { 
storageDir = starter.permissions.GetSafeDirDefaultExternal("");
 }else {
storageDir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+appFolder;
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves automatic foreground mode once the start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}

}
