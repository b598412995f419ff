package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The saved PDFs in the storage folder: lists them, adds a new one to the gallery (media scan),
 * and opens or shares one through the file provider.
 */
public class filemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", filemanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * One listed file. fm holds the bare file name without its folder, and ts holds the last-modified
 * time in ms. Initialize resets them to "" and 0.
 */
public static class _filenamedate{
public boolean IsInitialized;
public String fm;
public long ts;
public void Initialize() {
IsInitialized = true;
fm = "";
ts = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Lists the .pdf files of _dir as _filenamedate items (file name, last-modified time). The list is
 * sorted by time, oldest first when _oldestfirst is true, newest first otherwise. Wait for it with
 * "complete": the result is the List (empty when the folder is missing or holds no PDF).
 */
public Common.ResumableSubWrapper  listFiles(String _dir,boolean _oldestfirst) throws Exception{
// The whole body runs inside this first resume call, before the wrapper is handed back to the
// caller.
ResumableSub_listFiles rsub = new ResumableSub_listFiles(this,_dir,_oldestfirst);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_listFiles extends BA.ResumableSub {
public ResumableSub_listFiles(com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager parent,String _dir,boolean _oldestfirst) {
this.parent = parent;
this._dir = _dir;
this._oldestfirst = _oldestfirst;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager parent;
String _dir;
boolean _oldestfirst;
anywheresoftware.b4a.objects.collections.List _result = null;
java.io.File[] _files = null;
_filenamedate _item = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                // The state is set to -1 first, so any later resume returns at once, since there
                // is no wait point to come back to.
                this.state = -1;
                _result = new anywheresoftware.b4a.objects.collections.List();
                _result.Initialize();
                // File.listFiles gives null when _dir is missing, is not a directory, or cannot be
                // read, which leaves the list empty.
                _files = new java.io.File(_dir).listFiles();
                if (_files != null) {
                    for (_i = 0; _i < _files.length; _i++) {
                        // The extension check ignores case, so "A.PDF" is listed. A folder named
                        // "x.pdf" is skipped.
                        if (_files[_i].isFile() && _files[_i].getName().toLowerCase().endsWith(".pdf")) {
                            _item = new _filenamedate();
                            _item.Initialize();
                            _item.fm = _files[_i].getName();
                            _item.ts = _files[_i].lastModified();
                            _result.Add((Object)(_item));
                        }
                    }
                }
                // Sorts by the ts field, ascending when true. For example, ts values 100, 300, 200
                // give 100, 200, 300 oldest first, or 300, 200, 100 newest first.
                _result.SortType("ts",_oldestfirst);
                Common.ReturnFromResumableSub(this,(Object)(_result));
                return;
            default:
                continue;
        }
    }
}
}
/**
 * Hands _dir/_filename to the media scanner, then raises "addtogallery_complete" on main. The
 * event is posted to the message loop, so main's WaitFor, registered after this call, gets it.
 */
public String  addFileToGallery(String _dir,String _filename) throws Exception{
// The scan runs asynchronously with no callback, so the event below never waits for the scan to
// finish.
android.media.MediaScannerConnection.scanFile(BA.applicationContext,new String[]{new java.io.File(_dir,_filename).getAbsolutePath()},new String[]{"application/pdf"},null);
// Raised on main's processBA with this object as the sender and no arguments.
main.processBA.raiseEventFromDifferentThread(this,null,0,"addtogallery_complete",false,new Object[0]);
return "";
}
/**
 * Opens (_open true: view intent) or shares (_open false: send intent) the PDF _filename of the
 * storage folder, handing it over as a content:// Uri from the file provider with read permission.
 */
public String  setFileAction(boolean _open,String _filename) throws Exception{
android.net.Uri _uri = null;
android.content.Intent _in = null;
// _filename must lie in starter.storageDir, and that folder must be one of the provider's shared
// folders.
_uri = starter.fileProvider._getfileuri(starter.storageDir,_filename);
if (_open) { 
_in = new android.content.Intent(android.content.Intent.ACTION_VIEW);
_in.setDataAndType(_uri,"application/pdf");
 }else {
_in = new android.content.Intent(android.content.Intent.ACTION_SEND);
_in.setType("application/pdf");
_in.putExtra(android.content.Intent.EXTRA_STREAM,_uri);
 };
_in.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(ba,(Object)(_in));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
