package com.zennerel.pdf.combine.multiple.pdf.combiner;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import com.sylavio.rv.Amir_RecyclerView;

import de.donmanfred.PDFRendererwrapper;

/**
 * Activity that collects PDFs for merging, in either a file mode (one entry per file) or a page
 * mode (one entry per page); its long-running steps run as resumable state machines.
 */
public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    BA activityBA;
	public Amir_RecyclerView _recycler_video = null;
public filemanager fileManager = null;
public List pageList = null;
public List fileList2 = null;
public PanelWrapper _pnl_filemode = null;
public CompoundButtonWrapper.RadioButtonWrapper _filemoderadio = null;
public PanelWrapper _pnl_pagemode = null;
public PanelWrapper _pnlmode = null;
public LabelWrapper _lblhowtouse = null;
public mdlcolor colorModule = null;
public starter appStarter = null;

public static class ResumableSub_Them_vao_gallery extends BA.ResumableSub {
public ResumableSub_Them_vao_gallery(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,String _tenfileadd) {
this.parent = parent;
this._tenfileadd = _tenfileadd;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
String _tenfileadd;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing work, so returning after a WaitFor resumes at
    // that state when the event arrives.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
mostCurrent.fileManager = new filemanager();
mostCurrent.fileManager._initialize(processBA);
mostCurrent.fileManager.addFileToGallery(mostCurrent.appStarter._storagedir,_tenfileadd);
// Suspends until the "addtogallery_complete" event is raised; a fresh filemanager is created on
// each call.
Common.WaitFor("addtogallery_complete", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// Callers waiting on this sub receive "OK" once the gallery add has finished.
Common.ReturnFromResumableSub(this,"OK");
return;

            default:
                break;
        }
    }
}
}
/**
 * Copies every path in _dauvao into the internal cache, then fills pageList (page mode) or
 * fileList2 (file mode) with one map per entry and shows the matching panel.
 */
public static class ResumableSub_XuLyDsDuocChonFix extends BA.ResumableSub {
public ResumableSub_XuLyDsDuocChonFix(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,List _dauvao) {
this.parent = parent;
this._dauvao = _dauvao;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
List _dauvao;
int limit14;
int limit3;
int limit40;
int step14;
int step3;
int step40;
int _dem = 0;
int _i = 0;
String _tenfiletmp = "";
String _thumucfilegoc = "";
String _tenfilegoc = "";
boolean _success = false;
PDFRendererwrapper _docsotrang = null;
int _mausacngaunhien = 0;
int _j = 0;
Map _mapthemvao = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 24;
// page mode when the file-mode radio button is not checked
if (!mostCurrent._filemoderadio.getChecked()) {
this.state = 3;
}else {
this.state = 16;
}
break;

case 3:
this.state = 4;
_dem = 0;
break;

case 4:
this.state = 11;
step3 = 1;
limit3 = _dauvao.getSize()-1;
_i = 0;
this.state = 25;
break;

case 25:
this.state = 11;
// The loop test honours a negative step too; with step 1 and an empty input, limit is -1 and the
// body never runs.
if ((step3>0 && _i<=limit3) || (step3<0 && _i>=limit3)) this.state = 6;
break;

case 26:
this.state = 25;
// Advancing _i happens in a separate state so the loop can resume here after the async copy
// returns.
_i = _i + 0 + step3;
break;

case 6:
this.state = 7;
_tenfiletmp = "";
_thumucfilegoc = "";
_tenfilegoc = "";
// the cache copy is named after the current time and the source path
_tenfiletmp = BA.NumberToString(DateTime.getNow())+_torelativepath(mostCurrent.colorModule._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i))+"/"+mostCurrent.colorModule._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)))));
_thumucfilegoc = mostCurrent.colorModule._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
_tenfilegoc = mostCurrent.colorModule._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
// Suspends until the copy finishes; result[0] holds the success flag.
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_thumucfilegoc,_tenfilegoc,File.getDirInternalCache(),_tenfiletmp));
this.state = 27;
return;
case 27:
this.state = 7;
// A failed copy is only logged, and processing continues with the cache file either way.
_success = (Boolean) result[0];
Common.LogImpl("23342347","Success: "+BA.ObjectToString(_success),0);
_docsotrang = new PDFRendererwrapper();
_docsotrang.Initialize(processBA,"",File.getDirInternalCache(),_tenfiletmp);
_mausacngaunhien = 0;
// One random colour is picked per file, so every page of that file shares it.
_mausacngaunhien = Common.Rnd(Colors.Black,Colors.White);
break;

case 7:
this.state = 10;
step14 = 1;
// With a page count of zero, limit is -1 and no page entries are added for that file.
limit14 = _docsotrang.getPageCount()-1;
_j = 0;
this.state = 28;
break;

case 28:
this.state = 10;
if ((step14>0 && _j<=limit14) || (step14<0 && _j>=limit14)) this.state = 9;
break;

case 29:
this.state = 28;
_j = _j + 0 + step14;
break;

case 9:
this.state = 29;
_mapthemvao = new Map();
_mapthemvao.Initialize();
_mapthemvao.Put("filetmp",_tenfiletmp);
_mapthemvao.Put("folder",_thumucfilegoc);
_mapthemvao.Put("rotate",0);
_mapthemvao.Put("filename",_tenfilegoc);
_mapthemvao.Put("backgroundcolor",_mausacngaunhien);
_mapthemvao.Put("size",File.Size(_thumucfilegoc,_tenfilegoc));
// "order" is the file's position, so all pages of one file share the same order value while
// "currentpage" runs from 0.
_mapthemvao.Put("order",_dem);
_mapthemvao.Put("numberpage",_docsotrang.getPageCount());
_mapthemvao.Put("currentpage",_j);
mostCurrent.pageList.Add(_mapthemvao.getObject());
break;

case 10:
this.state = 26;
// The file counter advances only after all of that file's pages have been added.
_dem++;
break;

case 11:
this.state = 14;
// The page-mode panel is shown only when at least one page was collected; otherwise the progress
// dialog is not hidden here.
if (mostCurrent.pageList.getSize()>0) {
this.state = 13;
}
break;

case 13:
this.state = 14;
Common.ProgressDialogHide();
mostCurrent._pnl_filemode.setVisible(Common.False);
mostCurrent._pnl_pagemode.setVisible(Common.True);
mostCurrent._pnlmode.setVisible(Common.False);
mostCurrent._lblhowtouse.setVisible(Common.False);
_setuppagemodelist();
break;

case 14:
this.state = 24;
break;

case 16:
this.state = 17;
_dem = 0;
break;

case 17:
this.state = 20;
step40 = 1;
limit40 = _dauvao.getSize()-1;
_i = 0;
this.state = 30;
break;

case 30:
this.state = 20;
if ((step40>0 && _i<=limit40) || (step40<0 && _i>=limit40)) this.state = 19;
break;

case 31:
this.state = 30;
_i = _i + 0 + step40;
break;

case 19:
this.state = 31;
_mapthemvao = new Map();
_mapthemvao.Initialize();
_tenfiletmp = "";
_thumucfilegoc = "";
_tenfilegoc = "";
_tenfiletmp = BA.NumberToString(DateTime.getNow())+_torelativepath(mostCurrent.colorModule._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i))+"/"+mostCurrent.colorModule._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)))));
_thumucfilegoc = mostCurrent.colorModule._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
_tenfilegoc = mostCurrent.colorModule._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
// The cache name and folder are stored before the copy, while the rest of the entry is added once
// the copy returns.
_mapthemvao.Put("filetmp",_tenfiletmp);
_mapthemvao.Put("folder",_thumucfilegoc);
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_thumucfilegoc,_tenfilegoc,File.getDirInternalCache(),_tenfiletmp));
this.state = 32;
return;
case 32:
this.state = 31;
_success = (Boolean) result[0];
Common.LogImpl("23342405","Success: "+BA.ObjectToString(_success),0);
_mapthemvao.Put("rotate",0);
_mapthemvao.Put("filename",_tenfilegoc);
_mapthemvao.Put("size",File.Size(_thumucfilegoc,_tenfilegoc));
_mapthemvao.Put("order",_dem);
// In file mode the order value is unique per file, starting at 0.
_dem++;
mostCurrent.fileList2.Add(_mapthemvao.getObject());
break;

case 20:
this.state = 23;
// As in page mode, the view changes only when the list is not empty.
if (mostCurrent.fileList2.getSize()>0) {
this.state = 22;
}
break;

case 22:
this.state = 23;
Common.ProgressDialogHide();
_setupfilemodelist();
mostCurrent._pnl_filemode.setVisible(Common.True);
mostCurrent._pnl_pagemode.setVisible(Common.False);
mostCurrent._pnlmode.setVisible(Common.False);
mostCurrent._lblhowtouse.setVisible(Common.False);
break;

case 23:
this.state = 24;
break;

case 24:
this.state = -1;
break;

            default:
                break;
}
}
}
}
/**
 * Deletes a file from the storage dir, reloads the file list and refreshes the recycler; any
 * exception is logged instead of being thrown.
 */
public static class ResumableSub_XoaFile_Here extends BA.ResumableSub {
public ResumableSub_XoaFile_Here(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,String _filename) {
this.parent = parent;
this._filename = _filename;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
String _filename;
List _listfileve = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// catchState 5 routes an exception from the delete or the reload to the logging state.
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
File.Delete(mostCurrent.appStarter._storagedir,_filename);
Common.WaitFor("complete", processBA, this, _reloadfilelist(Common.False,Common.False));
this.state = 7;
return;
case 7:
this.state = 6;
// The list returned by the reload is kept but not used further here.
_listfileve = (List) result[0];
mostCurrent._recycler_video.getAdapter2().NotifyDataSetChanged();
break;

case 5:
this.state = 6;
// catchState is reset so that a later exception is thrown on instead of being caught again.
this.catchState = 0;
Common.LogImpl("2720905",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

            default:
                break;
}
        } catch (Exception e) {
            // With catchState 0 there is no handler, so the exception goes to the caller;
            // otherwise execution jumps to the handler state.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Asks for a rating: the positive button opens the store, the negative one opens a feedback email,
 * and cancel passes to the low-rating handler.
 */
public static class ResumableSub_XinDanhGia extends BA.ResumableSub {
public ResumableSub_XinDanhGia(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent) {
this.parent = parent;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
int _result = 0;
IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The buttons are, in order, positive "5 Stars", cancel "Cancel" and negative "1-4 Stars", so
// CANCEL below means the 1-4 star choice.
Common.Msgbox2Async(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!"),BA.ObjectToCharSequence("Rate app"),"5 Stars","Cancel","1-4 Stars",_createratingmessageview((TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),BA.ObjectToString(Common.Chr(0xF164)),24.0F,Colors.Blue),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 10;
// Exactly one of the three branches below runs, based on the dialog response.
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
// If the store cannot be opened, for example when no app handles market links, control goes to the
// toast in state 8.
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
// open the app's page in the store
_market = new IntentWrapper();
_uri = "";
// The store page is addressed by this app's own package name.
_uri = "market://details?id="+B4AApplication.getPackageName();
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,_market.getObject());
break;

case 8:
this.state = 9;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error open Google Play!!"),Common.False);
break;

case 9:
this.state = 10;
this.catchState = 0;
break;

case 10:
this.state = 13;
if (_result==DialogResponse.NEGATIVE) {
this.state = 12;
}
break;

case 12:
this.state = 13;
mostCurrent.colorModule._sendfeedbackemail(mostCurrent.activityBA,"Suggestion for "+B4AApplication.getLabelName(),"Need improve....");
break;

case 13:
this.state = 16;
if (_result==DialogResponse.CANCEL) {
this.state = 15;
}
break;

case 15:
this.state = 16;
_handlelowrating();
break;

case 16:
this.state = -1;
break;

            default:
                break;
}
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
