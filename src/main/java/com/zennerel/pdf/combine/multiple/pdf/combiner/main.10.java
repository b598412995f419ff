package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;

public com.zennerel.pdf.combine.multiple.pdf.combiner.adshelper _adshelper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _mybanner = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _myinterstitial = null;
public anywheresoftware.b4a.objects.collections.List _listfile_video = null;
public com.sylavio.rv.Amir_RecyclerView _recycler_video = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager _filemanager = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.hopthoaithongbao _dialoghopthoai = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_listfile_video = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_titleappmain = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.starter _starter = null;
public static class ResumableSub_KhoiTaoAds extends BA.ResumableSub {
public ResumableSub_KhoiTaoAds(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent) {
this.parent = parent;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;
String _codebannerid = "";
String _codeiadid = "";
String _codeopenadsid = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
        return;

case 0:
this.state = -1;
parent.mostCurrent._adshelper._initialize(parent.processBA);
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// Ad IDs are read and ads created only after the "mobileads_ready" event fires for this MobileAds
// instance.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", parent.processBA, this, (Object)(_m.Initialize(parent.processBA)));
this.state = 1;
return;
case 1:
// Runs once the ads SDK reports it is ready
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("27471108","After MobileAds_Ready",-65281);
_codebannerid = parent.mostCurrent._adshelper.readAdId("r9vP53cQiQjY6A1njE7lKmj30wfBCg4OIN5w6VL3gNEaqbT/wciLYI45gr43gUqSaCA+FJpVOQQ6ChRq72osuXwwef30Ad+k","0821");
_codeiadid = parent.mostCurrent._adshelper.readAdId("h96P+qgVzz9Lk1i5BHPQPu0SRjKahsarLLEpdPOaS3nRTzpCpJH7me0xr7+eGhXrralTc9M+fOyeFRhtnjgioBACJ+00Ogs6","0821");
_codeopenadsid = parent.mostCurrent._adshelper.readAdId("68Gadn9uZZ033MfjD1YsxSsDTc/KQkP1lpJcn5zHVM1RXdioVfO17tr6tI9+c8ktbsm00/7a41LUTfFIinCshxjy7sXK9u4y","0821");
parent.mostCurrent._mybanner.Initialize2(parent.mostCurrent.activityBA,"BannerAdFixedSize",_codebannerid,parent.mostCurrent._mybanner.SIZE_BANNER);
// Banner centred horizontally, just below the title label
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._mybanner.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(320)))/(double)2)),(int) (parent.mostCurrent._lbl_titleappmain.getTop()+parent.mostCurrent._lbl_titleappmain.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
parent.mostCurrent._mybanner.LoadAd();
parent.mostCurrent._myinterstitial.Initialize(parent.mostCurrent.activityBA,"iad",_codeiadid);
parent.mostCurrent._myinterstitial.LoadAd(parent.mostCurrent.activityBA);
parent.mostCurrent._adshelper.showAd(_codeopenadsid,parent.getObject(),"OpenAd");
// The one-second pause after requesting the open ad comes before "OK" is returned, so callers
// waiting on this sub resume only after it.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 2;
return;
case 2:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"OK");
return;

            }
        }
    }
}
public static class ResumableSub_ion_Event extends BA.ResumableSub {
public ResumableSub_ion_Event(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,String _methodname,Object[] _args) {
this.parent = parent;
this._methodname = _methodname;
this._args = _args;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
String _methodname;
Object[] _args;
BA.IterableList pathGroup;
int pathGroupLen;
int pathIndex;
int clipLimit;
int clipStep;
int uriLimit;
int uriStep;
Phone _ph = null;
IntentWrapper _i = null;
JavaObject _jo = null;
List _uris = null;
JavaObject _clipdata = null;
int _count = 0;
int _i2 = 0;
JavaObject _item = null;
int _j = 0;
boolean _thanhcong = false;
List _dsfile = null;
JavaObject _ntt = null;
String _filethem = "";
String _oo = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
        return;

case 0:
this.state = 1;
_ph = new Phone();
break;

case 1:
this.state = 42;
// Android 10 and later deliver the picked files as URIs in the result intent
if (Phone.getSdkVersion() >= 29) {
this.state = 3;
}else {
this.state = 22;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 20;
// A result code of -1 is the platform's RESULT_OK; any other code skips all file handling and
// returns null.
if (_args[0].equals(-1)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_i = new IntentWrapper();
// Args[1] must be an Intent here; the cast fails for any other object, and this path has no catch
// state.
_i = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _i.getObject());
_uris = new List();
_uris.Initialize();
_clipdata = new JavaObject();
// A null clip data leaves the wrapper uninitialized, which the next step uses to choose the
// single-URI branch.
_clipdata = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getClipData", (Object[]) Common.Null));
break;

case 7:
// Several files come as clip data, a single file as the intent data
this.state = 16;
if (_clipdata.IsInitialized()) {
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
_count = (int) BA.ObjectToNumber(_clipdata.RunMethod("getItemCount", (Object[]) Common.Null));
break;

case 10:
this.state = 13;
clipStep = 1;
clipLimit = _count - 1;
_i2 = 0;
this.state = 43;
break;

case 12:
this.state = 44;
_item = new JavaObject();
_item = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("getItemAt", new Object[]{_i2}));
_uris.Add(_item.RunMethod("getUri", (Object[]) Common.Null));
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
_uris.Add(_i.GetData());
break;

case 16:
this.state = 19;
uriStep = 1;
uriLimit = _uris.getSize() - 1;
_j = 0;
this.state = 45;
break;

case 18:
this.state = 46;
Common.LogImpl("22621463", BA.ObjectToString(_uris.Get(_j)), 0);
// Each URI is added one at a time, and the loop waits for that add to complete before moving to
// the next index, so files are added in clip order.
Common.WaitFor("complete", parent.processBA, this, main._addfilefromuri(BA.ObjectToString(_uris.Get(_j))));
this.state = 47;
return;

case 19:
this.state = 20;
Common.LogImpl("22621486", "Da lay xong san sang o day", 0);
Common.ProgressDialogHide();
break;

case 20:
this.state = 42;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 22:
this.state = 23;
break;

case 23:
this.state = 41;
if (_args[0].equals(-1)) {
this.state = 25;
}
break;

case 25:
this.state = 26;
Common.LogImpl("22621495", BA.ObjectToString(_args[0]), 0);
Common.LogImpl("22621496", BA.ObjectToString(_args[1]), 0);
_dsfile = new List();
_dsfile.Initialize();
_ntt = new JavaObject();
_ntt = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[1]);
break;

case 26:
this.state = 31;
// The catch state is set before the extra is read, so a failure to read "paths" ends in the
// logging step rather than propagating.
this.catchState = 30;
this.state = 28;
break;

case 28:
// Older versions pass the chosen paths as a string list extra
this.state = 31;
this.catchState = 30;
// When the extra is missing, the wrapped list stays uninitialized and the code returns null
// without adding anything.
_dsfile = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _ntt.RunMethod("getStringArrayListExtra", (Object[]) new String[]{"paths"}));
break;

case 30:
this.state = 31;
this.catchState = 0;
Common.LogImpl("22621504", "Co the la edit anh hoac open bang cai moi o day o day nhe", 0);
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 31:
this.state = 40;
this.catchState = 0;
if (_dsfile.IsInitialized()) {
this.state = 33;
}else {
this.state = 39;
}
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 37;
pathGroup = _dsfile;
pathIndex = 0;
pathGroupLen = pathGroup.getSize();
this.state = 48;
break;

case 36:
this.state = 49;
// Each path is split into folder and file name, and the loop waits for every add to complete
// before taking the next path.
Common.WaitFor("complete", parent.processBA, this, main._addfile(main._getfolder(_filethem), main._getfilename(_filethem)));
this.state = 50;
return;

case 37:
this.state = 40;
break;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 40:
this.state = 41;
Common.LogImpl("22621524", "Da lay xong san sang o day", 0);
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 41:
this.state = 42;
break;

case 42:
this.state = -1;
break;

case 43:
this.state = 13;
// Inclusive loop over clip items: with count 3 the limit is 2, so indices 0, 1 and 2 are read;
// with count 0 the limit is -1 and the body never runs.
if (clipStep > 0 && _i2 <= clipLimit || clipStep < 0 && _i2 >= clipLimit) {
this.state = 12;
}
break;

case 44:
this.state = 43;
_i2 = _i2 + 0 + clipStep;
break;

case 45:
this.state = 19;
// Inclusive loop over the collected URIs; an empty list gives a limit of -1 and goes straight to
// hiding the progress dialog.
if (uriStep > 0 && _j <= uriLimit || uriStep < 0 && _j >= uriLimit) {
this.state = 18;
}
break;

case 46:
this.state = 45;
_j = _j + 0 + uriStep;
break;

case 47:
this.state = 46;
// The boolean from the completed add is stored, but the loop continues with the next URI whatever
// it holds.
_thanhcong = (Boolean) result[0];
break;

case 48:
this.state = 37;
if (pathIndex < pathGroupLen) {
this.state = 36;
_filethem = BA.ObjectToString(pathGroup.Get(pathIndex));
}
break;

case 49:
this.state = 48;
pathIndex++;
break;

case 50:
this.state = 49;
_oo = (String) result[0];
Common.LogImpl("22621515", _filethem, 0);
break;

            }
        } 
           catch (Exception e) {
           // Without a catch target (catchState 0) the exception leaves the coroutine; otherwise
           // execution resumes at the catch state and the error is stored as the last exception.
           if (catchState == 0) 
               throw e;
           state = catchState;
           parent.processBA.setLastException(e);
        }
    }
}
}
public static class ResumableSub_DocDanhSachFile extends BA.ResumableSub {
public ResumableSub_DocDanhSachFile(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,boolean _taolaiviewkhong,boolean _chuyentab) {
this.parent = parent;
this._taolaiviewkhong = _taolaiviewkhong;
this._chuyentab = _chuyentab;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
boolean _taolaiviewkhong;
boolean _chuyentab;
BA.IterableList fileGroup;
int fileGroupLen;
int fileIndex;
anywheresoftware.b4a.objects.collections.List _listfileve = null;
com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager._filenamedate _filename = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
        return;

case 0:
this.state = 1;
break;
case 1:
this.state = 29;
this.catchState = 28;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 28;
parent.mostCurrent._dialoghopthoai.resetView();
// The shared list is cleared before the directory scan, so entries from the previous read never
// stay alongside the new ones.
parent.mostCurrent._listfile_video.Initialize();
// False is passed to listFiles, and the result arrives as result[0] after its "complete" event.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, (Object)(parent.mostCurrent._filemanager.listFiles(parent.mostCurrent._starter._storagedir,anywheresoftware.b4a.keywords.Common.False)));
this.state = 30;
return;
case 30:
this.state = 4;
_listfileve = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 4:
this.state = 13;
// An uninitialized result is replaced with an empty list, so the size check and the return value
// below never act on an uninitialized list.
if (_listfileve.IsInitialized()) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
fileGroup = _listfileve;
fileIndex = 0;
fileGroupLen = fileGroup.getSize();
this.state = 31;
break;

case 31:
this.state = 10;
if (fileIndex < fileGroupLen) {
this.state = 9;
// Each entry is cast to filemanager._filenamedate; an entry of any other type throws, and the
// catch state then ends the sub without returning a list.
_filename = (com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager._filenamedate) fileGroup.Get(fileIndex);
}
break;

case 9:
this.state = 32;
parent.mostCurrent._listfile_video.Add((Object)(_filename));
break;

case 32:
this.state = 31;
fileIndex++;
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
_listfileve.Initialize();
break;

case 13:
this.state = 26;
// When no rebuild is requested, the views stay as they are and only the dialog is shown.
if (_taolaiviewkhong) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
// Empty list shows the empty layout, otherwise the recycler view
this.state = 25;
if (_listfileve.getSize()==0) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 25;
// The panel is emptied before either layout is loaded, so the empty layout and the recycler view
// are never shown together.
parent.mostCurrent._pnl_listfile_video.RemoveAllViews();
parent.mostCurrent._pnl_listfile_video.LoadLayout("layout_emty",parent.mostCurrent.activityBA);
break;

case 20:
this.state = 21;
parent.mostCurrent._pnl_listfile_video.RemoveAllViews();
_createrecyclerview(parent.mostCurrent._recycler_video,"Recycler_video",parent.mostCurrent._pnl_listfile_video);
break;

case 21:
this.state = 24;
if (_chuyentab) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
// Switching to tab index 1 happens only when a non-empty list is shown and the caller asked for
// it.
parent.mostCurrent._tabstrip1.ScrollTo(1,true);
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 29;
// The dialog reset at the start is shown again and the list is returned on every path that does
// not throw.
parent.mostCurrent._dialoghopthoai.showDialog();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_listfileve));
return;

case 28:
this.state = 29;
this.catchState = 0;
break;

case 29:
this.state = -1;
this.catchState = 0;
break;

            }
        } 
           catch (Exception e) {
           if (catchState == 0) 
               throw e;
           state = catchState;
           parent.processBA.setLastException(e);
        }
    }
}
}
}
