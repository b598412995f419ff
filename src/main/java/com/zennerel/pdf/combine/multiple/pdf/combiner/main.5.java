package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;
import com.sylavio.rv.Amir_RVUtils;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVDragAndSwipe;
import com.rootsoft.imageprocessing.RSImageProcessing;

import de.donmanfred.PDFRendererwrapper;

// Main activity: drag handlers, text icon creation, ad callbacks, file name helpers,
// PDF page rendering and merging.
// Members used here that are declared elsewhere in the class:
//   public static Class<?> getObject()
//   public static String _playtransition(String s, String s1) throws Exception
//   public static String _prepareoverlay() throws Exception
//   public static class ResumableSub_mergepdf_finishedmergepdf extends BA.ResumableSub
//   public static class ResumableSub_LoadConfigOnline extends BA.ResumableSub
//   public static class ResumableSub_lbldelete_click extends BA.ResumableSub
//   public static class ResumableSub_KhoiTaoAds extends BA.ResumableSub
//   public static class ResumableSub_ion_Event extends BA.ResumableSub
public class main extends AppCompatActivity implements B4AActivity{
    public static main mostCurrent;
	public static BA processBA;
    public static B4XViewWrapper.XUI _xui = null;
    public activity_settings _activity_settings = null;

    public static String _draghandler_longclick() throws Exception{
ConcreteViewWrapper _temp = null;
_temp = (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
// The handle's tag is expected to hold the RecyclerView.ViewHolder of its row; any other tag makes
// this cast throw.
mostCurrent._dragandswipevideo.StartDrag((RecyclerView.ViewHolder)(_temp.getTag()));
Common.LogImpl("23801091","Da thay doi4",0);
return "";
}
public static String _draghandlerfilemode_longclick() throws Exception{
ConcreteViewWrapper _temp = null;
_temp = (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
// Same contract as the video list: the handle's tag must hold the row's ViewHolder.
mostCurrent._dragandswipefilemode.StartDrag((RecyclerView.ViewHolder)(_temp.getTag()));
Common.LogImpl("25832707","Da thay doi4",0);
return "";
}
public static String _filemodegif_click() throws Exception{
// Both radios are set explicitly so the two modes are never checked together.
mostCurrent._filemoderadio.setChecked(true);
mostCurrent._pagemoderadio.setChecked(false);
return "";
}

// Draws the text centered on a 32dip panel and returns the result as a bitmap.
public static CanvasWrapper.BitmapWrapper  createTextIcon(TypefaceWrapper _tf,String _txt,float _fontsize,int _textcolor) throws Exception{
PanelWrapper _p = null;
B4XCanvas _c = null;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _mt = null;
int _y = 0;
B4XViewWrapper.B4XBitmapWrapper _i = null;
BitmapDrawable _bd = null;
_xui = new B4XViewWrapper.XUI();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(B4XViewWrapper.XUI.CreatePanel(processBA,"").getObject()));
// The icon is always 32 dip square regardless of font size, so large fonts are clipped at the
// edges.
_p.SetLayoutAnimated(0,0,0,Common.DipToCurrent(32),Common.DipToCurrent(32));
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_f = B4XViewWrapper.XUI.CreateFont(_tf.getObject(),_fontsize);
_mt = _c.MeasureText(_txt,_f);
// The baseline is the panel centre minus half the text height minus the measured top, which is
// negative above the baseline; this centres the glyph box vertically rather than the baseline.
_y = (int) (_c.getTargetRect().getCenterY()-_mt.getHeight()/(double)2-_mt.getTop());
// Horizontal centring comes from the CENTER alignment at the panel's centre x, so no width
// measurement is needed.
_c.DrawText(processBA,_txt,_c.getTargetRect().getCenterX(),_y,_f,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_i = _c.CreateBitmap();
_bd = new BitmapDrawable();
_bd.Initialize(_i.getObject());
// The canvas is released only after the bitmap has been created and wrapped in a drawable.
_c.Release();
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _bd.getBitmap());
}

public static JavaObject  getProcessBAJavaObject() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// Converting a Class to a string gives "class " followed by the qualified name, so the prefix is
// stripped to get a name InitializeStatic accepts.
_jo.InitializeStatic(BA.ObjectToString(main.getObject()).substring(("class ").length()));
return _jo.GetFieldJO("processBA");
}

public static String  getFileName(String _path) throws Exception{
// With no slash, lastIndexOf returns -1 and the whole path is returned; a path ending in a slash
// gives an empty name.
return _path.substring(_path.lastIndexOf("/")+1);
}

// Returns the parent folder of the path, ignoring a trailing slash.
public static String  getParentPath(String _path) throws Exception{
String _index = "";
String _index2 = "";
// The root has no parent and is returned unchanged; without this check the trailing-slash step
// would cut it to an empty string.
if ((_path).equals("/")) {
return "/";
}
// A path ending in a slash has its last slash at length-1, so that slash is dropped before looking
// for the parent's separator; "/a/b/" becomes "/a/b" and yields "/a".
_index = BA.NumberToString(_path.lastIndexOf("/"));
if ((_index).equals(BA.NumberToString(_path.length()-1))) {
_path = _path.substring(0,(int) (Double.parseDouble(_index)));
}
_index2 = BA.NumberToString(_path.lastIndexOf("/"));
// When the only remaining slash is the leading one, the parent is the root, so the cut keeps one
// character; "/a" yields "/" rather than an empty string.
if ((_index2).equals(BA.NumberToString(0))) {
_index2 = BA.NumberToString(1);
}
// A path with no slash at all gives index -1, and substring(0,-1) throws.
return _path.substring(0,(int) (Double.parseDouble(_index2)));
}

public static float  getLabelTextHeight(LabelWrapper _lbl) throws Exception{
Amir_RVUtils _helper = null;
_helper = new Amir_RVUtils();
return _helper.GetTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()));
}
public static String _globals() throws Exception{
mostCurrent._cmd_settingpage = new ButtonWrapper();
mostCurrent._adshelper = new adshelper();
mostCurrent._banneradview = new AdViewWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._quitmyapp = new quitmyapp();
mostCurrent._listfile_video = new List();
mostCurrent._recycler_video = new Amir_RecyclerView();
mostCurrent._filemanager = new filemanager();
mostCurrent._notificationdialog = new hopthoaithongbao();
// The XUI helper is also recreated inside createTextIcon before each use.
_xui = new B4XViewWrapper.XUI();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._pnl_listfile_video = new PanelWrapper();
mostCurrent._cmd_selectfiles = new PanelWrapper();
mostCurrent._customlayoutdialog = new InputDialog.CustomLayoutDialog();
mostCurrent._dialoglastname = new FloatLabeledEditTextWrapper();
mostCurrent._dialogfirstname = new FloatLabeledEditTextWrapper();
mostCurrent._imageprocessor = new RSImageProcessing();
mostCurrent._pagerecycler = new Amir_RecyclerView();
mostCurrent._dragandswipevideo = new Amir_RVDragAndSwipe();
mostCurrent._filelist1 = new List();
mostCurrent._filelist2 = new List();
mostCurrent._cmdsave_result = new ButtonWrapper();
mostCurrent._cmdremoveall = new ButtonWrapper();
mostCurrent._cmdremoverange = new ButtonWrapper();
mostCurrent._filemodegif = new ImageViewWrapper();
mostCurrent._pagemodegif = new ImageViewWrapper();
mostCurrent._pnl_filemode = new PanelWrapper();
mostCurrent._filemoderadio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pagemoderadio = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pnl_pagemode = new PanelWrapper();
mostCurrent._pnlmode = new PanelWrapper();
mostCurrent._recycler_filemode = new Amir_RecyclerView();
mostCurrent._dragandswipefilemode = new Amir_RVDragAndSwipe();
mostCurrent._cmd_sortfile_filemode = new ButtonWrapper();
mostCurrent._cmdremoveall_filemode = new ButtonWrapper();
mostCurrent._cmdsave_result_filemode = new ButtonWrapper();
mostCurrent._cmd_sortpage = new ButtonWrapper();
mostCurrent._cmd_removelistpagemode = new ButtonWrapper();
mostCurrent._cmd_removelistfilemode = new ButtonWrapper();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._lblhowtouse = new LabelWrapper();
mostCurrent._phantrammerging = new ProgressBarWrapper();
mostCurrent._pnlshowmerging = new PanelWrapper();
mostCurrent._lblphantrammerging = new LabelWrapper();
mostCurrent._cmd_movetoolfilemode = new ButtonWrapper();
mostCurrent._cmd_deleterangefilemodemain = new ButtonWrapper();
mostCurrent._lbl_titleappmain = new LabelWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
Common.LogImpl("22293761","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
Common.LogImpl("22359297","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("22228225","Failed: "+_errorcode,0);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("22162689","IAd received. Now wait for the right moment to show the ad.",0);
return "";
}
public static Common.ResumableSubWrapper  _ion_event(String _methodname,Object[] _args) throws Exception{
// Each resumable sub starts running right away and its wrapper lets callers wait for completion.
ResumableSub_ion_Event rsub = new ResumableSub_ion_Event(null,_methodname,_args);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _itemaction_click() throws Exception{
return "";
}
public static String  _itemactionsave_click() throws Exception{
PanelWrapper _p = null;
filemanager._filenamedate _tag = null;
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_tag = new filemanager._filenamedate();
_tag.Initialize();
// The freshly initialized tag is discarded and replaced by the panel's tag, which must be a
// filenamedate.
_tag = (filemanager._filenamedate)(_p.getTag());
// The overlay is prepared before the file action starts, as in the share and settings handlers.
_prepareoverlay();
mostCurrent._filemanager.setFileAction(true,_tag.fm);
return "";
}
public static Common.ResumableSubWrapper  _initads() throws Exception{
ResumableSub_KhoiTaoAds rsub = new ResumableSub_KhoiTaoAds(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _mobileads_ready() throws Exception{
}
public static String  _lbl_settings_click() throws Exception{
_prepareoverlay();
Common.StartActivity(processBA,activity_settings.getObject());
// The transition is played after StartActivity so it applies to the activity switch.
_playtransition("zoom_enter","zoom_exit");
return "";
}
public static void  _lbldelete_click() throws Exception{
new ResumableSub_lbldelete_click(null).resume(processBA, null);
}
public static String  _lblrename_click() throws Exception{
LabelWrapper _p = null;
_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._notificationdialog._dialog_rename(((filemanager._filenamedate)(_p.getTag())).fm);
return "";
}
public static String  _lblshare_click() throws Exception{
LabelWrapper _p = null;
_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("2655362",BA.ObjectToString(_p.getTag()),0);
_prepareoverlay();
// Passing false selects sharing; the save handler passes true for the same file action.
mostCurrent._filemanager.setFileAction(false,((filemanager._filenamedate)(_p.getTag())).fm);
return "";
}

public static Common.ResumableSubWrapper  loadConfigOnline() throws Exception{
ResumableSub_LoadConfigOnline rsub = new ResumableSub_LoadConfigOnline(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _loadimage_kodungnua(ImageViewWrapper _imageview,int _page,String _dirasset,String _filename,int _angle) throws Exception{
PDFRendererwrapper _tmp = null;
_tmp = new PDFRendererwrapper();
_tmp.Initialize(processBA,"",_dirasset,_filename);
// The page count is stored in the ImageView's tag so later code can read it without reopening the
// file.
_imageview.setTag((Object)(_tmp.getPageCount()));
// The requested page is rendered, then rotated by the given angle before display.
_imageview.setBitmap(mostCurrent._imageprocessor.rotate(_tmp.renderPageforDisplay(_page),_angle));
return "";
}
public static String  _loadimage_ready(CanvasWrapper.BitmapWrapper _bm,ImageViewWrapper _imageview) throws Exception{
Common.LogImpl("24456449","Xoing",0);
return "";
}
public static String  _loadimagefilemode_kodungnua(ImageViewWrapper _imageview,LabelWrapper _lbltext,String _dirasset,String _filename,int _angle) throws Exception{
PDFRendererwrapper _tmp = null;
try {
_tmp = new PDFRendererwrapper();
_tmp.Initialize(processBA,"",_dirasset,_filename);
Common.LogImpl("26422537",BA.NumberToString(_tmp.getPageCount()),0);
// The label text is built from the tag just set, so both always show the same page count.
_imageview.setTag((Object)(_tmp.getPageCount()));
_lbltext.setText(BA.ObjectToCharSequence("Number pages: "+BA.ObjectToString(_imageview.getTag())));
// Only the first page is rendered as the file's preview.
_imageview.setBitmap(mostCurrent._imageprocessor.rotate(_tmp.renderPageforDisplay(0),_angle));
 }
catch (Exception e) {
			// Any failure opening or rendering the file is recorded as the last exception instead
			// of propagating, leaving the view unchanged from the failing step on.
			processBA.setLastException(e); }
return "";
}
// Starts the asynchronous merge; progress and the result come back as mergepdf events.
public static String  _mergepdf(List _myfiles,String _destfile) throws Exception{
JavaObject _xpdf = null;
// The progress panel is shown before the asynchronous work starts so the first progress event has
// a visible target.
mostCurrent._pnlshowmerging.setVisible(true);
_xpdf = new JavaObject();
_xpdf.InitializeContext(processBA);
// The activity's processBA is handed over so the merge can raise its events back here; "mergepdf"
// is the event prefix that routes them to _mergepdf_process and _mergepdf_finishedmergepdf.
_xpdf.RunMethod("InitializeAsyncXuLyPDF",new Object[]{main.getProcessBAJavaObject().getObject(),(Object)("mergepdf"),(Object)(_myfiles.getObject()),(Object)(_destfile)});
return "";
}
public static void  _mergepdf_finishedmergepdf(boolean _issuccess,String _outputpath) throws Exception{
new ResumableSub_mergepdf_finishedmergepdf(null,_issuccess,_outputpath).resume(processBA, null);
}
public static String  _mergepdf_process(int _i,int _count) throws Exception{
mostCurrent._lblphantrammerging.setText(BA.ObjectToCharSequence("Merging page "+BA.NumberToString(_i)+"/"+BA.NumberToString(_count)+" ...."));
// The division is done in double so the percentage is not truncated to zero; page 3 of 12 gives
// 25. A count of zero gives a non-finite value whose int cast is not a valid percentage.
mostCurrent._phantrammerging.setProgress((int) ((_i/(double)_count)*100));
return "";
}
public static String  _openad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("22490369","OpenAd_FailedToReceiveAd ErrorCode="+Common.SmartStringFormatter("",_errorcode),Colors.Green);
return "";
}
public static String  _openad_receivead() throws Exception{
Common.LogImpl("22424833","OpenAd_ReceiveAd",Colors.Green);
return "";
}
}
