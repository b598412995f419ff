/*
 * Lets the user pick PDF files, copies each one into the internal cache, and shows them either as
 * one card per file or as one card per page. Cards can be dragged, rotated, removed, sorted and
 * deleted by range. The save buttons turn the current list into ordered maps holding a cache path,
 * a 1-based page and an angle. XulyPDF then merges them on a background thread with the
 * com.lowagie PDF classes and reports back through the mergepdf_process and
 * mergepdf_finishedmergepdf events. Picked files flow from the picker intent through _ion_event,
 * _addtolist and _checkpassvathemvaolist, which refuses files that do not open with full
 * permissions, into ResumableSub_XuLyDsDuocChonFix, which fills _pagelist or _filelist. A second
 * tab lists the saved PDFs of starter.storageDir with rename, share and delete actions, and the
 * rest is lifecycle plumbing that sets up mostCurrent, processBA and activityBA, plus ads and an
 * online config check at start.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.rootsoft.imageprocessing.RSImageProcessing;
import com.smartvq84.materialfilepicker.LFilePicker;
import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RVUtils;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rv.ViewHolderData;
import com.sylavio.rvplugins.Amir_RVDragAndSwipe;

import de.donmanfred.PDFRendererwrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Activity that collects PDFs for merging, in either a file mode (one entry per file) or a page
 * mode (one entry per page), each in its own reorderable list of cards. The static binders below
 * reach instance state only through mostCurrent, so mostCurrent and its _imageprocessor must be set
 * before any card is bound. Each click handler is a resumable state machine. A handler suspends on
 * Common.WaitFor and is re-entered through resume with the event arguments in os.
 */
public class main extends AppCompatActivity implements B4AActivity {
    /**
     * Set to the live instance in onCreate and onResume, and cleared in onPause unless dontPause
     * is set. Every static handler below reaches instance fields through it, so those handlers are
     * only meant to run while this activity is the current one.
     */
    public static main mostCurrent;
    /**
     * Created once per process by the first onCreate and kept across activity instances. It
     * dispatches events to the static subs, and it is handed to the background PDF tasks so that
     * their events come back to this class.
     */
    public static BA processBA;
    public act_pagemode _act_pagemode = null;
    public act_pageoneview _act_pageoneview = null;
    /**
     * Created in _globals; every card binder and every rotate handler rotates bitmaps through it,
     * so it must exist before the first card is bound.
     */
    public RSImageProcessing _imageprocessor =null;
    public activity_settings _activity_settings = null;
    public static B4XViewWrapper.XUI _xui = null;
    /**
     * Four rows of bytes used by decryptString; rows 0 to 2 are filled on the first call and kept
     * for the process, while row 3 is rebuilt on every call.
     */
    private static byte[][] byteTable;
    /**
     * Guards initializeProcessGlobals so the process-wide globals of every module are created only
     * once per process, however many activity instances come and go.
     */
    private static boolean processGlobalsRun = false;
    public static Object lock = null;
	/**
	 * Event proxy made in _startintentforresult with the prefix ion; when the started activity
	 * returns, its result arrives as _ion_event.
	 */
	public static Object _activityresultevent = null;
    /**
     * The per-instance BA, null until afterFirstLayout creates it; views, dialogs and sleeps in
     * the static code are created against it.
     */
    BA activityBA;
	/**
	 * Recycler of the saved-files tab; _setuprecyclerview rebuilds it with the event prefix
	 * Recycler_video, whose callbacks read _listfile_video.
	 */
	public Amir_RecyclerView _recycler_video = null;
public PanelWrapper _pnl_filemode = null;
public CompoundButtonWrapper.RadioButtonWrapper _filemoderadio = null;
public PanelWrapper _pnl_pagemode = null;
public PanelWrapper _pnlmode = null;
public LabelWrapper _lblhowtouse = null;
public mdlcolor _mdlcolor = null;
    ActivityWrapper _activity;
public  hopthoaithongbao _notificationdialog=null;
public TabStripViewPager _tabstrip1 = null;
public ProgressBarWrapper _phantrammerging = null;
public PanelWrapper _pnlshowmerging = null;
public LabelWrapper _lblphantrammerging = null;
public starter _starter = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.adshelper _adshelper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _mybanner = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _myinterstitial = null;
/**
 * Entries of type filemanager._filenamedate for the saved-files tab, emptied and refilled by
 * ResumableSub_DocDanhSachFile and read by the Recycler_video callbacks.
 */
public anywheresoftware.b4a.objects.collections.List _listfile_video = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.filemanager _filemanager = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_listfile_video = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_titleappmain = null;
    public static RuntimePermissions _rp = null;
    public FloatLabeledEditTextWrapper _dialoglastname = null;
    public FloatLabeledEditTextWrapper _dialogfirstname = null;
    public Amir_RecyclerView _recycler_pagemode = null;
    /**
     * Page mode data, one map per page with the keys folder, filename, filetmp, order, size,
     * rotate, numberpage, backgroundcolor and currentpage. currentpage is the zero-based page
     * index and filetmp names the copy in the internal cache.
     */
    public List _pagelist = null;
    /**
     * File mode data, one map per file with the keys folder, filename, filetmp, order, size,
     * rotate and numberpage; it has no backgroundcolor or currentpage.
     */
    public List _filelist = null;
    public Amir_RecyclerView _recycler_filemode = null;
    /**
     * Re-initialised for every accepted file in ResumableSub_checkpassvathemvaolist, so it holds a
     * single path each time it is handed to _xulydsduocchon.
     */
    public static List _selectedfiles = null;
    /**
     * Shared custom-layout dialog used by the range, move and delete-range handlers; after they
     * load xml_dialog into it they read _dialogfirstname and _dialoglastname.
     */
    public InputDialog.CustomLayoutDialog _customlayoutdialog = null;
	/**
	 * Static, so onCreate resets it and WaitForLayout sets it once the layout has a non-zero
	 * width; afterFirstLayout runs only after that point.
	 */
	static boolean afterFirstLayout;
	BALayout layout;
	public quitmyapp _quitmyapp = null;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its FirstTime argument.
	 */
	static boolean isFirst = true;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak link to an instance that paused without finishing; a later onCreate finishes it when it
	 * is a different instance from the one being created.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
	 * they are.
	 */
	public static boolean dontPause;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached result of looking up the activity_keypress sub, filled on the first key press;
	 * onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public ButtonWrapper _cmd_settingpage = null;
public PanelWrapper _cmd_selectfiles = null;
/**
 * Drag helpers of the two recyclers. Their event prefixes, Amir and AmirFileMode, route drag
 * callbacks to the _amir_ and _amirfilemode_ methods.
 */
public Amir_RVDragAndSwipe _pagedraghelper = null;
public Amir_RVDragAndSwipe _filedraghelper = null;
public ButtonWrapper _cmdsave_result = null;
public ButtonWrapper _cmdremoveall = null;
public ButtonWrapper _cmdremoverange = null;
public ImageViewWrapper _filemodegif = null;
public ImageViewWrapper _pagemodegif = null;
public CompoundButtonWrapper.RadioButtonWrapper _pagemoderadio = null;
/**
 * Shows one of two icon glyphs that record the last sort direction of the file list;
 * _cmd_sortfile_filemode_click reads and flips it.
 */
public ButtonWrapper _cmd_sortfile_filemode = null;
public ButtonWrapper _cmdremoveall_filemode = null;
public ButtonWrapper _cmdsave_result_filemode = null;
public ButtonWrapper _cmd_sortpage = null;
public ButtonWrapper _cmd_removelistpagemode = null;
public ButtonWrapper _cmd_removelistfilemode = null;
public ButtonWrapper _cmd_movetoolfilemode = null;
public ButtonWrapper _cmd_deleterangefilemodemain = null;
    // Creates a two-column grid recycler view inside the given panel and attaches a fresh adapter.
    public static String _setuprecyclerview(Amir_RecyclerView view, String eventName, PanelWrapper panel) throws Exception {
        // Removing an existing view first lets this run again without stacking a second recycler
        // in the panel; the fresh Initializer call rebuilds it as a two-column grid.
        if (view.IsInitialized()) {
            view.RemoveView();
        }
        view.Initializer(mostCurrent.activityBA, eventName).GridView(2).Build();
        view.setColor(0);
        // DipToCurrent(0) is zero, so the recycler starts at the panel's top and takes the panel's
        // full width and height as they are at this moment.
        panel.AddView(view.getObject(), 0, Common.DipToCurrent(0), panel.getWidth(),
                panel.getHeight() - Common.DipToCurrent(0));
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        // The adapter uses the same event prefix as the view, so for Recycler_video the item count
        // and view-holder callbacks land in the _recycler_video_ methods below.
        adapter.Initialize(processBA, eventName, 0);
        view.setAdapter((RecyclerView.Adapter) adapter.getObject());
        return "";
    }

    public static void _addto_filelists(String dir, String filename, String path) throws Exception {
        // Starts the copy and returns at once. The caller gets no handle to wait on, and the copy
        // result is only logged.
        new ResumableSub_addto_filelists(null, dir, filename, path).resume(processBA, null);
    }

    public static Common.ResumableSubWrapper _addtolist(String link) throws Exception {
        // Runs the sub up to its first wait and returns a wrapper. A caller can then wait for its
        // complete event, which carries the copy success flag.
        ResumableSub_addtolist sub_addtolist = new ResumableSub_addtolist(null, link);
        sub_addtolist.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sub_addtolist);
    }

    /**
     * The adapter sizes itself from _pagelist, so any change to that list must be followed by an
     * adapter notify or the grid shows stale rows.
     */
    public static int _amir_getitemcount() throws Exception {
        return mostCurrent._pagelist.getSize();
    }

    /**
     * During this callback the Sender is the RecyclerView view holder. It is wrapped and passed on
     * so the card's icons can find their row again when they are clicked.
     */
    public static String _amir_onbindviewholder(PanelWrapper panel, int position) throws Exception {
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) Common.Sender(mostCurrent.activityBA));
        // The recycler's layout type is passed in as the item id; _card_mobile_onbind treats type
        // 2 differently only by shrinking the value label to its text.
        _card_mobile_onbind(panel,
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._pagelist.Get(position)),
                position, mostCurrent._recycler_pagemode.getLayoutType(), data);
        return "";
    }

    public static String _amir_oncreateviewholder(PanelWrapper panel, int viewType) throws Exception {
        _card_mobile_oncreate(panel, mostCurrent._recycler_pagemode.getLayoutSpanCount());
        return "";
    }

    /**
     * Opens the single-page viewer for the tapped page. The viewer's static fields are set before
     * StartActivity so the new activity finds them when it starts.
     */
    public static String _amir_onitemclick(PanelWrapper panel, int position) throws Exception {
        Common.LogImpl("24063233", BA.NumberToString(position), 0);
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._pagelist.Get(position));
        act_pageoneview._filename = BA.ObjectToString(map.Get("filename"));
        act_pageoneview._orginal_filename = BA.ObjectToString(map.Get("filename"));
        act_pageoneview._folder = BA.ObjectToString(map.Get("folder"));
        // currentpage is zero-based here, the same index the page cards render with; the viewer
        // gets it as stored.
        act_pageoneview._currentpage = (int) BA.ObjectToNumber(map.Get("currentpage"));
        Common.StartActivity(processBA, act_pageoneview.getObject());
        return "";
    }

    public static String _amir_onitemselectedchanged(ViewHolderData data, int actionState) throws Exception {
        Common.LogImpl("23997697", "Da thay doi2", 0);
        return "";
    }

    /**
     * Remove-then-insert gives the final order that RecyclerView expects. Moving index 0 to 2 in
     * [A,B,C] removes A to get [B,C], then inserts at 2 to get [B,C,A]. Returning true reports the
     * move as done.
     */
    public static boolean _amir_onmove(ViewHolderData source, int fromPosition, ViewHolderData target, int toPosition) throws Exception {
        Object item = mostCurrent._pagelist.Get(fromPosition);
        mostCurrent._pagelist.RemoveAt(fromPosition);
        mostCurrent._pagelist.InsertAt(toPosition, item);
        // Only the moved row is reported, which keeps the drag animation. Card titles are numbered
        // from layout positions at bind time, so they change only when rows are rebound.
        mostCurrent._recycler_pagemode.getAdapter2().NotifyItemMoved(fromPosition, toPosition);
        Common.LogImpl("23932166", "Da thay doi1", 0);
        return true;
    }

    public static String _amir_onrestoreitem(ViewHolderData data) throws Exception {
        Common.LogImpl("24128769", "Da thay doi3", 0);
        mostCurrent._recycler_pagemode.getUtils()
                .GetParentFromItemObject(mostCurrent._recycler_pagemode.getObject(), data.getItemView());
        // Rebinds every page card, so titles and images are drawn again from _pagelist.
        mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    public static int _amirfilemode_getitemcount() throws Exception {
        // Same count rule as in page mode, read from _filelist; the list must change together with
        // an adapter notify.
        return mostCurrent._filelist.getSize();
    }

    public static String _amirfilemode_onbindviewholder(PanelWrapper panel, int position) throws Exception {
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) Common.Sender(mostCurrent.activityBA));
        // The row color is set before binding; _card_mobile_onbindfilemode then sets Cyan and at
        // its end sets this same dark color again.
        panel.setColor(Colors.RGB(46, 53, 61));
        _card_mobile_onbindfilemode(panel,
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._filelist.Get(position)),
                position, mostCurrent._recycler_filemode.getLayoutType(), data);
        return "";
    }

    public static String _amirfilemode_oncreateviewholder(PanelWrapper panel, int viewType) throws Exception {
        // Painting the row here gives it the dark background before the first bind has run.
        panel.setColor(Colors.RGB(46, 53, 61));
        _card_mobile_oncreatefilemode(panel, mostCurrent._recycler_filemode.getLayoutSpanCount());
        return "";
    }

    public static String _amirfilemode_onitemclick(PanelWrapper panel, int position) throws Exception {
        Common.LogImpl("26094849", BA.NumberToString(position), 0);
        // numberpage comes from the file's map, which the file card binder refreshes with the real
        // page count each time it renders the card.
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._filelist.Get(position));
        // Multi-page files open the page editor, single-page files only get a preview.
        if (BA.ObjectToNumber(map.Get("numberpage")) > 1.0) {
            Common.LogImpl("26094854", "Hien form edit tung trang o day, chinh la act_modepage", 0);
            // The page editor works on the cached copy, so it gets filetmp and the internal cache
            // folder, while _orginal_filename keeps the name the user sees.
            act_pagemode._pdffilename = BA.ObjectToString(map.Get("filetmp"));
            act_pagemode._orginal_filename = BA.ObjectToString(map.Get("filename"));
            act_pagemode._pdfdirectory = File.getDirInternalCache();
            Common.StartActivity(processBA, act_pagemode.getObject());
        } else {
            Common.LogImpl("26094860", "Chi preview 1 trang thoi", 0);
            // A one-page file opens in the viewer with its original folder and page index 0, its
            // only page.
            act_pageoneview._filename = BA.ObjectToString(map.Get("filename"));
            act_pageoneview._orginal_filename = BA.ObjectToString(map.Get("filename"));
            act_pageoneview._folder = BA.ObjectToString(map.Get("folder"));
            act_pageoneview._currentpage = 0;
            Common.StartActivity(processBA, act_pageoneview.getObject());
        }
        return "";
    }

    public static String _amirfilemode_onitemselectedchanged(ViewHolderData data, int actionState) throws Exception {
        Common.LogImpl("26029313", "Da thay doi2", 0);
        return "";
    }

    /**
     * Same reordering rule as page mode, applied to _filelist and the file-mode adapter.
     */
    public static boolean _amirfilemode_onmove(ViewHolderData source, int fromPosition, ViewHolderData target, int toPosition)
            throws Exception {
        Object item = mostCurrent._filelist.Get(fromPosition);
        mostCurrent._filelist.RemoveAt(fromPosition);
        mostCurrent._filelist.InsertAt(toPosition, item);
        mostCurrent._recycler_filemode.getAdapter2().NotifyItemMoved(fromPosition, toPosition);
        Common.LogImpl("25963782", "Da thay doi1", 0);
        return true;
    }

    public static String _amirfilemode_onrestoreitem(ViewHolderData data) throws Exception {
        Common.LogImpl("26160385", "Da thay doi3", 0);
        mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    /**
     * The four BannerAdFixedSize handlers only log. The prefix is the one given to
     * _mybanner.Initialize2 in ResumableSub_KhoiTaoAds.
     */
    public static String _banneradfixedsize_adclosed() throws Exception {
        Common.LogImpl("27864321", "BannerAdFixedSize_AdClosed", 0);
        return "";
    }

    public static String _banneradfixedsize_adopened() throws Exception {
        Common.LogImpl("27929857", "BannerAdFixedSize_AdOpened", 0);
        return "";
    }

    public static String _banneradfixedsize_failedtoreceivead(String errorCode) throws Exception {
        Common.LogImpl("27798785", "BannerAdFixedSize_FailedToReceiveAd ErrorCode=" + errorCode, 0);
        return "";
    }

    public static String _banneradfixedsize_receivead() throws Exception {
        Common.LogImpl("27733249", "BannerAdFixedSize_ReceiveAd", 0);
        return "";
    }

    public static String _capnhatlaithaydoifilemode() throws Exception {
        // Rebinds every file card without changing _filelist.
        mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    /**
     * Replaces the map stored at index. Pass redraw as false to batch several updates without
     * redrawing, then refresh once. index must already exist in the list, since Set does not append.
     */
    public static String _updatepageitem(int index, Map item, boolean redraw) throws Exception {
        // The raw map object is stored, the same type that the binders unwrap through their
        // Map.MyMap casts.
        mostCurrent._pagelist.Set(index, item.getObject());
        if (redraw) {
            // Rebinding the row renders its page again from the cached file, turned by the stored
            // angle.
            mostCurrent._recycler_pagemode.getAdapter2().NotifyDataItemChanged(index);
        }
        return "";
    }

    public static String _updatefileitem(int index, Map item, boolean redraw) throws Exception {
        // Same rule as _updatepageitem, applied to _filelist and the file-mode adapter; index must
        // already exist.
        mostCurrent._filelist.Set(index, item.getObject());
        if (redraw) {
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataItemChanged(index);
        }
        return "";
    }

/**
 * Fills a page card built by _card_mobile_oncreate, reading children by the index of that method's
 * AddView order. avatar is the image and value the description. meta_icon is the DragHandler
 * label, meta_up_icon the CmdRotateright label, meta_down_icon the CmdRotateLeft label,
 * meta_percent the CmdRemovePage label and actionbar the ItemAction panel.
 */
public static String _card_mobile_onbind(PanelWrapper _view,anywheresoftware.b4a.objects.collections.Map _data,int _position,int _itemid,com.sylavio.rv.ViewHolderData _vh) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _value = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_up_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_down_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_percent = null;
anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
de.donmanfred.PDFRendererwrapper _subpdf = null;
anywheresoftware.b4a.objects.collections.Map _fileorign = null;
Typeface _tface = null;
Typeface _tfacebold = null;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
// _view is the recycler row; its child 0 is the white section holder that carries the eight card
// views.
_card.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avatar.setObject((android.widget.ImageView)(_card.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_card.GetView((int) (1)).getObject()));
_value = new anywheresoftware.b4a.objects.LabelWrapper();
_value.setObject((android.widget.TextView)(_card.GetView((int) (2)).getObject()));
_meta_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_icon.setObject((android.widget.TextView)(_card.GetView((int) (3)).getObject()));
_meta_up_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_up_icon.setObject((android.widget.TextView)(_card.GetView((int) (4)).getObject()));
_meta_down_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_down_icon.setObject((android.widget.TextView)(_card.GetView((int) (5)).getObject()));
_meta_percent = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_percent.setObject((android.widget.TextView)(_card.GetView((int) (6)).getObject()));
_actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar.setObject((android.view.ViewGroup)(_card.GetView((int) (7)).getObject()));
_meta_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_icon.setTextSize((float) (24));
_meta_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_meta_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// A Material Icons glyph replaces the DRAGME placeholder text that was set when the card was
// built.
_meta_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8fe))));
// The view holder in this tag is what _draghandler_longclick hands to the drag helper to start
// dragging this row.
_meta_icon.setTag(_vh.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("24325396",BA.ObjectToString(_data.Get((Object)("filetmp"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("24325397",BA.ObjectToString(_data.Get((Object)("rotate"))),0);
 // Render the requested page of the temporary PDF with its stored rotation
_subpdf = new de.donmanfred.PDFRendererwrapper();
// Each bind opens the cached copy named by filetmp and closes it again after reading the page
// count, so no renderer stays open between binds.
_subpdf.Initialize(main.processBA,"",anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.ObjectToString(_data.Get((Object)("filetmp"))));
// currentpage is zero-based and rotate is the running total of rotate taps, so a page tapped right
// once renders turned by -90 degrees.
_avatar.setBitmap(mostCurrent._imageprocessor.rotate(_subpdf.renderPageforDisplay((int)(BA.ObjectToNumber(_data.Get((Object)("currentpage"))))),(float)(BA.ObjectToNumber(_data.Get((Object)("rotate"))))));
// Shown 1-based, so a stored currentpage of 0 reads Page: 1.
_value.setText(BA.ObjectToCharSequence("Page: "+BA.NumberToString((BA.ObjectToNumber(_data.Get((Object)("currentpage")))+1))));
 // Page data handed on to the two rotate icons through their tags
_fileorign = new anywheresoftware.b4a.objects.collections.Map();
_fileorign.Initialize();
_fileorign.Put((Object)("image"),(Object)(_avatar.getObject()));
_fileorign.Put((Object)("vh"),_vh.getObject());
_fileorign.Put((Object)("order"),(Object)(_data.Get((Object)("order"))));
_fileorign.Put((Object)("size"),(Object)(_data.Get((Object)("size"))));
_fileorign.Put((Object)("folder"),(Object)(_data.Get((Object)("folder"))));
_fileorign.Put((Object)("filetmp"),(Object)(_data.Get((Object)("filetmp"))));
_fileorign.Put((Object)("filename"),(Object)(_data.Get((Object)("filename"))));
_fileorign.Put((Object)("rotate"),(Object)(_data.Get((Object)("rotate"))));
// numberpage is taken from the file just opened rather than copied from the old map.
_fileorign.Put((Object)("numberpage"),(Object)(_subpdf.getPageCount()));
_subpdf.close();
_fileorign.Put((Object)("backgroundcolor"),(Object)(_data.Get((Object)("backgroundcolor"))));
_fileorign.Put((Object)("currentpage"),(Object)(_data.Get((Object)("currentpage"))));
_view.setColor((int)(BA.ObjectToNumber(_data.Get((Object)("backgroundcolor")))));
// The rebuilt map replaces the list entry without a redraw; asking for one here would make the
// adapter rebind the row that is being bound.
_updatepageitem(_vh.getAdapterPosition(),_fileorign,anywheresoftware.b4a.keywords.Common.False);
_meta_up_icon.setTextSize((float) (24));
_meta_up_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_up_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe419))));
// Both rotate icons carry this map, so their click handlers get the image view, the view holder
// and every field needed to rebuild the entry.
_meta_up_icon.setTag(_fileorign.getObject());
_meta_up_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_down_icon.setTextSize((float) (24));
_meta_down_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_down_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe41a))));
_meta_down_icon.setTag(_fileorign.getObject());
_meta_down_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_percent.setTextSize((float) (24));
_meta_percent.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_percent.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b))));
// The delete icon carries the view holder; _cmdremovepage_click reads the adapter position from it
// at click time.
_meta_percent.setTag(_vh.getObject());
_meta_percent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Layout position 0 gives a title such as 1 - name.pdf.
_title.setText(BA.ObjectToCharSequence(""+BA.NumberToString((_vh.getLayoutPosition()+1))+" - "+BA.ObjectToString(_data.Get((Object)("filename")))));
// The image is a square as wide as the card less 8dip on each side. It starts at 36dip, just under
// the icon row that runs from 2dip to 38dip.
_avatar.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_title.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_avatar.getTop()+_avatar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The title was laid out with zero height, so its height comes from the measured height of its
// text at the width just set.
_title.setHeight((int) (getLabelTextHeight(_title)));
_tface = TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf");
_tfacebold = TypefaceWrapper.CreateNew(_tface,Typeface.BOLD);
_title.setTypeface(_tfacebold);
// The value label sits 4dip under the title and is 50dip narrower. Its height is avatar width +
// 56dip - title top; for a 150dip card the avatar is 134dip and the title top 174dip, giving 134 +
// 56 - 174 = 16dip.
_value.SetLayout(_title.getLeft(),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_title.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_avatar.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-_title.getTop()));
_value.setTypeface(TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf"));
// The item id is the recycler's layout type; only type 2 trims the value label to its text height.
if (_itemid==2) { 
_value.setHeight((int) (getLabelTextHeight(_value)));
 };
_meta_icon.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The three action icons are 36dip wide and packed against the right edge with 1dip gaps. On a
// 150dip card they start at 150 - 111 = 39, 150 - 74 = 76 and 150 - 37 = 113dip.
_meta_up_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_down_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_percent.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The card ends 8dip below the value label.
_card.setHeight((int) (_value.getTop()+_value.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// The action panel stores the bind position and starts at 50dip, below the icon row that ends at
// 38dip, so the icons at the top are not covered.
_actionbar.setTag((Object)(_position));
_actionbar.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_actionbar.setHeight((int) (_card.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// Transparent here replaces the red the panel got when the card was built.
_actionbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The row is 6dip taller than the card's bottom edge, matching the 6dip top margin of the card.
_view.setHeight((int) (_card.getTop()+_card.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
return "";
}
/**
 * Same card layout as _card_mobile_onbind, but for a whole file. It shows page 1 and the page
 * count, and its icons are the FileMode labels for drag, rotate and delete.
 */
public static String _card_mobile_onbindfilemode(PanelWrapper _view,anywheresoftware.b4a.objects.collections.Map _data,int _position,int _itemid,com.sylavio.rv.ViewHolderData _vh) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _value = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_up_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_down_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_percent = null;
anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
de.donmanfred.PDFRendererwrapper _subpdf = null;
anywheresoftware.b4a.objects.collections.Map _fileorign = null;
Typeface _tface = null;
Typeface _tfacebold = null;
_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avatar.setObject((android.widget.ImageView)(_card.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_card.GetView((int) (1)).getObject()));
_value = new anywheresoftware.b4a.objects.LabelWrapper();
_value.setObject((android.widget.TextView)(_card.GetView((int) (2)).getObject()));
_meta_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_icon.setObject((android.widget.TextView)(_card.GetView((int) (3)).getObject()));
_meta_up_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_up_icon.setObject((android.widget.TextView)(_card.GetView((int) (4)).getObject()));
_meta_down_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_down_icon.setObject((android.widget.TextView)(_card.GetView((int) (5)).getObject()));
_meta_percent = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_percent.setObject((android.widget.TextView)(_card.GetView((int) (6)).getObject()));
_actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar.setObject((android.view.ViewGroup)(_card.GetView((int) (7)).getObject()));
_meta_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_icon.setTextSize((float) (24));
_meta_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_meta_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8fe))));
_meta_icon.setTag(_vh.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("26357012",BA.ObjectToString(_data.Get((Object)("filetmp"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("26357013",BA.ObjectToString(_data.Get((Object)("rotate"))),0);
 // Render the first page of the file and record its page count
try { 
// If the cached file cannot be opened, the exception is stored and the card keeps its previous
// image and text while the rest of the binding goes on.
_subpdf = new de.donmanfred.PDFRendererwrapper();
_subpdf.Initialize(main.processBA,"",anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.ObjectToString(_data.Get((Object)("filetmp"))));
// _data wraps the list's own map, so the fresh page count is written into _filelist directly as
// well as being shown.
_data.Put((Object)("numberpage"),(Object)(_subpdf.getPageCount()));
_value.setText(BA.ObjectToCharSequence("Number pages: "+BA.ObjectToString(_data.Get((Object)("numberpage")))));
// Page index 0 is the file's first page, turned by the file's stored angle.
_avatar.setBitmap(mostCurrent._imageprocessor.rotate(_subpdf.renderPageforDisplay((int) (0)),(float)(BA.ObjectToNumber(_data.Get((Object)("rotate"))))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
_subpdf.close();
 // File data handed on to the two rotate icons through their tags
_fileorign = new anywheresoftware.b4a.objects.collections.Map();
_fileorign.Initialize();
_fileorign.Put((Object)("image"),(Object)(_avatar.getObject()));
_fileorign.Put((Object)("vh"),_vh.getObject());
_fileorign.Put((Object)("order"),(Object)(_data.Get((Object)("order"))));
_fileorign.Put((Object)("size"),(Object)(_data.Get((Object)("size"))));
_fileorign.Put((Object)("folder"),(Object)(_data.Get((Object)("folder"))));
_fileorign.Put((Object)("filetmp"),(Object)(_data.Get((Object)("filetmp"))));
_fileorign.Put((Object)("filename"),(Object)(_data.Get((Object)("filename"))));
_fileorign.Put((Object)("rotate"),(Object)(_data.Get((Object)("rotate"))));
// File-mode entries carry no backgroundcolor or currentpage keys, so the rebuilt map has seven
// data keys plus image and vh.
_fileorign.Put((Object)("numberpage"),_data.Get((Object)("numberpage")));
// Stored back without a redraw for the same reason as in the page binder.
_updatefileitem(_vh.getAdapterPosition(),_fileorign,anywheresoftware.b4a.keywords.Common.False);
_meta_up_icon.setTextSize((float) (24));
_meta_up_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_up_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe419))));
_meta_up_icon.setTag(_fileorign.getObject());
_meta_up_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_down_icon.setTextSize((float) (24));
_meta_down_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_down_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe41a))));
_meta_down_icon.setTag(_fileorign.getObject());
_meta_down_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_percent.setTextSize((float) (24));
_meta_percent.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_percent.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b))));
_meta_percent.setTag(_vh.getObject());
_meta_percent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Files are numbered from 1 by layout position.
_title.setText(BA.ObjectToCharSequence(""+BA.NumberToString((_vh.getLayoutPosition()+1))+" - "+BA.ObjectToString(_data.Get((Object)("filename")))));
_tface = TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf");
_tfacebold = TypefaceWrapper.CreateNew(_tface,Typeface.BOLD);
_title.setTypeface(_tfacebold);
_avatar.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_title.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_avatar.getTop()+_avatar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_title.setHeight((int) (getLabelTextHeight(_title)));
// The value label takes the title's width, so it ends inside the card.
_value.SetLayout(_title.getLeft(),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_title.getWidth(),(int) (_avatar.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-_title.getTop()));
_value.setTypeface(TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf"));
if (_itemid==2) { 
_value.setHeight((int) (getLabelTextHeight(_value)));
 };
_meta_icon.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_up_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_down_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_percent.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// Card and outer row heights follow the same rules as the page card.
_card.setHeight((int) (_value.getTop()+_value.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_actionbar.setTag((Object)(_position));
_actionbar.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_actionbar.setHeight((int) (_card.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_actionbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The final row color replaces the Cyan set at the start of the bind.
_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (53),(int) (61)));
_view.setHeight((int) (_card.getTop()+_card.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
return "";
}

    // Builds the card layout of one item in page mode.
    public static String _card_mobile_oncreate(PanelWrapper panel, int index) throws Exception {
        // The row is 124dip: a 6dip top margin, the 112dip card and 6dip below it.
        panel.setHeight(Common.DipToCurrent(124));
        PanelWrapper sectionHolder = new PanelWrapper();
        sectionHolder.Initialize(mostCurrent.activityBA, "SectionHolder");
        // The card is inset 12dip on each side of the row.
        panel.AddView(sectionHolder.getObject(), Common.DipToCurrent(12), Common.DipToCurrent(6),
                panel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(112));
        GradientDrawable drawable = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM");
        // Both stops are white, so the gradient paints a flat white card with 4dip rounded
        // corners.
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.White;
        gradientColors[1] = Colors.White;
        drawable.Initialize(orientation, gradientColors);
        drawable.setCornerRadius(Common.DipToCurrent(4));
        sectionHolder.setBackground(drawable.getObject());
        sectionHolder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        // Gravity.FILL stretches the image to its 96x96dip box.
        image.setGravity(Gravity.FILL);
        sectionHolder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(96),
                Common.DipToCurrent(96));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        title.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        title.setTextColor(Colors.DarkGray);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(14.0F);
        // The title starts 8dip right of the image: 8 + 96 + 8 = 112dip from the card's left edge.
        // The width leaves 16dip after the image's right edge. For a 300dip-wide card that is 300
        // - (104 + 16) = 180dip.
        sectionHolder.AddView(title.getObject(), Common.DipToCurrent(8) + image.getLeft() + image.getWidth(), Common.DipToCurrent(8),
                sectionHolder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        description.setTextColor(Colors.Gray);
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        // The description starts at the title's bottom, 8 + 32 = 40dip from the card's top, with
        // the title's left edge and width.
        sectionHolder.AddView(description.getObject(), title.getLeft(), title.getHeight() + title.getTop(), title.getWidth(), Common.DipToCurrent(32));
        LabelWrapper dragHandler = new LabelWrapper();
        // The event name DragHandler routes its long click to _draghandler_longclick.
        dragHandler.Initialize(mostCurrent.activityBA, "DragHandler");
        dragHandler.setText(BA.ObjectToCharSequence("DRAGME"));
        // Placed at the description's bottom, 72dip down; the binder later moves it to the
        // top-left icon slot.
        sectionHolder.AddView(dragHandler.getObject(), title.getLeft(), description.getHeight() + description.getTop(), Common.DipToCurrent(56), Common.DipToCurrent(56));
        LabelWrapper rotateRight = new LabelWrapper();
        // The event names link these labels to _cmdrotateright_click, _cmdrotateleft_click and
        // _cmdremovepage_click; their text is a placeholder that the binder replaces with icons.
        rotateRight.Initialize(mostCurrent.activityBA, "CmdRotateright");
        rotateRight.setText(BA.ObjectToCharSequence("RIGHT"));
        sectionHolder.AddView(rotateRight.getObject(), Common.DipToCurrent(2) + dragHandler.getLeft() + dragHandler.getWidth(), dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper rotateLeft = new LabelWrapper();
        rotateLeft.Initialize(mostCurrent.activityBA, "CmdRotateLeft");
        rotateLeft.setText(BA.ObjectToCharSequence("LEFT"));
        sectionHolder.AddView(rotateLeft.getObject(), Common.DipToCurrent(2) + rotateRight.getLeft() + rotateRight.getWidth(), dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper removePage = new LabelWrapper();
        removePage.Initialize(mostCurrent.activityBA, "CmdRemovePage");
        removePage.setText(BA.ObjectToCharSequence("DELETE"));
        sectionHolder.AddView(removePage.getObject(), Common.DipToCurrent(2) + rotateLeft.getLeft() + rotateLeft.getWidth(), dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        PanelWrapper itemAction = new PanelWrapper();
        itemAction.Initialize(mostCurrent.activityBA, "ItemAction");
        itemAction.setColor(Colors.Red);
        // Added last so it lies above the other children, at full card size for now; the binder
        // moves its top to 50dip and makes it transparent.
        sectionHolder.AddView(itemAction.getObject(), 0, 0, sectionHolder.getWidth(), sectionHolder.getHeight());
        return "";
    }

    // Builds the card layout of one item in file mode.
    public static String _card_mobile_oncreatefilemode(PanelWrapper panel, int index) throws Exception {
        // Same structure as the page card, but the FileMode event names make clicks and drags act
        // on _filelist.
        panel.setColor(Colors.Cyan);
        panel.setHeight(Common.DipToCurrent(124));
        PanelWrapper sectionHolder = new PanelWrapper();
        sectionHolder.Initialize(mostCurrent.activityBA, "SectionHolder");
        panel.AddView(sectionHolder.getObject(), Common.DipToCurrent(12), Common.DipToCurrent(6),
                panel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(112));
        GradientDrawable drawable = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM");
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.White;
        gradientColors[1] = Colors.White;
        drawable.Initialize(orientation, gradientColors);
        drawable.setCornerRadius(Common.DipToCurrent(4));
        sectionHolder.setBackground(drawable.getObject());
        sectionHolder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        image.setGravity(Gravity.FILL);
        sectionHolder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(96),
                Common.DipToCurrent(96));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        title.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        title.setTextColor(Colors.DarkGray);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(14.0F);
        sectionHolder.AddView(title.getObject(), Common.DipToCurrent(8) + image.getLeft() + image.getWidth(), Common.DipToCurrent(8),
                sectionHolder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        description.setTextColor(Colors.Gray);
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        // As in page mode, the description takes the title's left edge and width.
        sectionHolder.AddView(description.getObject(), title.getLeft(), title.getHeight() + title.getTop(), title.getWidth(), Common.DipToCurrent(32));
        LabelWrapper dragHandler = new LabelWrapper();
        // DragHandlerFileMode routes the long click to _draghandlerfilemode_longclick, which drags
        // through _filedraghelper.
        dragHandler.Initialize(mostCurrent.activityBA, "DragHandlerFileMode");
        dragHandler.setText(BA.ObjectToCharSequence("DRAGME"));
        sectionHolder.AddView(dragHandler.getObject(), title.getLeft(), description.getHeight() + description.getTop(), Common.DipToCurrent(56), Common.DipToCurrent(56));
        LabelWrapper rotateRight = new LabelWrapper();
        // These names route clicks to _cmdrotaterightfilemode_click, _cmdrotateleftfilemode_click
        // and _cmdremovepagefilemode_click.
        rotateRight.Initialize(mostCurrent.activityBA, "CmdRotaterightFileMode");
        rotateRight.setText(BA.ObjectToCharSequence("RIGHT"));
        sectionHolder.AddView(rotateRight.getObject(), Common.DipToCurrent(2) + dragHandler.getLeft() + dragHandler.getWidth(), dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper rotateLeft = new LabelWrapper();
        rotateLeft.Initialize(mostCurrent.activityBA, "CmdRotateLeftFileMode");
        rotateLeft.setText(BA.ObjectToCharSequence("LEFT"));
        sectionHolder.AddView(rotateLeft.getObject(), Common.DipToCurrent(2) + rotateRight.getLeft() + rotateRight.getWidth(), dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper removePage = new LabelWrapper();
        removePage.Initialize(mostCurrent.activityBA, "CmdRemovePageFileMode");
        removePage.setText(BA.ObjectToCharSequence("DELETE"));
        sectionHolder.AddView(removePage.getObject(), Common.DipToCurrent(2) + rotateLeft.getLeft() + rotateLeft.getWidth(), dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        PanelWrapper itemAction = new PanelWrapper();
        itemAction.Initialize(mostCurrent.activityBA, "ItemAction");
        // Unlike in the page card, this panel gets no red color; the binder makes it transparent
        // in both cases.
        sectionHolder.AddView(itemAction.getObject(), 0, 0, sectionHolder.getWidth(), sectionHolder.getHeight());
        return "";
    }

    public static Common.ResumableSubWrapper _checkpassvathemvaolist(String filename,
            String folder) throws Exception {
        // Runs until the password check is pending and returns a wrapper; its complete event
        // carries XONG once the check has finished.
        ResumableSub_checkpassvathemvaolist sub_checkpassvathemvaolist = new ResumableSub_checkpassvathemvaolist(null,
                filename, folder);
        sub_checkpassvathemvaolist.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sub_checkpassvathemvaolist);
    }

    public static Common.ResumableSubWrapper _checkpdfisvalid(String path)
            throws Exception {
        // The wrapper's complete event carries true only when the file opens with full
        // permissions.
        ResumableSub_CheckPDFisValid rsub = new ResumableSub_CheckPDFisValid(null, path);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Has no body; the result is taken by the WaitFor in ResumableSub_CheckPDFisValid.
     */
    public static void _checkpdfisvalid_finishedcheckpdf(boolean result, String message) throws Exception {}

    public static Common.ResumableSubWrapper _checkrange(String rangetxt)
            throws Exception {
        // The wrapper's complete event carries a map with trangdau and trangsau, or Null when the
        // text is not a valid range for _pagelist.
        ResumableSub_Checkrange checkrange = new ResumableSub_Checkrange(null, rangetxt);
        checkrange.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                checkrange);
    }

    // Asks the context's "openfile" method for an intent and hands it on.
    public static String _openfilefromintent() throws Exception {
        JavaObject context = new JavaObject();
        // The context is the main activity, whose instance method openfile builds the file picker
        // intent.
        context.InitializeContext(processBA);
        // The returned Intent is wrapped so that _startintentforresult gets the same type it takes from
        // other sources.
        _startintentforresult((IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                (Intent) context.RunMethod("openfile", (Object[]) Common.Null)));
        return "";
    }

    public static void _cmd_deleterangefilemodemain_click() throws Exception {
        // This and the other one-line click subs start their resumable sub, which runs until its
        // first wait and is later resumed by events.
        new ResumableSub_cmd_deleterangefilemodemain_Click(null).resume(processBA, null);
    }

    /**
     * Has no body; dialog results are taken by the WaitFor calls that wait on dialog_result.
     */
    public static void _dialog_result(int result) throws Exception {}

    public static String _cmd_downloadapp_click() throws Exception {
        // The Sender's tag holds the store package id that is appended to the market details URI.
        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", "market://details?id=" + BA.ObjectToString(button.getTag()));
        Common.StartActivity(processBA, intent.getObject());
        return "";
    }

    public static void _cmd_movetoolfilemode_click() throws Exception {
        new ResumableSub_cmd_movetoolfilemode_Click(null).resume(processBA, null);
    }

    public static void _cmd_removelistfilemode_click() throws Exception {
        new ResumableSub_cmd_removelistfilemode_Click(null).resume(processBA, null);
    }

    /**
     * Has no body; message box results are taken by the WaitFor calls that wait on msgbox_result.
     */
    public static void _msgbox_result(int result) throws Exception {}

    public static void _cmd_removelistpagemode_click() throws Exception {
        new ResumableSub_cmd_removelistpagemode_Click(null).resume(processBA, null);
    }

    public static void _cmd_selectfiles_click() throws Exception {
        new ResumableSub_cmd_selectfiles_Click(null).resume(processBA, null);
    }

    /**
     * Has no body; permission results are taken by the WaitFor calls that wait on
     * activity_permissionresult.
     */
    public static void _activity_permissionresult(String permission, boolean result) throws Exception {}

    public static String _cmd_settingpage_click() throws Exception {
        // Shows a loaded interstitial if there is one and opens settings. The transition is
        // overridden afterwards because it applies to the activity start just requested.
        _showadifready();
        Common.StartActivity(processBA, activity_settings.getObject());
        _setactivitytransition("zoom_enter", "zoom_exit");
        return "";
    }

    // Toggles the sort direction of the file list; the button text shows the current direction.
    public static String _cmd_sortfile_filemode_click() throws Exception {
        if (mostCurrent._filelist.IsInitialized()) {
            if (mostCurrent._filelist.getSize() > 0) {
                // The button text toggles between glyphs 61794 and 61795. When it shows 61794 the
                // list is sorted descending and 61795 is shown. Any other text, including the
                // layout's text before the first tap, gives an ascending sort and 61794.
                if (mostCurrent._cmd_sortfile_filemode.getText().equals(BA.ObjectToString(Common.Chr(61794)))) {
                    mostCurrent._cmd_sortfile_filemode.setTag(false);
                    mostCurrent._cmd_sortfile_filemode.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61795))));
                    _sortfilelist(false);
                } else {
                    mostCurrent._cmd_sortfile_filemode.setTag(true);
                    mostCurrent._cmd_sortfile_filemode.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61794))));
                    _sortfilelist(true);
                }
            } else {
                // An empty list is only logged and the glyph stays; an uninitialised list does
                // nothing at all.
                Common.LogImpl("23473421", "Bao loi chua co file them vao ", 0);
            }
        }
        return "";
    }

    // Toggles the sort direction of the page list; the button text shows the current direction.
    public static String _cmd_sortpage_click() throws Exception {
        // Same toggle as for the file list but without the initialised check, so _pagelist must
        // already be initialised, as ResumableSub_Activity_Create does.
        if (mostCurrent._pagelist.getSize() > 0) {
            if (mostCurrent._cmd_sortpage.getText().equals(BA.ObjectToString(Common.Chr(61794)))) {
                mostCurrent._cmd_sortpage.setTag(false);
                mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61795))));
                _sortpagelist(false);
            } else {
                mostCurrent._cmd_sortpage.setTag(true);
                mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61794))));
                _sortpagelist(true);
            }
        } else {
            Common.LogImpl("23407884", "Bao loi chua co file them vao ", 0);
        }
        return "";
    }

    public static String _cmdremoveall_click() throws Exception {
        // Errors from clearing or notifying are stored rather than thrown, so the panels are still
        // reset and the cache is still emptied.
        try {
            mostCurrent._pagelist.Clear();
            mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // Shows the mode chooser again with both list panels hidden.
        mostCurrent._pnl_pagemode.setVisible(false);
        mostCurrent._pnl_filemode.setVisible(false);
        mostCurrent._pnlmode.setVisible(true);
        // Deletes every .pdf in the internal cache, which also removes the copies behind any
        // file-mode entries.
        _deletecache();
        mostCurrent._lblhowtouse.setVisible(true);
        return "";
    }

    public static String _cmdremoveall_filemode_click() throws Exception {
        try {
            mostCurrent._filelist.Clear();
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // Back to the mode selection screen
        mostCurrent._pnl_pagemode.setVisible(false);
        mostCurrent._pnl_filemode.setVisible(false);
        mostCurrent._pnlmode.setVisible(true);
        mostCurrent._lblhowtouse.setVisible(true);
        _deletecache();
        return "";
    }

    public static String _cmdremovepage_click() throws Exception {
        try {
            Common.LogImpl("24718594", "Click xoa", 0);
            // The Sender is the delete label; its tag, set in _card_mobile_onbind, is the row's
            // view holder.
            LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(mostCurrent.activityBA));
            ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                    (RecyclerView.ViewHolder) label.getTag());
            Common.LogImpl("24718599", BA.NumberToString(data.getAdapterPosition()), 0);
            // The entry is removed at the row's adapter position read at click time, so it
            // reflects any drags made since the card was bound.
            mostCurrent._pagelist.RemoveAt(data.getAdapterPosition());
            mostCurrent._recycler_pagemode.getAdapter2().NotifyDataItemChanged(data.getAdapterPosition());
            mostCurrent._recycler_pagemode.getAdapter2().NotifyItemRemoved(data.getAdapterPosition());
            // The full refresh rebinds every card, so the numbers in the titles are worked out
            // again.
            mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Same as _cmdremovepage_click, applied to the file list and its adapter.
     */
    public static String _cmdremovepagefilemode_click() throws Exception {
        try {
            Common.LogImpl("26684674", "Click xoa", 0);
            LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(mostCurrent.activityBA));
            ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                    (RecyclerView.ViewHolder) label.getTag());
            Common.LogImpl("26684679", BA.NumberToString(data.getAdapterPosition()), 0);
            mostCurrent._filelist.RemoveAt(data.getAdapterPosition());
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataItemChanged(data.getAdapterPosition());
            mostCurrent._recycler_filemode.getAdapter2().NotifyItemRemoved(data.getAdapterPosition());
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static void _cmdremoverange_click() throws Exception {
        new ResumableSub_cmdremoverange_Click(null).resume(processBA, null);
    }

    /**
     * Asks for a page range in the xml_dialog fields (first, last), checks it with _checkrange and
     * removes those pages from the page list; a bad range gives a message and changes nothing.
     */
    public static class ResumableSub_cmdremoverange_Click extends BA.ResumableSub {
        Object _sf = null;
        PanelWrapper _pnl = null;
        int _res = 0;
        Map _ketqua = null;
        int _trangdau = 0;
        int _trangsau = 0;
        int _i = 0;
        main parent;

        public ResumableSub_cmdremoverange_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        // With an empty page list the sub ends here without showing a dialog.
                        if (main.mostCurrent._pagelist.getSize() >= 1) {
                            // ShowAsync returns the dialog object, which is the sender that the
                            // dialog_ready and dialog_result waits match.
                            _sf = main.mostCurrent._customlayoutdialog.ShowAsync("Remove Range Pages PDF: (ex: 2-8)",
                                    "OK", "Cancel", "", main.mostCurrent.activityBA, (Bitmap) Common.Null, true);
                            main.mostCurrent._customlayoutdialog.SetSize(Common.PerXToCurrent(100.0F,
                                    main.mostCurrent.activityBA), Common.DipToCurrent(300));
                            Common.WaitFor("dialog_ready", main.processBA, this, _sf);
                            state = 1;
                            break;
                        }
                        continue;
                    case 1:
                        state = 2;
                        // dialog_ready delivers the dialog's content panel in os[0].
                        _pnl = (PanelWrapper) os[0];
                        // Loading xml_dialog binds the two edit fields to _dialogfirstname and
                        // _dialoglastname, which are read after OK.
                        _pnl.LoadLayout("xml_dialog", main.mostCurrent.activityBA);
                        main.mostCurrent._dialogfirstname.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                        main.mostCurrent._dialoglastname.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                        main.mostCurrent._dialogfirstname.getEditText().RequestFocus();
                        Common.WaitFor("dialog_result", main.processBA, this, _sf);
                        break;
                    case 2:
                        state = -1;
                        // Any answer other than POSITIVE ends the sub without changes.
                        _res = (Integer) os[0];
                        if (_res == DialogResponse.POSITIVE) {
                            // The two fields are joined as first-last, so 2 and 8 give 2-8, and
                            // _checkrange checks that against the page list size.
                            Common.WaitFor("complete", main.processBA, this, main._checkrange(
                                    main.mostCurrent._dialogfirstname.getText() + "-" + main.mostCurrent._dialoglastname.getText()));
                            state = 3;
                            break;
                        }
                        continue;
                    case 3:
                        state = -1;
                        // os[0] is the map from _checkrange, or Null when the range was rejected.
                        _ketqua = (Map) os[0];
                        Phone.HideKeyboard(main.mostCurrent._activity);
                        if (_ketqua == null) {
                            main._showdialogresult("error", "Range is not corrected!", 1);
                            continue;
                        }
                        // The bounds come back as the typed strings and are converted to ints
                        // here.
                        _trangdau = (int) BA.ObjectToNumber(_ketqua.Get("trangdau"));
                        _trangsau = (int) BA.ObjectToNumber(_ketqua.Get("trangsau"));
                        // Pages are 1-based; each removal shifts the rest down to the same index.
                        for (_i = _trangdau; _i <= _trangsau; _i++) {
                            // For the range 2-4 on five pages the loop removes index 1 three
                            // times, leaving pages 1 and 5.
                            main.mostCurrent._pagelist.RemoveAt(_trangdau - 1);
                        }
                        // One full refresh after all the removals.
                        main.mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Runs for the CmdRotateLeft label, which the binder shows as meta_down_icon; its tag is the
     * page map built in _card_mobile_onbind.
     */
    public static String _cmdrotateleft_click() throws Exception {
        Common.LogImpl("24587521", "Click xoay trai", 0);
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) label.getTag());
        Common.LogImpl("24587525", BA.ObjectToString(map.Get("rotate")), 0);
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        // vh is the view holder stored in that map, used for the row's adapter position at click
        // time.
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        // The shown bitmap already has the stored angle, so it turns by one 90 step. The stored
        // angle is the running total; rotating four times stores 360 rather than wrapping to 0.
        image.setBitmap(mostCurrent._imageprocessor.rotate(image.getBitmap(),
                (float) 90.0));
        // Copy the item with the new rotation and store it back
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        // Each tap adds 90 to the stored total, so two taps from 0 store 180.
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) + 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        updated.Put("backgroundcolor", map.Get("backgroundcolor"));
        updated.Put("currentpage", map.Get("currentpage"));
        // The redraw rebinds the row, which renders the page again from the cached file with the
        // new total and replaces the bitmap set above.
        _updatepageitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("24587549", "Cap nhat vao mang xoay", 0);
        return "";
    }

    /**
     * File-mode twin of _cmdrotateleft_click. Its map has no backgroundcolor or currentpage, so
     * the rebuilt entry has the seven file-mode keys.
     */
    public static String _cmdrotateleftfilemode_click() throws Exception {
        Common.LogImpl("26553601", "Click xoay trai", 0);
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) label.getTag());
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        image.setBitmap(mostCurrent._imageprocessor.rotate(image.getBitmap(),
                (float) 90.0));
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) + 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        _updatefileitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("26553629", "Cap nhat vao mang xoay", 0);
        return "";
    }

    /**
     * Mirror of _cmdrotateleft_click for the CmdRotateright label. The image turns by -90 and the
     * stored total drops by 90, so one tap from 0 stores -90.
     */
    public static String _cmdrotateright_click() throws Exception {
        Common.LogImpl("24521985", "Click xoay trai", 0);
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) label.getTag());
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        image.setBitmap(mostCurrent._imageprocessor.rotate(image.getBitmap(),
                (float) -90.0));
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) - 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        updated.Put("backgroundcolor", map.Get("backgroundcolor"));
        updated.Put("currentpage", map.Get("currentpage"));
        _updatepageitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("24522008", "Cap nhat vao mang xoay", 0);
        return "";
    }

    /**
     * File-mode twin of _cmdrotateright_click, storing the lower total into _filelist.
     */
    public static String _cmdrotaterightfilemode_click() throws Exception {
        Common.LogImpl("26488065", "Click xoay trai", 0);
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) label.getTag());
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        image.setBitmap(mostCurrent._imageprocessor.rotate(image.getBitmap(),
                (float) -90.0));
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) - 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        _updatefileitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("26488086", "Cap nhat vao mang xoay", 0);
        return "";
    }

    public static void _cmdsave_result_click() throws Exception {
        new ResumableSub_cmdsave_result_Click(null).resume(processBA, null);
    }

    public static void _cmdsave_result_filemode_click() throws Exception {
        new ResumableSub_cmdsave_result_filemode_Click(null).resume(processBA, null);
    }

    // The merged file's name: the current date and time, made safe for a file name.
    public static String _mergedfilename() throws Exception {
        long now = DateTime.getNow();
        // sanitizeFilename turns characters such as slash and colon into spaces and then every
        // whitespace into an underscore, so the name begins Merged_PDF_.
        return _sanitizefilename("Merged PDF " + DateTime.Date(now) + " " + DateTime.Time(now) + ".pdf");
    }

    // Page mode: merges the page list, in list order and turned by each page's angle.
    public static class ResumableSub_cmdsave_result_Click extends BA.ResumableSub {
        main parent;

        public ResumableSub_cmdsave_result_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            state = -1;
            // _exportpagestopdf builds the page list and starts the merge; this sub never waits on
            // it.
            main._exportpagestopdf(main._mergedfilename());
        }
    }

    /**
     * File mode: every page of every file, in list order, each turned by its file's angle, merged
     * into the storage folder.
     */
    public static class ResumableSub_cmdsave_result_filemode_Click extends BA.ResumableSub {
        List _pages = null;
        Map _item = null;
        Map _page = null;
        int _i = 0;
        int _j = 0;
        main parent;

        public ResumableSub_cmdsave_result_filemode_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            state = -1;
            _pages = new List();
            _pages.Initialize();
            // Files are taken in list order, which is the order after any drags, moves or sorts.
            for (_i = 0; _i <= main.mostCurrent._filelist.getSize() - 1; _i++) {
                _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) main.mostCurrent._filelist.Get(_i));
                // Pages are 1-based for the merge: a three-page file adds pages 1, 2 and 3, and a
                // file whose numberpage is 0 adds none.
                for (_j = 1; _j <= (int) BA.ObjectToNumber(_item.Get("numberpage")); _j++) {
                    _page = new Map();
                    _page.Initialize();
                    // The path points at the cached copy, not at the file the user picked.
                    _page.Put("pathpdf", File.getDirInternalCache() + "/" + BA.ObjectToString(_item.Get("filetmp")));
                    _page.Put("page", _j);
                    // Every page of a file gets that file's one angle, passed through
                    // mdlcolor._normalizeangle.
                    _page.Put("rotate", mdlcolor._normalizeangle(main.mostCurrent.activityBA, (int) BA.ObjectToNumber(_item.Get("rotate"))));
                    _pages.Add(_page.getObject());
                }
            }
            // With no pages nothing is merged and the progress panel is not shown.
            if (_pages.getSize() > 0) {
                main._mergepdf(_pages, starter.storageDir + "/" + main._mergedfilename());
            }
        }
    }

    // Builds the layout of one saved-file row: thumbnail, title, description and rename/share/delete icons
    public static String _createsaveditemlayout(PanelWrapper parent)
            throws Exception {
        // Children are added in the order image, title, description, rename, share, delete, action
        // panel; _bindfileitem reads them back by these indexes.
        parent.setHeight(Common.DipToCurrent(124));
        PanelWrapper holder = new PanelWrapper();
        holder.Initialize(mostCurrent.activityBA, "SectionHolder");
        parent.AddView(holder.getObject(), Common.DipToCurrent(12), Common.DipToCurrent(6),
                parent.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(112));
        GradientDrawable background = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM");
        int[] gradientColors = new int[2];
        // Both stops are the same dark color, giving a flat dark card.
        gradientColors[0] = Colors.RGB(40, 43, 51);
        gradientColors[1] = Colors.RGB(40, 43, 51);
        background.Initialize(orientation, gradientColors);
        background.setCornerRadius(Common.DipToCurrent(4));
        holder.setBackground(background.getObject());
        holder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        image.setGravity(Gravity.FILL);
        holder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(96),
                Common.DipToCurrent(96));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        title.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        title.setTextColor(Colors.White);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(14.0F);
        // With the image at left 8 dip and width 96 dip its right edge is 104 dip, so the title starts at
        // 112 dip.
        holder.AddView(title.getObject(), Common.DipToCurrent(8) + image.getLeft() + image.getWidth(), Common.DipToCurrent(8),
                holder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        description.setTextColor(Colors.Gray);
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        holder.AddView(description.getObject(), title.getLeft(), title.getHeight() + title.getTop(), title.getWidth(), Common.DipToCurrent(32));
        LabelWrapper renameLabel = new LabelWrapper();
        // The names lblrename, lblshare, lbldelete and ItemActionSave route clicks to the matching
        // _click subs of this class.
        renameLabel.Initialize(mostCurrent.activityBA, "lblrename");
        renameLabel.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        renameLabel.setTextColor(Colors.Gray);
        renameLabel.setTextSize(25.0F);
        renameLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        renameLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57680))));
        renameLabel.setEllipsize("END");
        renameLabel.setVisible(true);
        // The icons sit 40dip apart from the right edge: rename at width - 120dip, share at width
        // - 80dip and delete at width - 40dip. In the 112dip holder rename and share start 32dip
        // down and delete 72dip down, until _bindfileitem lays them out again.
        holder.AddView(renameLabel.getObject(), holder.getWidth() - Common.DipToCurrent(120),
                holder.getHeight() - Common.DipToCurrent(80), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper shareLabel = new LabelWrapper();
        shareLabel.Initialize(mostCurrent.activityBA, "lblshare");
        shareLabel.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        shareLabel.setTextColor(Colors.Gray);
        shareLabel.setTextSize(25.0F);
        shareLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        shareLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59405))));
        shareLabel.setEllipsize("END");
        holder.AddView(shareLabel.getObject(), holder.getWidth() - Common.DipToCurrent(80),
                holder.getHeight() - Common.DipToCurrent(80), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper deleteLabel = new LabelWrapper();
        deleteLabel.Initialize(mostCurrent.activityBA, "lbldelete");
        deleteLabel.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        deleteLabel.setTextColor(Colors.Red);
        deleteLabel.setTextSize(25.0F);
        deleteLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        deleteLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59691))));
        deleteLabel.setEllipsize("END");
        holder.AddView(deleteLabel.getObject(), holder.getWidth() - Common.DipToCurrent(40),
                holder.getHeight() - Common.DipToCurrent(40), Common.DipToCurrent(40), Common.DipToCurrent(32));
        // Transparent panel covering the whole row to catch clicks
        PanelWrapper actionPanel = new PanelWrapper();
        actionPanel.Initialize(mostCurrent.activityBA, "ItemActionSave");
        actionPanel.setColor(Colors.Transparent);
        // Added last so it is on top and covers the whole holder; Transparent keeps it fully
        // transparent over the icons.
        holder.AddView(actionPanel.getObject(), 0, 0, holder.getWidth(), holder.getHeight());
        return "";
    }

    public static void _deletecache() throws Exception {
        new ResumableSub_DeleteCache(null).resume(processBA, null);
    }

    // Deletes the PDF copies that adding files made in the internal cache.
    public static class ResumableSub_DeleteCache extends BA.ResumableSub {
        main parent;

        public ResumableSub_DeleteCache(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            state = -1;
            // Only names ending in .pdf, in any case, are deleted, so A.PDF goes too while other
            // cache files stay.
            for (java.io.File f : new java.io.File(File.getDirInternalCache()).listFiles()) {
                if (f.getName().toLowerCase().endsWith(".pdf")) {
                    File.Delete(File.getDirInternalCache(), f.getName());
                }
            }
        }
    }

    public static Common.ResumableSubWrapper _docdanhsachfile(boolean rebuildView,
            boolean switchTab) throws Exception {
        // rebuildView recreates the saved-files view and switchTab moves to tab 1 when the list is
        // not empty; the complete event carries the list read from storage.
        ResumableSub_DocDanhSachFile sub = new ResumableSub_DocDanhSachFile(null, rebuildView, switchTab);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public static String _draghandler_longclick() throws Exception{
ConcreteViewWrapper _temp = null;
_temp = (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
// The label's tag is the row's view holder, set when the card was bound.
mostCurrent._pagedraghelper.StartDrag((RecyclerView.ViewHolder)(_temp.getTag()));
Common.LogImpl("23801091","Da thay doi4",0);
return "";
}
public static String _draghandlerfilemode_longclick() throws Exception{
ConcreteViewWrapper _temp = null;
_temp = (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
// Same as _draghandler_longclick, but through the file-mode drag helper.
mostCurrent._filedraghelper.StartDrag((RecyclerView.ViewHolder)(_temp.getTag()));
Common.LogImpl("25832707","Da thay doi4",0);
return "";
}
public static String _filemodegif_click() throws Exception{
// Tapping the animation selects file mode; both radios are set so exactly one stays checked.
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
// _xui is replaced on each call, with the same kind of object that _globals and _process_globals
// make.
_xui = new B4XViewWrapper.XUI();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(B4XViewWrapper.XUI.CreatePanel(processBA,"").getObject()));
// A 32x32dip panel is the canvas target, so the icon bitmap is 32dip square.
_p.SetLayoutAnimated(0,0,0,Common.DipToCurrent(32),Common.DipToCurrent(32));
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_f = B4XViewWrapper.XUI.CreateFont(_tf.getObject(),_fontsize);
_mt = _c.MeasureText(_txt,_f);
// y is the text baseline that centres the measured box vertically. With centre 16, text height 24
// and top -20, y = 16 - 12 + 20 = 24.
_y = (int) (_c.getTargetRect().getCenterY()-_mt.getHeight()/(double)2-_mt.getTop());
_c.DrawText(processBA,_txt,_c.getTargetRect().getCenterX(),_y,_f,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_i = _c.CreateBitmap();
_bd = new BitmapDrawable();
_bd.Initialize(_i.getObject());
// The canvas is released only after the bitmap has been taken from it.
_c.Release();
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _bd.getBitmap());
}

public static JavaObject  getProcessBAJavaObject() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// main.getObject() is the Class, whose string form is class followed by the full name; cutting
// that prefix leaves the name needed to read the static processBA.
_jo.InitializeStatic(BA.ObjectToString(main.getObject()).substring(("class ").length()));
// Handing processBA to background tasks makes their events reach the static subs of this class.
return _jo.GetFieldJO("processBA");
}

public static String  getFileName(String _path) throws Exception{
// Returns the text after the last slash, or the whole text when there is none: /a/b.pdf gives
// b.pdf.
return _path.substring(_path.lastIndexOf("/")+1);
}

// Returns the parent folder of the path, ignoring a trailing slash.
public static String  getParentPath(String _path) throws Exception{
String _index = "";
String _index2 = "";
// The root stays the root.
if ((_path).equals("/")) {
return "/";
}
_index = BA.NumberToString(_path.lastIndexOf("/"));
// A trailing slash is dropped first, so /a/b/ is handled as /a/b and gives /a.
if ((_index).equals(BA.NumberToString(_path.length()-1))) {
_path = _path.substring(0,(int) (Double.parseDouble(_index)));
}
_index2 = BA.NumberToString(_path.lastIndexOf("/"));
// A parent at index 0 would cut to an empty string, so the root slash is kept and /a gives /. A
// path with no slash gives index -1, and substring then throws.
if ((_index2).equals(BA.NumberToString(0))) {
_index2 = BA.NumberToString(1);
}
return _path.substring(0,(int) (Double.parseDouble(_index2)));
}

public static float  getLabelTextHeight(LabelWrapper _lbl) throws Exception{
Amir_RVUtils _helper = null;
_helper = new Amir_RVUtils();
// Measures the label's current text with Amir_RVUtils; callers set the label's width before
// asking.
return _helper.GetTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()));
}
public static String _globals() throws Exception{
// Runs through the globals event from afterFirstLayout, before activity_create, and gives this
// instance fresh wrappers for its fields.
mostCurrent._cmd_settingpage = new ButtonWrapper();
mostCurrent._adshelper = new adshelper();
mostCurrent._mybanner = new AdViewWrapper();
mostCurrent._myinterstitial = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._quitmyapp = new quitmyapp();
mostCurrent._listfile_video = new List();
mostCurrent._recycler_video = new Amir_RecyclerView();
mostCurrent._filemanager = new filemanager();
mostCurrent._notificationdialog = new hopthoaithongbao();
_xui = new B4XViewWrapper.XUI();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._pnl_listfile_video = new PanelWrapper();
mostCurrent._cmd_selectfiles = new PanelWrapper();
mostCurrent._customlayoutdialog = new InputDialog.CustomLayoutDialog();
mostCurrent._dialoglastname = new FloatLabeledEditTextWrapper();
mostCurrent._dialogfirstname = new FloatLabeledEditTextWrapper();
// The image processor must exist before any card is bound, because every binder rotates through
// it.
mostCurrent._imageprocessor = new RSImageProcessing();
mostCurrent._recycler_pagemode = new Amir_RecyclerView();
mostCurrent._pagedraghelper = new Amir_RVDragAndSwipe();
mostCurrent._pagelist = new List();
mostCurrent._filelist = new List();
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
mostCurrent._filedraghelper = new Amir_RVDragAndSwipe();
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
// The iad handlers belong to the interstitial created with that prefix in ResumableSub_KhoiTaoAds;
// they only log.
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
// Raised through the IOnActivityResult proxy made in _startintentforresult; _args holds the result
// code and the result intent.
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
// The overlay's tag is the saved file entry set in _bindfileitem.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_tag = new filemanager._filenamedate();
_tag.Initialize();
// The entry created just above is replaced by the tag, so only the tag's value is used.
_tag = (filemanager._filenamedate)(_p.getTag());
_showadifready();
// setFileAction is passed true here, while the share icon passes false for the same file name.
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
_showadifready();
// Same steps as _cmd_settingpage_click.
Common.StartActivity(processBA,activity_settings.getObject());
_setactivitytransition("zoom_enter","zoom_exit");
return "";
}
public static void  _lbldelete_click() throws Exception{
new ResumableSub_lbldelete_click(null).resume(processBA, null);
}
public static String  _lblrename_click() throws Exception{
LabelWrapper _p = null;
_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
// The rename icon's tag is the saved file entry; its fm field is the name handed to the rename
// dialog.
mostCurrent._notificationdialog._dialog_rename(((filemanager._filenamedate)(_p.getTag())).fm);
return "";
}
public static String  _lblshare_click() throws Exception{
LabelWrapper _p = null;
_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("2655362",BA.ObjectToString(_p.getTag()),0);
_showadifready();
// Shows an interstitial if one is ready, then runs setFileAction with false for the tagged file.
mostCurrent._filemanager.setFileAction(false,((filemanager._filenamedate)(_p.getTag())).fm);
return "";
}

public static Common.ResumableSubWrapper  loadConfigOnline() throws Exception{
// The complete event carries XONG once the config has been handled.
ResumableSub_LoadConfigOnline rsub = new ResumableSub_LoadConfigOnline(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Has no body; the job result is taken by the WaitFor on jobdone in ResumableSub_LoadConfigOnline.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _loadimage_kodungnua(ImageViewWrapper _imageview,int _page,String _dirasset,String _filename,int _angle) throws Exception{
PDFRendererwrapper _tmp = null;
_tmp = new PDFRendererwrapper();
_tmp.Initialize(processBA,"",_dirasset,_filename);
// The image view's tag receives the page count before the page is rendered and rotated.
_imageview.setTag((Object)(_tmp.getPageCount()));
_imageview.setBitmap(mostCurrent._imageprocessor.rotate(_tmp.renderPageforDisplay(_page),_angle));
_tmp.close();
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
// Like _loadimage_kodungnua but always page 0, with the page count also shown in the label; any
// failure while opening or rendering is stored.
_tmp.Initialize(processBA,"",_dirasset,_filename);
Common.LogImpl("26422537",BA.NumberToString(_tmp.getPageCount()),0);
_imageview.setTag((Object)(_tmp.getPageCount()));
_lbltext.setText(BA.ObjectToCharSequence("Number pages: "+BA.ObjectToString(_imageview.getTag())));
_imageview.setBitmap(mostCurrent._imageprocessor.rotate(_tmp.renderPageforDisplay(0),_angle));
 }
catch (Exception e) {
			processBA.setLastException(e); }
_tmp.close();
return "";
}
// Starts the asynchronous merge; progress and the result come back as mergepdf events.
public static String  _mergepdf(List _myfiles,String _destfile) throws Exception{
JavaObject _xpdf = null;
// The progress panel is shown before the background task starts; the finished handler clears it
// after a successful merge.
mostCurrent._pnlshowmerging.setVisible(true);
_xpdf = new JavaObject();
_xpdf.InitializeContext(processBA);
// The arguments are processBA, so the events land in this class, the event prefix mergepdf, the
// underlying list of page maps and the output path.
_xpdf.RunMethod("InitializeAsyncXuLyPDF",new Object[]{main.getProcessBAJavaObject().getObject(),(Object)("mergepdf"),(Object)(_myfiles.getObject()),(Object)(_destfile)});
return "";
}
public static void  _mergepdf_finishedmergepdf(boolean _issuccess,String _outputpath) throws Exception{
new ResumableSub_mergepdf_finishedmergepdf(null,_issuccess,_outputpath).resume(processBA, null);
}
// After a merge: back to the mode picker with both lists empty.
public static String  _resetmergeview() throws Exception{
// Both clear handlers run, and each one also deletes the cached copies.
_cmdremoveall_click();
_cmdremoveall_filemode_click();
return "";
}
public static String  _mergepdf_process(int _i,int _count) throws Exception{
// i is 1-based from XulyPDF, so the label reads Merging page 3/12 for the third of twelve pages.
mostCurrent._lblphantrammerging.setText(BA.ObjectToCharSequence("Merging page "+BA.NumberToString(_i)+"/"+BA.NumberToString(_count)+" ...."));
// The division is done in double and then truncated: 3 of 12 gives 25, 1 of 3 gives 33.
mostCurrent._phantrammerging.setProgress((int) ((_i/(double)_count)*100));
return "";
}
public static String  _openad_failedtoreceivead(String _errorcode) throws Exception{
// The OpenAd handlers belong to the ad shown through _adshelper.showAd with that prefix; they only
// log.
Common.LogImpl("22490369","OpenAd_FailedToReceiveAd ErrorCode="+Common.SmartStringFormatter("",_errorcode),Colors.Green);
return "";
}
public static String  _openad_receivead() throws Exception{
Common.LogImpl("22424833","OpenAd_ReceiveAd",Colors.Green);
return "";
}

    /**
     * A flat record used only to sort list entries, since List.SortType sorts objects by a named
     * field.
     */
    public static class _map1file {
        public boolean IsInitialized;
        public int backgroundcolor;
        public int currentpage;
        public String filename;
        public String filetmp;
        public String folder;
        public int numberpage;
        public int order;
        public int rotate;
        public long size;

        public void Initialize() {
            // Defaults for keys a map may lack; file-mode entries never carry backgroundcolor or
            // currentpage, so those stay 0.
            IsInitialized = true;
            folder = "";
            filename = "";
            rotate = 0;
            size = 0L;
            order = 0;
            numberpage = 0;
            filetmp = "";
            backgroundcolor = 0;
            currentpage = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _pagemodegif_click() throws Exception {
        // Page mode is chosen by the file-mode radio being unchecked, which is what
        // ResumableSub_XuLyDsDuocChonFix reads.
        mostCurrent._filemoderadio.setChecked(false);
        mostCurrent._pagemoderadio.setChecked(true);
        return "";
    }

    public static void initializeProcessGlobals() {
        // The flag is set before running, so a failing module initialiser is not retried; its
        // exception is rethrown unchecked.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                // Each module's process globals are created here in a fixed order, starting with
                // dateutils and this class.
                dateutils._process_globals();
                _process_globals();
                activity_policy._process_globals();
                activity_settings._process_globals();
                mdlcolor._process_globals();
                act_pagemode._process_globals();
                act_pageoneview._process_globals();
                starter._process_globals();
                httputils2service._process_globals();
                xuiviewsutils._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // XORs the bytes with the package name, version name, version code and a key derived from the second argument
    public static String decryptString(byte[] data, int key) throws Exception {
        // The work is done in the instance initialiser of an anonymous Runnable, so it runs while
        // that object is constructed; run() is not called.
        new Runnable() {
            {
                int keyValue = key / 3 + 260888;
                // The first three rows depend only on the installed package, so they are built
                // once per process.
                if (main.byteTable == null) {
                    main.byteTable = new byte[4][];
                    main.byteTable[0] = BA.packageName.getBytes("UTF8");
                    main.byteTable[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.byteTable[1].length == 0) {
                        main.byteTable[1] = "".getBytes("UTF8");
                    }
                    main.byteTable[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                // Row 3 is rebuilt on each call from the key, as four bytes with the most
                // significant first.
                main.byteTable[3] = new byte[]{(byte) (keyValue >>> 24), (byte) (keyValue >>> 16), (byte) (keyValue >>> 8), (byte) keyValue};
                for (int tableIndex = 0; tableIndex < 4; tableIndex++) {
                    int byteIndex = 0;
                    try {
                        for (; byteIndex < data.length; byteIndex++) {
                            // data is changed in place, row after row. Each row repeats over the
                            // data, so a three-byte row covers a seven-byte array with indexes 0,
                            // 1, 2, 0, 1, 2, 0.
                            data[byteIndex] ^= main.byteTable[tableIndex][byteIndex % main.byteTable[tableIndex].length];
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        // The bytes left after all four passes are read as UTF-8.
        return new String(data, "UTF8");
    }

    public static String _process_globals() throws Exception {
        // Process-wide objects that outlive any one activity instance: the XUI helper, the
        // permissions object, a lock and the selected-files list.
        _xui = new B4XViewWrapper.XUI();
        _rp = new RuntimePermissions();
        lock = new Object();
        _selectedfiles = new List();
        return "";
    }

    public static int _recycler_video_getitemcount() throws Exception {
        // Count of saved files for the Recycler_video adapter.
        return mostCurrent._listfile_video.getSize();
    }

    public static String _recycler_video_onbindviewholder(PanelWrapper panel, int position) throws Exception {
        // File type 2 keeps all three action icons visible.
        _bindfileitem(panel,
                (filemanager._filenamedate) mostCurrent._listfile_video.Get(position), position,
                mostCurrent._recycler_video.getLayoutType(), 2);
        return "";
    }

    public static String _recycler_video_oncreateviewholder(PanelWrapper panel, int viewType) throws Exception {
        // Each saved-file row gets the layout from _createsaveditemlayout.
        _createsaveditemlayout(panel);
        return "";
    }

    // Fills one list item and lays it out according to the recycler's layout type
    public static String _bindfileitem(PanelWrapper panel,
            filemanager._filenamedate fileItem, int position, int layoutType, int fileType) throws Exception {
        // The child indexes match the AddView order in _createsaveditemlayout: image, title,
        // description, rename, share, delete and the click panel.
        PanelWrapper itemPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) panel.GetView(0).getObject());
        ImageViewWrapper thumbnail = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) itemPanel.GetView(0).getObject());
        LabelWrapper nameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(1).getObject());
        LabelWrapper dateLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(2).getObject());
        LabelWrapper firstActionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(3).getObject());
        LabelWrapper secondActionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(4).getObject());
        LabelWrapper thirdActionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(5).getObject());
        PanelWrapper clickPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) itemPanel.GetView(6).getObject());
        nameLabel.setText(BA.ObjectToCharSequence(fileItem.fm));
        // The date label shows the time first, then the date, both taken from the entry's ts
        // field.
        dateLabel.setText(BA.ObjectToCharSequence(DateTime.Time(fileItem.ts) + " - " + DateTime.Date(fileItem.ts)));
        // Layout type 1 keeps the row layout, fits both labels to their text and grows the panel
        // only when they reach below 112dip.
        if (layoutType == 1) {
            nameLabel.setHeight((int) getLabelTextHeight(nameLabel));
            dateLabel.setHeight((int) getLabelTextHeight(dateLabel));
            dateLabel.setTop(nameLabel.getHeight() + nameLabel.getTop() + Common.DipToCurrent(4));
            // A name 40dip high at top 8 and a date 20dip high end at 8 + 40 + 4 + 20 = 72dip,
            // which fits without growing.
            if (dateLabel.getTop() + dateLabel.getHeight() > Common.DipToCurrent(112)) {
                itemPanel.setHeight(dateLabel.getTop() + dateLabel.getHeight() + Common.DipToCurrent(8));
            }
        } else if (layoutType != 2 && layoutType != 3) {
            // Type 4 fills the row: the item spans it less 12dip margins, and its height is the
            // screen height less 80dip.
            if (layoutType == 4) {
                itemPanel.SetLayout(Common.DipToCurrent(12), Common.DipToCurrent(12),
                        panel.getWidth() - Common.DipToCurrent(24), panel.getHeight() - Common.DipToCurrent(12));
                thumbnail.SetLayout(Common.DipToCurrent(8), Common.DipToCurrent(8),
                        itemPanel.getWidth() - Common.DipToCurrent(16), itemPanel.getWidth() - Common.DipToCurrent(16));
                nameLabel.SetLayout(Common.DipToCurrent(12),
                        thumbnail.getTop() + thumbnail.getHeight() + Common.DipToCurrent(4),
                        itemPanel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(32));
                nameLabel.setHeight((int) getLabelTextHeight(nameLabel));
                dateLabel.SetLayout(nameLabel.getLeft(),
                        nameLabel.getTop() + nameLabel.getHeight() + Common.DipToCurrent(4), nameLabel.getWidth(),
                        thumbnail.getWidth() + Common.DipToCurrent(76) - nameLabel.getTop() - nameLabel.getHeight());
                dateLabel.setHeight((int) getLabelTextHeight(dateLabel));
                itemPanel.setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56)
                        - Common.DipToCurrent(24));
            }
        } else {
            // Types 2 and 3 put a square thumbnail across the card, the name and date under it,
            // and the three icons in a row under the date.
            thumbnail.SetLayout(Common.DipToCurrent(8), Common.DipToCurrent(8),
                    itemPanel.getWidth() - Common.DipToCurrent(16), itemPanel.getWidth() - Common.DipToCurrent(16));
            nameLabel.SetLayout(Common.DipToCurrent(12),
                    thumbnail.getTop() + thumbnail.getHeight() + Common.DipToCurrent(4),
                    itemPanel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(32));
            nameLabel.setHeight((int) getLabelTextHeight(nameLabel));
            dateLabel.SetLayout(nameLabel.getLeft(), nameLabel.getTop() + nameLabel.getHeight() + Common.DipToCurrent(4),
                    nameLabel.getWidth(),
                    thumbnail.getWidth() + Common.DipToCurrent(76) - nameLabel.getTop() - nameLabel.getHeight());
            // Only type 3 trims the date label at this point; for both types its height is trimmed
            // again after the panel height is set.
            if (layoutType == 3) {
                dateLabel.setHeight((int) getLabelTextHeight(dateLabel));
            }
            itemPanel.setHeight(dateLabel.getTop() + dateLabel.getHeight() + Common.DipToCurrent(8));
            dateLabel.setHeight((int) getLabelTextHeight(dateLabel));
            // The icons are 40dip squares at width - 120, - 80 and - 40dip, all at the date
            // label's bottom, and the card ends at their bottom.
            firstActionLabel.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(120), dateLabel.getTop() + dateLabel.getHeight(),
                    Common.DipToCurrent(40), Common.DipToCurrent(40));
            secondActionLabel.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(80), dateLabel.getTop() + dateLabel.getHeight(),
                    Common.DipToCurrent(40), Common.DipToCurrent(40));
            thirdActionLabel.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(40), dateLabel.getTop() + dateLabel.getHeight(),
                    Common.DipToCurrent(40), Common.DipToCurrent(40));
            itemPanel.setHeight(thirdActionLabel.getTop() + thirdActionLabel.getHeight());
        }
        // Type 2 shows every icon, type 3 hides share and any other type hides share and delete;
        // all use the same pdf.png thumbnail.
        if (fileType == 2) {
            thumbnail.setBitmap(Common.LoadBitmap(File.getDirAssets(), "pdf.png").getObject());
        } else if (fileType == 3) {
            thumbnail.setBitmap(Common.LoadBitmap(File.getDirAssets(), "pdf.png").getObject());
            secondActionLabel.setVisible(false);
        } else {
            thumbnail.setBitmap(Common.LoadBitmap(File.getDirAssets(), "pdf.png").getObject());
            secondActionLabel.setVisible(false);
            thirdActionLabel.setVisible(false);
        }
        // Every icon and the click panel carry the same entry, which their click handlers read
        // back.
        thirdActionLabel.setTag(fileItem);
        secondActionLabel.setTag(fileItem);
        firstActionLabel.setTag(fileItem);
        clickPanel.setTag(fileItem);
        // The click panel stops at the date label's top; in layouts 2 and 3 the icons sit below
        // the date, so it does not cover them.
        clickPanel.setHeight(dateLabel.getTop());
        // The row is 6dip taller than the item's bottom edge.
        panel.setHeight(itemPanel.getHeight() + itemPanel.getTop() + Common.DipToCurrent(6));
        return "";
    }

    public static void _renamefilefix_here(String oldName, String newName) throws Exception {
        // Returns at once; the rename and the list reload run in ResumableSub_RenameFileFix_HERE.
        new ResumableSub_RenameFileFix_HERE(null, oldName, newName).resume(processBA, null);
    }

    // Renames through java.io.File.renameTo; only when the source exists and the target does not
    public static boolean _renamefile(String dir,
            String fileName, String newDir, String newName) throws Exception {
        boolean renamed = false;
        Reflection reflection = new Reflection();
        // A null argument, a missing source or an existing target returns false without touching
        // the file system.
        if (fileName != null && newName != null && dir != null && newDir != null) {
            if (File.Exists(dir, fileName)) {
                if (Common.Not(File.Exists(newDir, newName))) {
                    String targetPath = File.Combine(newDir, newName);
                    String sourcePath = File.Combine(dir, fileName);
                    if (Common.Not(targetPath.equals(sourcePath))) {
                        // java.io.File.renameTo is reached through reflection; it reports a failed
                        // move with false rather than an exception.
                        Object target = reflection.CreateObject2("java.io.File", new Object[]{targetPath},
                                new String[]{"java.lang.String"});
                        reflection.Target = reflection.CreateObject2("java.io.File", new Object[]{sourcePath},
                                new String[]{"java.lang.String"});
                        renamed = BA.ObjectToBoolean(reflection.RunMethod4("renameTo", new Object[]{target},
                                new String[]{"java.io.File"}));
                    }
                }
            }
        }
        return renamed;
    }

    public static String _sanitizefilename(String fileName)
            throws Exception {
        JavaObject object = new JavaObject();
        object.InitializeContext(processBA);
        // sanitizeFilename is an instance method of this class, reached through the activity
        // context.
        return BA.ObjectToString(object.RunMethod("sanitizeFilename", (Object[]) new String[]{fileName}));
    }

    // Sorts the page mode list by file name and refreshes its recycler
    public static String _sortpagelist(boolean ascending)
            throws Exception {
        // Maps become _map1file records so List.SortType can sort them by the filename field, and
        // are then rebuilt as maps with the same nine keys.
        List list = new List();
        list.Initialize();
        int last = mostCurrent._pagelist.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) mostCurrent._pagelist.Get(index));
            _map1file record = new _map1file();
            record.Initialize();
            record.filename = BA.ObjectToString(map.Get("filename"));
            record.folder = BA.ObjectToString(map.Get("folder"));
            record.order = (int) BA.ObjectToNumber(map.Get("order"));
            record.rotate = (int) BA.ObjectToNumber(map.Get("rotate"));
            record.size = BA.ObjectToLongNumber(map.Get("size"));
            record.numberpage = (int) BA.ObjectToNumber(map.Get("numberpage"));
            record.filetmp = BA.ObjectToString(map.Get("filetmp"));
            record.backgroundcolor = (int) BA.ObjectToNumber(map.Get("backgroundcolor"));
            record.currentpage = (int) BA.ObjectToNumber(map.Get("currentpage"));
            list.Add(record);
        }
        list.SortType("filename", ascending);
        // The list is cleared and refilled in place, so every holder of _pagelist sees the sorted
        // entries.
        mostCurrent._pagelist.Clear();
        int lastSorted = list.getSize() - 1;
        for (int index = 0; index <= lastSorted; index++) {
            new _map1file();
            _map1file record = (_map1file) list.Get(index);
            mostCurrent._pagelist.Add(Common.createMap(new Object[]{"folder",
                    record.folder, "filename", record.filename, "order", record.order, "rotate",
                    record.rotate, "size", record.size, "numberpage", record.numberpage, "filetmp",
                    record.filetmp, "backgroundcolor", record.backgroundcolor, "currentpage",
                    record.currentpage}).getObject());
        }
        // One full refresh after the rebuild.
        mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    // Sorts the file mode list by file name and refreshes its recycler
    public static String _sortfilelist(boolean ascending)
            throws Exception {
        // Same as _sortpagelist, for the seven file-mode keys.
        List list = new List();
        list.Initialize();
        int last = mostCurrent._filelist.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) mostCurrent._filelist.Get(index));
            _map1file record = new _map1file();
            record.Initialize();
            record.filename = BA.ObjectToString(map.Get("filename"));
            record.folder = BA.ObjectToString(map.Get("folder"));
            record.order = (int) BA.ObjectToNumber(map.Get("order"));
            record.rotate = (int) BA.ObjectToNumber(map.Get("rotate"));
            record.size = BA.ObjectToLongNumber(map.Get("size"));
            record.numberpage = (int) BA.ObjectToNumber(map.Get("numberpage"));
            record.filetmp = BA.ObjectToString(map.Get("filetmp"));
            list.Add(record);
        }
        list.SortType("filename", ascending);
        mostCurrent._filelist.Clear();
        int lastSorted = list.getSize() - 1;
        for (int index = 0; index <= lastSorted; index++) {
            new _map1file();
            _map1file record = (_map1file) list.Get(index);
            mostCurrent._filelist.Add(Common.createMap(new Object[]{"folder",
                    record.folder, "filename", record.filename, "order", record.order, "rotate",
                    record.rotate, "size", record.size, "numberpage", record.numberpage, "filetmp",
                    record.filetmp}).getObject());
        }
        mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

	/**
	 * Shows a progress dialog that cannot be cancelled, lets it draw, pauses 10ms and ends. The
	 * dialog is hidden later by ProgressDialogHide calls, for example after files have been added.
	 */
	public static class ResumableSub_showgetting_files extends BA.ResumableSub {
		public ResumableSub_showgetting_files(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,int _phantram) {
			this.parent = parent;
			this._phantram = _phantram;
		}
		com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
		int _phantram;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
	case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Getting file to phone"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// give the progress dialog a moment to appear before continuing
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,10);
// After the sleep the sub resumes in state 2, passes through state 1 and ends.
this.state = 2;
return;
case 2:
this.state = 1;
;
if (true) break;

case 1:
this.state = -1;
;
if (true) break;
    }
}
}
	}

	// collects the current page list and merges it into a single PDF in the output folder
	public static String  _exportpagestopdf(String _filename) throws Exception{
List _pages = null;
Map _item = null;
Map _page = null;
int _last = 0;
_pages = new List();
_pages.Initialize();
_last = (int) (mostCurrent._pagelist.getSize()-1);
// One entry per page map, in list order, each pointing at the cached copy.
for (int _i = 0; _i <= _last; _i++) {
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._pagelist.Get(_i)));
_page = new Map();
_page.Initialize();
_page.Put((Object)("pathpdf"),(Object)(File.getDirInternalCache()+"/"+BA.ObjectToString(_item.Get((Object)("filetmp")))));
// currentpage is zero-based in the list and 1-based for the merge, so stored page 0 becomes page
// 1.
_page.Put((Object)("page"),(Object)((int)(BA.ObjectToNumber(_item.Get((Object)("currentpage")))+1.0)));
// The running rotate total passes through mdlcolor._normalizeangle before it reaches XulyPDF.
_page.Put((Object)("rotate"),(Object)(mdlcolor._normalizeangle(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_item.Get((Object)("rotate")))))));
_pages.Add(_page.getObject());
}
if (_pages.getSize()>0) {
// The output goes to starter.storageDir under the given name.
_mergepdf(_pages,starter.storageDir+"/"+_filename);
}
return "";
}

	public static Object _scancompleted_event(String _methodname, Object[] _args) throws Exception{
// Logs the first two event arguments and returns Null to the event's caller.
Common.LogImpl("25373953",BA.ObjectToString(_args[0]),0);
Common.LogImpl("25373954",BA.ObjectToString(_args[1]),0);
return Common.Null;
}

	public static String _sectionholder_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("24259841","Da click nhe",0);
return "";
}

	public static String  _setactivitytransition(String _enteranim,String _exitanim) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _idanimenter = 0;
int _idanimexit = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The package name, read from BA by reflection, locates the app's R.anim class.
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// Animation ids are looked up by name in R.anim, so the names passed in, such as zoom_enter, must
// exist there or the lookup throws.
_idanimenter = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_enteranim)));
_idanimexit = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_exitanim)));
_r.Target = (Object)(_r.GetActivity(processBA));
// The call goes to the current activity with two int ids.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_idanimenter),(Object)(_idanimexit)},new String[]{"java.lang.int","java.lang.int"});
return "";
}

	public static String  _showadifready() throws Exception{
// A ready interstitial is shown; in either case a new one is requested, and a failure to request
// is stored rather than thrown.
if (mostCurrent._myinterstitial.getReady()) { 
mostCurrent._myinterstitial.Show(mostCurrent.activityBA);
 };
try {
mostCurrent._myinterstitial.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
return "";
}

	public static String  _showadandreload() throws Exception{
// Like _showadifready, but it logs when none is ready and lets a load failure propagate.
if (mostCurrent._myinterstitial.getReady()) { 
mostCurrent._myinterstitial.Show(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("27667716","no Iad is available",0);
 };
mostCurrent._myinterstitial.LoadAd(mostCurrent.activityBA);
return "";
}

public static void _showgetting_files(int _phantram) throws Exception{
ResumableSub_showgetting_files rsub = new ResumableSub_showgetting_files(null,_phantram);
// Starts the progress dialog sub and returns while it sleeps.
rsub.resume(processBA, null);
}

	public static String  _showdialogresult(String _ketquachuoi,String _noidung,int _solanhienmacdinh) throws Exception{
// Only the exact strings error and success show a dialog; any other string shows nothing.
if ((_ketquachuoi).equals("error")) {
mostCurrent._notificationdialog._dialog_error(_noidung);
 };
if ((_ketquachuoi).equals("success")) {
mostCurrent._notificationdialog._dialog_success(_noidung);
 };
return "";
}

	public static String  _startintentforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _launcher = null;
_launcher = new anywheresoftware.b4j.object.JavaObject();
_launcher = getProcessBAJavaObject();
// The proxy implements IOnActivityResult with the prefix ion, so the result comes back as
// _ion_event.
_activityresultevent = _launcher.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
// startActivityForResult on processBA takes the proxy and the intent; onActivityResult later
// forwards the result to processBA.
_launcher.RunMethod("startActivityForResult",new Object[]{_activityresultevent,(Object)(_intent.getObject())});
return "";
}

public static void _tabstrip1_pageselected(int _position) throws Exception{
// The handler's logic is in ResumableSub_TabStrip1_PageSelected.
ResumableSub_TabStrip1_PageSelected rsub = new ResumableSub_TabStrip1_PageSelected(null,_position);
rsub.resume(processBA, null);
}

	public static String  _tabstripads_pageselected(int _position) throws Exception{
return "";
}

	public static String  _setuppagerecycler() throws Exception{
Amir_RVAdapter _adapter = null;
// Any old recycler is removed first, so adding files again does not stack views.
if (mostCurrent._recycler_pagemode.IsInitialized()) { 
mostCurrent._recycler_pagemode.RemoveView();};
// The prefix Amir routes the adapter callbacks to the _amir_ methods.
mostCurrent._recycler_pagemode.Initializer(mostCurrent.activityBA,"Amir").GridView((int)(2)).Build();
// The recycler starts 80dip down and is the screen height less 260dip tall.
mostCurrent._pnl_pagemode.AddView((android.view.View)(mostCurrent._recycler_pagemode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(260))));
// Brought to the front because the recycler was just added on top of it.
mostCurrent._cmd_sortpage.BringToFront();
// The drag helper shares the Amir prefix, so move and drag events reach _amir_onmove and its
// neighbours; long-press dragging is on and swiping is off.
mostCurrent._pagedraghelper.Initialize(processBA,"Amir",mostCurrent._recycler_pagemode.getObject());
mostCurrent._pagedraghelper.setLongPressDragEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pagedraghelper.setSwipeEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagedraghelper.setCustomSwipeChildDraw(anywheresoftware.b4a.keywords.Common.False);
_adapter = new Amir_RVAdapter();
_adapter.Initialize(processBA,"Amir",_adapter.LOOP_NEVER);
// Rows get a light gray ripple on touch.
_adapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Build();
mostCurrent._recycler_pagemode.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
mostCurrent._recycler_pagemode.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(46),(int)(53),(int)(61)));
return "";
}

	public static String  _setupfilemodelist() throws Exception{
Amir_RVAdapter _adapter = null;
if (mostCurrent._recycler_filemode.IsInitialized()) { 
mostCurrent._recycler_filemode.RemoveView();};
// File mode uses the prefix AmirFileMode for the recycler, its adapter and its drag helper, so the
// _amirfilemode_ methods receive their callbacks.
mostCurrent._recycler_filemode.Initializer(mostCurrent.activityBA,"AmirFileMode").GridView((int)(2)).Build();
mostCurrent._recycler_filemode.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(46),(int)(53),(int)(61)));
mostCurrent._pnl_filemode.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(46),(int)(53),(int)(61)));
// The recycler starts 70dip down and is the screen height less 250dip tall.
mostCurrent._pnl_filemode.AddView((android.view.View)(mostCurrent._recycler_filemode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(250))));
mostCurrent._cmd_sortfile_filemode.BringToFront();
mostCurrent._filedraghelper.Initialize(processBA,"AmirFileMode",mostCurrent._recycler_filemode.getObject());
mostCurrent._filedraghelper.setLongPressDragEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._filedraghelper.setSwipeEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filedraghelper.setCustomSwipeChildDraw(anywheresoftware.b4a.keywords.Common.False);
_adapter = new Amir_RVAdapter();
_adapter.Initialize(processBA,"AmirFileMode",_adapter.LOOP_NEVER);
_adapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Build();
mostCurrent._recycler_filemode.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
return "";
}

public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _them_vao_gallery(String _noidung) throws Exception{
// The complete event carries OK once the gallery add has reported back.
ResumableSub_Them_vao_gallery rsub = new ResumableSub_Them_vao_gallery(null,_noidung);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

	public static void  _addtogallery_complete() throws Exception{
// Has no body; the event is taken by the WaitFor in ResumableSub_Them_vao_gallery.
return;
}

public static void _requestrating() throws Exception{
// The dialog and its three outcomes are handled in ResumableSub_XinDanhGia.
ResumableSub_XinDanhGia rsub = new ResumableSub_XinDanhGia(null);
rsub.resume(processBA, null);
}
// "Cancel" on the rating request: nothing is rated and nothing is opened.
public static String  _handlelowrating() throws Exception{
return "";
}

public static void _xoafile_here(String _noidung) throws Exception{
// Deletes the named file from starter.storageDir and reloads the list in
// ResumableSub_XoaFile_Here.
ResumableSub_XoaFile_Here rsub = new ResumableSub_XoaFile_Here(null,_noidung);
rsub.resume(processBA, null);
}

public static void _xulydsduocchon(anywheresoftware.b4a.objects.collections.List _dsduocchon) throws Exception{
// Not awaited; the copies and list updates run in ResumableSub_XuLyDsDuocChonFix.
ResumableSub_XuLyDsDuocChonFix rsub = new ResumableSub_XuLyDsDuocChonFix(null,_dsduocchon);
rsub.resume(processBA, null);
}
	public Intent openfile(){
		// Builds a multi-select file picker limited to .pdf. The chosen paths come back in the
		// paths string list extra that _ion_event reads on systems below SDK 29.
		return new LFilePicker()
				.withActivity(this)
				.withIconStyle(0)
				.withTitle("Open PDF Files")
				.withMutilyMode(true)
				.withFileFilter(new String[] {".pdf"})
				.withRequestCode(123)
				.withIsGreater(true)
				.withFileSize(1L)
				.start();
	}
	public Intent openmultifiles(){
		String[] mimeTypes = new String[]{"application/pdf"};
		// ACTION_OPEN_DOCUMENT lets the user pick PDFs. With EXTRA_ALLOW_MULTIPLE several picks
		// arrive as clip data, which _ion_event reads.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// With one MIME type the type is set directly and also passed as EXTRA_MIME_TYPES.
			intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
			if (mimeTypes.length > 0) {
				intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
			}
		} else {
			String mimeTypesStr = "";
			for (String mimeType : mimeTypes) {
				mimeTypesStr += mimeType + "|";
			}
			// The trailing bar is cut off, so application/pdf| becomes application/pdf.
			intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
		}
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		// CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		return intent;
	}
	public String sanitizeFilename(String inputName) {
		// First ? \ / : | < > * become spaces, then every whitespace becomes an underscore, so
		// a:b/c d.pdf becomes a_b_c_d.pdf.
		return inputName.replaceAll("[\\?\\\\/:|<>\\*]", " ") // illegal characters
				.replaceAll("\\s","_"); // whitespace
	}
	public void CheckPdfPassword( final BA ba,final String EventName,final String inputpdf) {
		// The check runs on a background thread and raises <EventName>_finishedcheckpdf with
		// {result, path}; if the task itself fails, the default {false, path} is raised.
		BA.runAsync(ba, this, EventName + "_finishedcheckpdf",new Object[]{false,inputpdf}, new Callable<Object[]>() {
			public  Object[] call() throws Exception {
				try {
					FileInputStream read = new FileInputStream(new java.io.File(inputpdf));
					try {
						// A file that needs a user password fails to open and lands in the catch,
						// giving false; a file that opens but with restricted permissions also
						// gives false.
						PdfReader reader = new PdfReader(read);
						boolean check = reader.isOpenedWithFullPermissions();
						return new Object[]{check,inputpdf};
					} finally {
						// The stream is closed whether or not the reader could be built.
						read.close();
					}
				} catch (Exception e) {
					return new Object[]{false,inputpdf};
				}
			}

		});
	}
	public void InitializeAsyncXuLyPDF( final BA ba,final String EventName,final ArrayList listmappdfpageinput,final String outputpdf) {
		// The default {false, outputpdf} is raised when XulyPDF throws; a normal return raises
		// {true, outputpdf}.
		BA.runAsync(ba, this, EventName + "_finishedmergepdf",new Object[]{false,outputpdf}, new Callable<Object[]>() {
			public  Object[] call() throws Exception {
				XulyPDF(ba,EventName,listmappdfpageinput, outputpdf);
				return new Object[]{true,outputpdf};
			}

		});
	}

	/**
	 * Merges the listed pages, in list order, into one new PDF at outputpdf. Each entry is a map
	 * with "pathpdf", a 1-based "page" and "rotate" in degrees. Any exception closes the open files,
	 * deletes the unfinished output and propagates to the caller, so the async wrapper then reports
	 * its default false result.
	 */
	public void XulyPDF( BA ba,String EventName, ArrayList listmappdfpageinput,String outputpdf) throws Exception {

		// The document gets its page size page by page below, each size set before its newPage.
		Document document = new Document();
		FileOutputStream fos = new FileOutputStream(outputpdf);
		PdfReader reader1 = null;
		try {
		// The writer is bound to the document before open; full compression is switched on for the
		// output.
		PdfWriter writer = PdfWriter.getInstance(document, fos);
		writer.setFullCompression();
		document.open();
		for (int i = 0; i < listmappdfpageinput.size(); i++) {
				// A progress event with the 1-based index and the total is raised before each
				// page, from this background thread.
				ba.raiseEventFromDifferentThread(this,null,0,EventName+"_process",false,new Object[]{i+1,listmappdfpageinput.size()});
				Map.MyMap m = (Map.MyMap) listmappdfpageinput.get(i);
				String inputPdfFile1 = (String) m.get("pathpdf");
				// page and rotate are read through toString and parsed as ints.
				String iPageNumber = m.get("page").toString();
				String irotate = m.get("rotate").toString();
				// A new reader is opened for every entry, even when consecutive pages come from
				// the same file, and it is freed and closed after its page.
				reader1 = new PdfReader(inputPdfFile1);

				PdfImportedPage page3 = writer.getImportedPage(reader1, Integer.parseInt(iPageNumber));
				// getPageSizeWithRotation swaps width and height when the source page has its own
				// rotation.
				Rectangle rectPage = reader1.getPageSizeWithRotation(Integer.parseInt(iPageNumber));
				PdfContentByte cb = writer.getDirectContent();
				// place the imported page on a new page, transformed by the requested rotation
				if(Integer.parseInt(irotate) == 0 || Integer.parseInt(irotate) == 360) {
					document.setPageSize(rectPage);
					document.newPage();
					// 0 and 360 place the page with the identity matrix on a page the size of the
					// source.
					cb.addTemplate(page3, 1.0F, 0, 0, 1.0F, 0, 0);
				}
				if(Integer.parseInt(irotate) == 90) {

					document.setPageSize(new Rectangle(page3.getHeight(), page3.getWidth()));
					document.newPage();
					// For 90 the page size is swapped and the matrix maps (x, y) to (y, w - x),
					// with w the page width. The corner (0, 0) lands at (0, w) and (w, h) at (h,
					// 0), turning the content clockwise.
					cb.addTemplate(page3, 0, -1.0F, 1.0F, 0, 0, page3.getWidth());
				}
				if(Integer.parseInt(irotate) == 180) {
					document.setPageSize(rectPage);
					document.newPage();
					// For 180 the matrix maps (x, y) to (w - x, h - y) on a page of the same size.
					cb.addTemplate(page3, -1.0F, 0, 0, -1.0F, page3.getWidth(), page3.getHeight());
				}
				if(Integer.parseInt(irotate) == 270) {
					document.setPageSize(new Rectangle(page3.getHeight(), page3.getWidth()));
					document.newPage();
					// For 270 the matrix maps (x, y) to (h - y, x), so (0, 0) lands at (h, 0) and
					// the content turns counter-clockwise.
					cb.addTemplate(page3, 0, 1.0F, -1.0F, 0, page3.getHeight(), 0);
				}

				// freeReader writes what the writer still holds from this reader, so the reader
				// can be closed before the next entry.
				writer.freeReader(reader1);
				writer.flush();
				reader1.close();
		}
			// Closing the document finishes the PDF; the stream is then flushed and closed.
			document.close();
			fos.flush();
			fos.close();
		} catch (Exception e) {
			// On any failure the last reader and the stream are closed and the partial output is
			// deleted before the exception goes on to the caller.
			if (reader1 != null) reader1.close();
			fos.close();
			new java.io.File(outputpdf).delete();
			throw e;
		}
	}


/**
 * Adds a saved file to the gallery through filemanager and returns OK once the helper reports
 * back.
 */
public static class ResumableSub_Them_vao_gallery extends BA.ResumableSub {
public ResumableSub_Them_vao_gallery(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,String _tenfileadd) {
this.parent = parent;
this._tenfileadd = _tenfileadd;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
String _tenfileadd;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// A new filemanager replaces the one in mostCurrent before the gallery add.
mostCurrent._filemanager = new filemanager();
mostCurrent._filemanager._initialize(processBA);
// The file is looked up in starter.storageDir by name alone.
mostCurrent._filemanager.addFileToGallery(starter.storageDir,_tenfileadd);
// Waits for addtogallery_complete with no sender; the next resume returns OK.
Common.WaitFor("addtogallery_complete", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
Common.ReturnFromResumableSub(this,"OK");
return;

            default:
                break;
        }
    }
}
}
/**
 * Copies every path in _dauvao into the internal cache, then fills _pagelist (page mode) or
 * _filelist (file mode) with one map per entry and shows the matching panel.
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
// _dem numbers the source files, and every page of one file gets the same order value.
_dem = 0;
break;

case 4:
this.state = 11;
step3 = 1;
// An empty input list skips to state 11, where an empty _pagelist leaves the screen as it is.
limit3 = _dauvao.getSize()-1;
_i = 0;
this.state = 25;
break;

case 25:
this.state = 11;
if ((step3>0 && _i<=limit3) || (step3<0 && _i>=limit3)) this.state = 6;
break;

case 26:
this.state = 25;
_i = _i + 0 + step3;
break;

case 6:
this.state = 7;
_tenfiletmp = "";
_thumucfilegoc = "";
_tenfilegoc = "";
// the cache copy is named after the current time and the source path
_tenfiletmp = BA.NumberToString(DateTime.getNow())+_sanitizefilename(mostCurrent._mdlcolor._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i))+"/"+mostCurrent._mdlcolor._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)))));
_thumucfilegoc = mostCurrent._mdlcolor._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
_tenfilegoc = mostCurrent._mdlcolor._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
// Copies the source into the internal cache under the new name; the complete event gives the
// success flag in result[0].
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_thumucfilegoc,_tenfilegoc,File.getDirInternalCache(),_tenfiletmp));
this.state = 27;
return;
case 27:
this.state = 7;
// A failed copy skips the file with a message, as there is no cache file to read its pages from.
_success = (Boolean) result[0];
Common.LogImpl("23342347","Success: "+BA.ObjectToString(_success),0);
if (!_success) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Can not copy file "+_tenfilegoc+"!"),true);
this.state = 26;
break;
}
_docsotrang = new PDFRendererwrapper();
// The page count is read from the copy, which is opened once for all of its pages.
_docsotrang.Initialize(processBA,"",File.getDirInternalCache(),_tenfiletmp);
_mausacngaunhien = 0;
// Rnd returns a value from Black up to but not including White, that is -16777216 to -2, all with
// alpha FF. The result is an opaque color other than white, shared by every page of this file and
// used as the page card's background.
_mausacngaunhien = Common.Rnd(Colors.Black,Colors.White);
break;

case 7:
this.state = 10;
step14 = 1;
// The inner loop makes one entry per page, for indexes 0 to count - 1.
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
// size is the source file's size, not the copy's.
_mapthemvao.Put("size",File.Size(_thumucfilegoc,_tenfilegoc));
_mapthemvao.Put("order",_dem);
_mapthemvao.Put("numberpage",_docsotrang.getPageCount());
// currentpage is the zero-based page index this entry stands for.
_mapthemvao.Put("currentpage",_j);
// Entries are appended, so pages from earlier additions stay in front.
mostCurrent._pagelist.Add(_mapthemvao.getObject());
break;

case 10:
this.state = 26;
_dem++;
// The renderer is closed once all of this file's pages are listed.
_docsotrang.close();
break;

case 11:
this.state = 14;
// The page panel is shown only when the list holds at least one page.
if (mostCurrent._pagelist.getSize()>0) {
this.state = 13;
}
break;

case 13:
this.state = 14;
// Any progress dialog is hidden, the page panel replaces the mode chooser, and the recycler is
// rebuilt so it reflects the new list.
Common.ProgressDialogHide();
mostCurrent._pnl_filemode.setVisible(Common.False);
mostCurrent._pnl_pagemode.setVisible(Common.True);
mostCurrent._pnlmode.setVisible(Common.False);
mostCurrent._lblhowtouse.setVisible(Common.False);
_setuppagerecycler();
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
// Each file gets its map before the copy; a failed copy drops the map without adding it.
_mapthemvao = new Map();
_mapthemvao.Initialize();
_tenfiletmp = "";
_thumucfilegoc = "";
_tenfilegoc = "";
_tenfiletmp = BA.NumberToString(DateTime.getNow())+_sanitizefilename(mostCurrent._mdlcolor._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i))+"/"+mostCurrent._mdlcolor._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)))));
_thumucfilegoc = mostCurrent._mdlcolor._getparentpath(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
_tenfilegoc = mostCurrent._mdlcolor._getfilename(mostCurrent.activityBA,BA.ObjectToString(_dauvao.Get(_i)));
_mapthemvao.Put("filetmp",_tenfiletmp);
_mapthemvao.Put("folder",_thumucfilegoc);
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_thumucfilegoc,_tenfilegoc,File.getDirInternalCache(),_tenfiletmp));
this.state = 32;
return;
case 32:
this.state = 31;
_success = (Boolean) result[0];
Common.LogImpl("23342405","Success: "+BA.ObjectToString(_success),0);
if (!_success) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Can not copy file "+_tenfilegoc+"!"),true);
break;
}
_mapthemvao.Put("rotate",0);
_mapthemvao.Put("filename",_tenfilegoc);
_mapthemvao.Put("size",File.Size(_thumucfilegoc,_tenfilegoc));
_mapthemvao.Put("order",_dem);
_docsotrang = new PDFRendererwrapper();
_docsotrang.Initialize(processBA,"",File.getDirInternalCache(),_tenfiletmp);
// The page count comes from the cached copy.
_mapthemvao.Put("numberpage",_docsotrang.getPageCount());
_docsotrang.close();
_dem++;
// Appended, so files from earlier additions stay in front.
mostCurrent._filelist.Add(_mapthemvao.getObject());
break;

case 20:
this.state = 23;
if (mostCurrent._filelist.getSize()>0) {
this.state = 22;
}
break;

case 22:
this.state = 23;
// Same swap as in page mode, showing the file panel with a freshly built recycler.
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
 * Deletes a saved PDF and refreshes the saved-files list, logging any error.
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
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// Deletes the file, then reloads the saved list without rebuilding the view or switching tabs.
File.Delete(starter.storageDir,_filename);
Common.WaitFor("complete", processBA, this, _docdanhsachfile(Common.False,Common.False));
this.state = 7;
return;
case 7:
this.state = 6;
_listfileve = (List) result[0];
// _listfile_video has just been refilled by _docdanhsachfile, so a refresh of the adapter is
// enough.
mostCurrent._recycler_video.getAdapter2().NotifyDataSetChanged();
break;

case 5:
this.state = 6;
this.catchState = 0;
// Errors in the delete or the reload are logged, not shown.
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
            // catchState names the state that acts as the catch block; 0 means no try block is
            // active, so the exception is rethrown.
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
 * Asks the user to rate the app and acts on the button pressed.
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
// NEGATIVE below means the 1-4 star choice.
Common.Msgbox2Async(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!"),BA.ObjectToCharSequence("Rate app"),"5 Stars","Cancel","1-4 Stars",createTextIcon((TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),BA.ObjectToString(Common.Chr(0xF164)),24.0F,Colors.Blue),processBA,false);
// Waits for the answer; msgbox_result delivers the button code in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 10;
// Each outcome is tested in turn: POSITIVE opens the store, NEGATIVE asks for feedback and CANCEL
// calls _handlelowrating.
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
// open the app's page in the store
_market = new IntentWrapper();
_uri = "";
// The store page is opened for this app's own package.
_uri = "market://details?id="+B4AApplication.getPackageName();
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,_market.getObject());
break;

case 8:
this.state = 9;
this.catchState = 0;
// Failing to start the store intent only shows a toast.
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
// mdlcolor._senduserfeedback gets a subject with the app's label and a short body.
mostCurrent._mdlcolor._senduserfeedback(mostCurrent.activityBA,"Suggestion for "+B4AApplication.getLabelName(),"Need improve....");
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

/**
 * Runs the page-selected handler as a resumable state machine. Selecting page 1 asks for storage
 * permission below SDK 29, then reloads the file list; any other position only logs.
 */
public static class ResumableSub_TabStrip1_PageSelected extends BA.ResumableSub {
String _permission = "";
boolean _result = false;
List _listfileve = null;
main parent;
int _position;

public ResumableSub_TabStrip1_PageSelected(main parent,int _position) {
this.parent = parent;
this._position = _position;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        // Try block, errors go to state 13
                        state = 14;
                        catchState = 13;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        catchState = 13;
                        Common.LogImpl("21966086", "Doc file o day nhe", 0);
                        continue;
                    case 4:
                        state = 11;
                        if (_position == 1) {
                            // From SDK 29 the storage folder is the app's own and needs no permission.
                            state = Phone.getSdkVersion() < 29 ? 6 : 10;
                        }
                        continue;
                    case 6:
                        state = 7;
                        // Asks for the permission; the answer comes back as
                        // activity_permissionresult and is read in state 15.
                        main._rp.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 15;
                        break;
                    case 7:
                        state = 10;
                        if (!_result) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("No permission!"), true);
                        // Without the permission the activity is closed.
                        main.mostCurrent._activity.Finish();
                        break;
                    case 10:
                        state = 11;
                        // _docdanhsachfile(true, true) is awaited through its "complete" event. Its
                        // first result is stored in state 16, and the code never reads it.
                        Common.WaitFor("complete", main.processBA, this, main._docdanhsachfile(true, true));
                        state = 16;
                        break;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        catchState = 0;
                        continue;
                    case 14:
                        state = -1;
                        catchState = 0;
                        continue;
                    case 15:
                        // Activity_PermissionResult (Permission, Result)
                        state = 7;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 16:
                        state = 11;
                        _listfileve = (List) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            main.processBA.setLastException(e);
        }
    }
}
}

/**
 * Renames <old>.pdf to <new>.pdf inside starter.storageDir, reloads the list, refreshes the
 * recycler, and always hides the keyboard at the end.
 */
public static class ResumableSub_RenameFileFix_HERE extends BA.ResumableSub {
List _listfileve = null;
Phone _ph = null;
main parent;
String _tenfilecu;
String _tenfilemoi;

public ResumableSub_RenameFileFix_HERE(main parent,String _tenfilecu,String _tenfilemoi) {
this.parent = parent;
this._tenfilecu = _tenfilecu;
this._tenfilemoi = _tenfilemoi;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        // Rename only when the new name differs and is not blank
                        state = 10;
                        if (!_tenfilemoi.equals(_tenfilecu) && _tenfilemoi.trim().length() > 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 9;
                        catchState = 8;
                        state = 6;
                        continue;
                    case 6:
                        state = 9;
                        catchState = 8;
                        // Both names get .pdf appended, so renaming report to summary moves
                        // report.pdf to summary.pdf inside starter.storageDir.
                        main._renamefile(starter.storageDir, _tenfilecu + ".pdf", starter.storageDir, _tenfilemoi + ".pdf");
                        // Sleep(0) yields to the message queue once before the list is reloaded in
                        // state 11.
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 11;
                        break;
                    case 8:
                        state = 9;
                        catchState = 0;
                        Common.LogImpl("2458762", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
                        continue;
                    case 9:
                        state = 10;
                        catchState = 0;
                        continue;
                    case 10:
                        state = -1;
                        _ph = new Phone();
                        // State 10 is reached on every path, including when the rename was
                        // skipped.
                        Phone.HideKeyboard(main.mostCurrent._activity);
                        continue;
                    case 11:
                        state = 9;
                        // The reload is awaited, then the adapter is refreshed from the refilled
                        // list.
                        Common.WaitFor("complete", main.processBA, this, main._docdanhsachfile(false, false));
                        state = 12;
                        break;
                    case 12:
                        state = 9;
                        _listfileve = (List) result[0];
                        main.mostCurrent._recycler_video.getAdapter2().NotifyDataSetChanged();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            main.processBA.setLastException(e);
        }
    }
}
}

/**
 * Handles the end of a merge: on success it registers the output with the gallery and resets the
 * merge screen, on failure it shows an error.
 */
public static class ResumableSub_mergepdf_finishedmergepdf extends BA.ResumableSub {
String _xopn = "";
main parent;
boolean _thanhcong;
String _tenfilexuat;

public ResumableSub_mergepdf_finishedmergepdf(main parent,boolean _thanhcong,String _tenfilexuat) {
this.parent = parent;
this._thanhcong = _thanhcong;
this._tenfilexuat = _tenfilexuat;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = 1;
                continue;
            case 1:
                state = 6;
                // The flag comes from InitializeAsyncXuLyPDF: true after a normal XulyPDF return,
                // false when it threw.
                if (_thanhcong) {
                    state = 3;
                    continue;
                }
                state = 5;
                continue;
            case 3:
                state = 6;
                Common.LogImpl("25242882", "Da meger xong che do filemode +Phai them vao gallery nua nhe" + BA.ObjectToString(_thanhcong), 0);
                // Only the output's file name is handed on, since the gallery add looks it up in
                // starter.storageDir.
                Common.WaitFor("complete", main.processBA, this, main._them_vao_gallery(main.getFileName(_tenfilexuat)));
                state = 7;
                break;
            case 5:
                state = 6;
                // A failed merge shows the error dialog.
                main._showdialogresult("error", "Sorry app can not merge PDF. Can you try again??", 0);
                continue;
            case 6:
                state = -1;
                continue;
            case 7:
                state = 6;
                _xopn = (String) result[0];
                // After the gallery add the progress UI is reset and hidden, and a toast names the
                // output path.
                main.mostCurrent._lblphantrammerging.setText(BA.ObjectToCharSequence(""));
                main.mostCurrent._phantrammerging.setProgress(0);
                main.mostCurrent._pnlshowmerging.setVisible(false);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull merging PDF\nMerged PDF is saved in " + _tenfilexuat), true);
                // Tab 1 is My PDF, the saved-files tab; a page change to it raises
                // TabStrip1_PageSelected, whose position 1 branch reloads the saved list.
                main.mostCurrent._tabstrip1.ScrollTo(1, true);
                // Clears both lists and shows the mode chooser again.
                main._resetmergeview();
                continue;
            default:
                continue;
        }
        return;
    }
}
}

/**
 * Fetches the online config once at start and may offer a replacement app and a promoted app.
 */
public static class ResumableSub_LoadConfigOnline extends BA.ResumableSub {
httpjob _j = null;
String _urlload = "";
JSONParser _parser = null;
Map _root = null;
Map _mapappthaythe = null;
String _hasreplaceapp = "";
String _id = "";
String _title = "";
int _result = 0;
IntentWrapper _market = null;
String _uri = "";
Map _appquangba = null;
String _hasnewapp = "";
main parent;

public ResumableSub_LoadConfigOnline(main parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        state = 1;
                        // The job's target is this class, so its jobdone event can reach the
                        // WaitFor below.
                        _j = new httpjob();
                        _j._initialize(main.processBA, "loadconfig", main.getObject());
                        // The request names the app by package and version code as query
                        // parameters.
                        _urlload = "http://appconfig.example/android/config.php?app=" + B4AApplication.getPackageName()
                                + "&version=" + BA.NumberToString(B4AApplication.getVersionCode());
                        _j._download(_urlload);
                        // The timeout is set after _download, which creates the request object;
                        // 5000 is in milliseconds.
                        _j._getrequest().setTimeout(5000);
                        // The job itself is the sender; jobdone hands it back in result[0], read
                        // in state 27.
                        Common.WaitFor("jobdone", main.processBA, this, _j);
                        state = 27;
                        break;
                    case 1:
                        state = 26;
                        // A failed job skips the parsing and goes straight to releasing the job in
                        // state 26.
                        if (_j._success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 25;
                        catchState = 24;
                        state = 6;
                        continue;
                    case 6:
                        state = 7;
                        catchState = 24;
                        _parser = new JSONParser();
                        // The reply must be a JSON object holding the maps mapappthaythe and
                        // appquangba; a parse error jumps to state 24 and on to the release.
                        _parser.Initialize(_j._getstring());
                        _root = new Map();
                        _root = _parser.NextObject();
                        _mapappthaythe = new Map();
                        _mapappthaythe = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("mapappthaythe"));
                        _hasreplaceapp = BA.ObjectToString(_mapappthaythe.Get("hasreplaceapp"));
                        _id = BA.ObjectToString(_mapappthaythe.Get("id"));
                        _title = BA.ObjectToString(_mapappthaythe.Get("title"));
                        continue;
                    case 7:
                        state = 14;
                        // The flag is compared as lower-case text, so true, True and TRUE all
                        // count.
                        if (_hasreplaceapp.toLowerCase().equals("true")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // A single OK button; POSITIVE opens the store page of the app named by
                        // id.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_title), BA.ObjectToCharSequence("Update app"), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 28;
                        break;
                    case 10:
                        state = 13;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        // Open the replacement app in the store
                        state = 13;
                        _market = new IntentWrapper();
                        _uri = "";
                        _uri = "market://details?id=" + _id;
                        _market.Initialize(_market.ACTION_VIEW, _uri);
                        Common.StartActivity(main.processBA, _market.getObject());
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 15;
                        _appquangba = new Map();
                        _appquangba = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("appquangba"));
                        // _id and _title are reused for the second map, replacing the values from
                        // the first.
                        _id = BA.ObjectToString(_appquangba.Get("id"));
                        _hasnewapp = BA.ObjectToString(_appquangba.Get("hasnewapp"));
                        _title = BA.ObjectToString(_appquangba.Get("title"));
                        continue;
                    case 15:
                        state = 22;
                        if (_hasnewapp.toLowerCase().equals("true")) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 18;
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_title), BA.ObjectToCharSequence("Promotion App"), "OK", "Cancel", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 29;
                        break;
                    case 18:
                        state = 21;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        // Open the promoted app in the store
                        state = 21;
                        _market = new IntentWrapper();
                        _uri = "";
                        _uri = "market://details?id=" + _id;
                        _market.Initialize(_market.ACTION_VIEW, _uri);
                        Common.StartActivity(main.processBA, _market.getObject());
                        continue;
                    case 21:
                        state = 22;
                        continue;
                    case 22:
                        state = 25;
                        continue;
                    case 24:
                        state = 25;
                        catchState = 0;
                        continue;
                    case 25:
                        state = 26;
                        catchState = 0;
                        continue;
                    case 26:
                        state = -1;
                        _j._release();
                        // Releases the job and returns XONG, which ResumableSub_Activity_Create
                        // reads as a String.
                        Common.ReturnFromResumableSub(this, "XONG");
                        break;
                    case 27:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 28:
                        state = 10;
                        _result = (Integer) result[0];
                        continue;
                    case 29:
                        state = 18;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            main.processBA.setLastException(e);
        }
    }
}
}

/**
 * Reads the tapped delete icon's entry and hands its name to the notification dialog's delete
 * prompt.
 */
public static class ResumableSub_lbldelete_click extends BA.ResumableSub {
LabelWrapper _lblrename = null;
String _filename = "";
int _result = 0;
main parent;

public ResumableSub_lbldelete_click(main parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                // The clicked label carries the file entry in its tag
                state = 1;
                _lblrename = new LabelWrapper();
                _lblrename = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
                // The delete icon's tag is the saved file entry; its fm field is the file name.
                _filename = ((filemanager._filenamedate) _lblrename.getTag()).fm;
                main.mostCurrent._notificationdialog._dialog_xoafile(_filename);
                break;
            case 1:
                state = 4;
                if (_result == DialogResponse.POSITIVE) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                continue;
            case 4:
                state = -1;
                continue;
            case 5:
                state = 1;
                _result = (Integer) result[0];
                continue;
            default:
                continue;
        }
        return;
    }
}
}

/**
 * Sets up ads in order: the helper, the ads SDK, then banner, interstitial and open ad, and
 * returns OK a second later.
 */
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
// The ad helper is initialised before anything else in this sub.
parent.mostCurrent._adshelper._initialize(parent.processBA);
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// Waits for mobileads_ready from the object returned by Initialize.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", parent.processBA, this, (Object)(_m.Initialize(parent.processBA)));
this.state = 1;
return;
case 1:
// Runs once the ads SDK reports it is ready
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("27471108","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_codebannerid = parent.mostCurrent._adshelper.readAdId("r9vP53cQiQjY6A1njE7lKmj30wfBCg4OIN5w6VL3gNEaqbT/wciLYI45gr43gUqSaCA+FJpVOQQ6ChRq72osuXwwef30Ad+k","0821");
_codeiadid = parent.mostCurrent._adshelper.readAdId("h96P+qgVzz9Lk1i5BHPQPu0SRjKahsarLLEpdPOaS3nRTzpCpJH7me0xr7+eGhXrralTc9M+fOyeFRhtnjgioBACJ+00Ogs6","0821");
_codeopenadsid = parent.mostCurrent._adshelper.readAdId("68Gadn9uZZ033MfjD1YsxSsDTc/KQkP1lpJcn5zHVM1RXdioVfO17tr6tI9+c8ktbsm00/7a41LUTfFIinCshxjy7sXK9u4y","0821");
// The banner uses the prefix BannerAdFixedSize, whose handlers only log.
parent.mostCurrent._mybanner.Initialize2(parent.mostCurrent.activityBA,"BannerAdFixedSize",_codebannerid,parent.mostCurrent._mybanner.SIZE_BANNER);
// Banner centred horizontally, just below the title label
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._mybanner.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(320)))/(double)2)),(int) (parent.mostCurrent._lbl_titleappmain.getTop()+parent.mostCurrent._lbl_titleappmain.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
parent.mostCurrent._mybanner.LoadAd();
// The prefix iad links the interstitial to the _iad_ handlers, and loading starts now so
// _showadifready can find one ready.
parent.mostCurrent._myinterstitial.Initialize(parent.mostCurrent.activityBA,"iad",_codeiadid);
parent.mostCurrent._myinterstitial.LoadAd(parent.mostCurrent.activityBA);
// The open ad is shown through the helper with the prefix OpenAd.
parent.mostCurrent._adshelper.showAd(_codeopenadsid,parent.getObject(),"OpenAd");
// A one-second pause before the sub returns OK to ResumableSub_Activity_Create.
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
/**
 * Turns a picker result into files added to the lists. From SDK 29 each returned URI goes through
 * _addtolist; below that each returned path goes through _checkpassvathemvaolist. Every path ends
 * with ReturnFromResumableSub.
 */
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
// -1 is RESULT_OK; any other code, such as a cancelled picker, ends the sub with Null.
if (_args[0].equals(-1)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_i = new IntentWrapper();
_i = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _i.getObject());
_uris = new List();
_uris.Initialize();
_clipdata = new JavaObject();
// getClipData returns null when one document was picked; the wrapper then reports not initialised
// and the intent data is used instead.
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
// Each clip item's URI is added in order.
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
// URIs are handled one at a time: each copy and password check finishes before the next starts.
Common.WaitFor("complete", parent.processBA, this, main._addtolist(BA.ObjectToString(_uris.Get(_j))));
this.state = 47;
return;

case 19:
this.state = 20;
Common.LogImpl("22621486", "Da lay xong san sang o day", 0);
// The progress dialog is hidden once every URI has been handled.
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
// The second argument is the result intent, wrapped so its extras can be read.
_ntt = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[1]);
break;

case 26:
this.state = 31;
this.catchState = 30;
this.state = 28;
break;

case 28:
// Older versions pass the chosen paths as a string list extra
this.state = 31;
this.catchState = 30;
// A missing extra gives null, which leaves the list wrapper uninitialised and sends the flow to
// state 39.
_dsfile = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _ntt.RunMethod("getStringArrayListExtra", (Object[]) new String[]{"paths"}));
break;

case 30:
this.state = 31;
this.catchState = 0;
// If reading the extra throws, the sub logs and ends with Null.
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
// Each path is split into name and parent folder and checked one after another.
Common.WaitFor("complete", parent.processBA, this, main._checkpassvathemvaolist(main.getFileName(_filethem), main.getParentPath(_filethem)));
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
           if (catchState == 0) 
               throw e;
           state = catchState;
           parent.processBA.setLastException(e);
        }
    }
}
}
/**
 * Reloads the saved PDFs of starter.storageDir into _listfile_video and, when asked, rebuilds the
 * saved-files view; the list read from storage is the return value.
 */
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
// The dialog helper is reset and the saved list emptied before reading, so repeated loads do not
// duplicate entries.
parent.mostCurrent._notificationdialog.resetView();
parent.mostCurrent._listfile_video.Initialize();
// filemanager.listFiles reads starter.storageDir; its complete event gives a list of _filenamedate
// entries in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, (Object)(parent.mostCurrent._filemanager.listFiles(starter.storageDir,anywheresoftware.b4a.keywords.Common.False)));
this.state = 30;
return;
case 30:
this.state = 4;
_listfileve = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 4:
this.state = 13;
// An uninitialised result is replaced by an empty list so the size checks below work.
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
// Without rebuildView the caller only needs the refilled _listfile_video and refreshes its own
// adapter.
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
parent.mostCurrent._pnl_listfile_video.RemoveAllViews();
// An empty folder shows the layout_emty layout instead of a recycler.
parent.mostCurrent._pnl_listfile_video.LoadLayout("layout_emty",parent.mostCurrent.activityBA);
break;

case 20:
this.state = 21;
parent.mostCurrent._pnl_listfile_video.RemoveAllViews();
// A fresh recycler with the Recycler_video prefix binds the refilled list.
_setuprecyclerview(parent.mostCurrent._recycler_video,"Recycler_video",parent.mostCurrent._pnl_listfile_video);
break;

case 21:
this.state = 24;
if (_chuyentab) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
// The tab switch happens only when there are files to show.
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
parent.mostCurrent._notificationdialog.showDialog();
// The list goes back to the waiter through complete; after an exception the sub ends through state
// -1 and returns null instead.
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

    /**
     * Opens a PDF picker: the system document picker from SDK 29, or the storage permission
     * request followed by the file picker below that.
     */
    public static class ResumableSub_cmd_selectfiles_Click extends BA.ResumableSub {
        Phone _ph = null;
        JavaObject _nt = null;
        String _permission = "";
        boolean _result = false;
        main parent;

        public ResumableSub_cmd_selectfiles_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _ph = new Phone();
                        continue;
                    case 1:
                        state = 10;
                        // Android 10 and later use the system document picker
                        if (Phone.getSdkVersion() >= 29) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 10;
                        _nt = new JavaObject();
                        _nt.InitializeContext(main.processBA);
                        // The toast tells the user how to pick several files in the system picker.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Long click to select multi files"), true);
                        // The document picker's result comes back as _ion_event.
                        main._startintentforresult((IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                                (Intent) _nt.RunMethod("openmultifiles", (Object[]) Common.Null)));
                        continue;
                    case 5:
                        state = 6;
                        main._rp.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 11;
                        break;
                    case 6:
                        state = 9;
                        if (!_result) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("No permission!"), true);
                        main.mostCurrent._activity.Finish();
                        break;
                    case 9:
                        state = 10;
                        // The app folder under the external root is made before the picker opens;
                        // the picker's paths also come back to _ion_event.
                        File.MakeDir(File.getDirRootExternal(), starter.appFolder);
                        main._openfilefromintent();
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 6;
                        _permission = (String) os[0];
                        _result = (Boolean) os[1];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Asks for confirmation and clears the page list on Yes.
     */
    public static class ResumableSub_cmd_removelistpagemode_Click extends BA.ResumableSub {
        int _result = 0;
        main parent;

        public ResumableSub_cmd_removelistpagemode_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    // Font Awesome glyph 61527 is drawn in red as the dialog icon.
                                    TypefaceWrapper fontAwesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                            TypefaceWrapper.getFONTAWESOME());
                                    String icon = BA.ObjectToString(Common.Chr(61527));
                                    // The buttons are Yes as positive and Cancel; only Yes clears
                                    // the list.
                                    Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to clear PDF page list?"),
                                            BA.ObjectToCharSequence("Clear List?"), "Yes", "Cancel", "",
                                            main.createTextIcon(fontAwesome, icon, 30.0F, Colors.Red),
                                            main.processBA, false);
                                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                                    state = 11;
                                    break;
                                }
                            case 1:
                                state = 10;
                                if (_result == DialogResponse.POSITIVE) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                continue;
                            case 4:
                                state = 9;
                                catchState = 8;
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                catchState = 8;
                                main.mostCurrent._pagelist.Clear();
                                // The page panel stays visible and the cached copies are kept.
                                main.mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
                                continue;
                            case 8:
                                state = 9;
                                catchState = 0;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                continue;
                            case 10:
                                state = -1;
                                continue;
                            case 11:
                                state = 1;
                                _result = (Integer) os[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Twin of the page list clear for the file list, run only when the list has files.
     */
    public static class ResumableSub_cmd_removelistfilemode_Click extends BA.ResumableSub {
        int _result = 0;
        main parent;

        public ResumableSub_cmd_removelistfilemode_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 14;
                                // With no files there is nothing to clear and no dialog appears.
                                if (main.mostCurrent._filelist.getSize() >= 1) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    TypefaceWrapper fontAwesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                            TypefaceWrapper.getFONTAWESOME());
                                    String icon = BA.ObjectToString(Common.Chr(61527));
                                    Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to clear PDF file list?"),
                                            BA.ObjectToCharSequence("Clear List?"), "Yes", "Cancel", "",
                                            main.createTextIcon(fontAwesome, icon, 30.0F, Colors.Red),
                                            main.processBA, false);
                                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                                    state = 15;
                                    break;
                                }
                            case 4:
                                state = 13;
                                if (_result == DialogResponse.POSITIVE) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                catchState = 11;
                                state = 9;
                                continue;
                            case 9:
                                state = 12;
                                catchState = 11;
                                main.mostCurrent._filelist.Clear();
                                main.mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
                                continue;
                            case 11:
                                state = 12;
                                catchState = 0;
                                continue;
                            case 12:
                                state = 13;
                                catchState = 0;
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = -1;
                                continue;
                            case 15:
                                state = 4;
                                _result = (Integer) os[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Moves a file from one 1-based position to another, read from the two dialog fields, after
     * bounds checks.
     */
    public static class ResumableSub_cmd_movetoolfilemode_Click extends BA.ResumableSub {
        Object _sf = null;
        PanelWrapper _pnl = null;
        int _res = 0;
        int _oldposition = 0;
        int _newposition = 0;
        Phone _phone1 = null;
        Object _value = null;
        main parent;

        public ResumableSub_cmd_movetoolfilemode_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 18;
                                // Moving needs at least two files.
                                if (main.mostCurrent._filelist.getSize() >= 2) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                _sf = main.mostCurrent._customlayoutdialog.ShowAsync("Move position",
                                        "OK", "Cancel", "", main.mostCurrent.activityBA,
                                        (Bitmap) Common.Null, true);
                                main.mostCurrent._customlayoutdialog.SetSize(Common.PerXToCurrent(100.0F,
                                        main.mostCurrent.activityBA), Common.DipToCurrent(300));
                                Common.WaitFor("dialog_ready", main.processBA, this, _sf);
                                state = 19;
                                break;
                            case 4:
                                state = 17;
                                if (_res == DialogResponse.POSITIVE) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 16;
                                catchState = 15;
                                state = 9;
                                continue;
                            case 9:
                                // positions are entered 1-based
                                state = 10;
                                catchState = 15;
                                // Text that is not a number throws here and jumps to state 15,
                                // which only hides the keyboard.
                                _oldposition = (int) (Double.parseDouble(main.mostCurrent._dialogfirstname.getText())
                                        - 1.0);
                                _newposition = (int) (Double.parseDouble(main.mostCurrent._dialoglastname.getText())
                                        - 1.0);
                                continue;
                            case 10:
                                state = 13;
                                // Either value above the list size, or a position before the
                                // first, sends the flow to the error message.
                                if (!(Double.parseDouble(main.mostCurrent._dialoglastname.getText())
                                        > main.mostCurrent._filelist.getSize() || _newposition < 0)) {
                                    if (!(Double.parseDouble(main.mostCurrent._dialogfirstname.getText())
                                            > main.mostCurrent._filelist.getSize() || _oldposition < 0)) {
                                        // Both positions are valid, so the flow goes on in state
                                        // 13 and does the move.
                                        continue;
                                    }
                                }
                                // Invalid input goes to state 12, which shows the error and ends
                                // the sub; no wait is pending, so state 13 does not run after it.
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                _phone1 = new Phone();
                                Common.DoEvents();
                                Phone.HideKeyboard(main.mostCurrent._activity);
                                Common.DoEvents();
                                Common.LogImpl("27340071", "Dau vao khogn chinh xach", 0);
                                main._showdialogresult("error",
                                        "Position is not corrected!", 1);
                                break;
                            case 13:
                                state = 16;
                                // Moving 1 to 3 in [A, B, C] gives old 0 and new 2: removing A
                                // leaves [B, C], and inserting at 2 gives [B, C, A].
                                _value = main.mostCurrent._filelist.Get(_oldposition);
                                main.mostCurrent._filelist.RemoveAt(_oldposition);
                                main.mostCurrent._filelist.InsertAt(_newposition,
                                        _value);
                                main.mostCurrent._recycler_filemode.getAdapter2()
                                        .NotifyItemMoved(_oldposition, _newposition);
                                // The full refresh after NotifyItemMoved rebinds every card,
                                // renumbering the titles.
                                main.mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
                                Common.LogImpl("27340083", "Da thay doi1", 0);
                                _phone1 = new Phone();
                                Common.DoEvents();
                                Phone.HideKeyboard(main.mostCurrent._activity);
                                Common.DoEvents();
                                continue;
                            case 15:
                                state = 16;
                                catchState = 0;
                                _phone1 = new Phone();
                                Common.DoEvents();
                                Phone.HideKeyboard(main.mostCurrent._activity);
                                Common.DoEvents();
                                continue;
                            case 16:
                                state = 17;
                                catchState = 0;
                                _phone1 = new Phone();
                                Common.DoEvents();
                                Phone.HideKeyboard(main.mostCurrent._activity);
                                Common.DoEvents();
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = -1;
                                continue;
                            case 19:
                                {
                                    state = 4;
                                    _pnl = (PanelWrapper) os[0];
                                    _pnl.LoadLayout("xml_dialog", main.mostCurrent.activityBA);
                                    // TYPE_CLASS_NUMBER makes the fields accept numbers, so the soft
                                    // keyboard offers digits. This does not guarantee that the
                                    // text will parse.
                                    main.mostCurrent._dialogfirstname.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                    main.mostCurrent._dialoglastname.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                    main.mostCurrent._dialogfirstname.getEditText().RequestFocus();
                                    Common.WaitFor("dialog_result", main.processBA, this, _sf);
                                    state = 20;
                                    break;
                                }
                            case 20:
                                state = 4;
                                _res = (Integer) os[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    // Asks for a page range (first-last) and removes those entries from the file mode list.
    public static class ResumableSub_cmd_deleterangefilemodemain_Click extends BA.ResumableSub {
        int limit34;
        int step34;
        Object _sf = null;
        PanelWrapper _pnl = null;
        int _res = 0;
        boolean _isvalid = false;
        String _trangdau = "";
        String _trangsau = "";
        int _i = 0;
        Phone _phone1 = null;
        main parent;

        public ResumableSub_cmd_deleterangefilemodemain_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                {
                                    state = 41;
                                    if (main.mostCurrent._filelist.getSize()
                                            >= 1) {
                                        state = 3;
                                    }
                                    continue;
                                }
                            case 3:
                                {
                                    state = 4;
                                    _sf = main.mostCurrent._customlayoutdialog.ShowAsync("Remove Range Files PDF: (ex: 2-8)",
                                            "OK", "Cancel", "", main.mostCurrent.activityBA,
                                            (Bitmap) Common.Null, true);
                                    main.mostCurrent._customlayoutdialog.SetSize(Common.PerXToCurrent(100.0F,
                                            main.mostCurrent.activityBA), Common.DipToCurrent(300));
                                    Common.WaitFor("dialog_ready", main.processBA, this, _sf);
                                    state = 42;
                                    break;
                                }
                            case 4:
                                {
                                    state = 40;
                                    if (_res == DialogResponse.POSITIVE) {
                                        state = 6;
                                    }
                                    continue;
                                }
                            case 6:
                                state = 7;
                                // _isvalid starts false; only the branch that passes every check
                                // sets it.
                                _isvalid = false;
                                continue;
                            case 7:
                                {
                                    state = 30;
                                    // Both fields must be numbers; otherwise the flow goes to
                                    // state 29 and the error message.
                                    if (Common.IsNumber(main.mostCurrent._dialogfirstname.getText())) {
                                        if (Common.IsNumber(main.mostCurrent._dialoglastname.getText())) {
                                            state = 9;
                                            continue;
                                        }
                                    }
                                    state = 29;
                                    continue;
                                }
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 27;
                                catchState = 26;
                                state = 12;
                                continue;
                            case 12:
                                {
                                    state = 13;
                                    catchState = 26;
                                    _trangdau = "";
                                    _trangsau = "";
                                    _trangdau = main.mostCurrent._dialogfirstname.getText();
                                    _trangsau = main.mostCurrent._dialoglastname.getText();
                                    continue;
                                }
                            case 13:
                                state = 24;
                                // A first value above the last is rejected.
                                if (Double.parseDouble(_trangdau) > Double.parseDouble(_trangsau)) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 24;
                                _isvalid = false;
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                {
                                    state = 23;
                                    // The range must lie within 1 to the number of files.
                                    if (Double.parseDouble(_trangsau)
                                            > main.mostCurrent._filelist.getSize()
                                            || Double.parseDouble(_trangdau) < 1.0) {
                                        state = 20;
                                        continue;
                                    }
                                    state = 22;
                                    continue;
                                }
                            case 20:
                                state = 23;
                                _isvalid = false;
                                continue;
                            case 22:
                                state = 23;
                                _isvalid = true;
                                continue;
                            case 23:
                                state = 24;
                                continue;
                            case 24:
                                state = 27;
                                continue;
                            case 26:
                                state = 27;
                                catchState = 0;
                                _isvalid = false;
                                continue;
                            case 27:
                                state = 30;
                                catchState = 0;
                                continue;
                            case 29:
                                state = 30;
                                _isvalid = false;
                                continue;
                            case 30:
                                state = 39;
                                if (_isvalid) {
                                    state = 32;
                                    continue;
                                }
                                state = 38;
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 36;
                                step34 = 1;
                                // The loop runs last - first + 1 times, so 2 to 4 gives limit 2
                                // and three removals at index 1.
                                limit34 = (int) (Double.parseDouble(_trangsau) - Double.parseDouble(_trangdau));
                                _i = 0;
                                state = 44;
                                continue;
                            case 35:
                                {
                                    state = 45;
                                    // Pages are 1-based; each removal shifts the rest down to the same index.
                                    main.mostCurrent._filelist.RemoveAt((int) (Double.parseDouble(_trangdau)
                                            - 1.0));
                                    continue;
                                }
                            case 36:
                                {
                                    state = 39;
                                    // One refresh after all removals, then the keyboard is hidden.
                                    main.mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
                                    Common.DoEvents();
                                    _phone1 = new Phone();
                                    Common.DoEvents();
                                    Common.DoEvents();
                                    Phone.HideKeyboard(main.mostCurrent._activity);
                                    Common.DoEvents();
                                    Common.DoEvents();
                                    continue;
                                }
                            case 38:
                                {
                                    state = 39;
                                    // Invalid input shows the error dialog and changes nothing.
                                    main._showdialogresult("error",
                                            "Range is not corrected!", 1);
                                    Common.LogImpl("27405631", "Bao loi so trang o day", 0);
                                    _phone1 = new Phone();
                                    Common.DoEvents();
                                    Phone.HideKeyboard(main.mostCurrent._activity);
                                    Common.DoEvents();
                                    continue;
                                }
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = -1;
                                continue;
                            case 42:
                                {
                                    state = 4;
                                    _pnl = (PanelWrapper) os[0];
                                    _pnl.LoadLayout("xml_dialog", main.mostCurrent.activityBA);
                                    main.mostCurrent._dialogfirstname.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                    main.mostCurrent._dialoglastname.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                    main.mostCurrent._dialogfirstname.getEditText().RequestFocus();
                                    Common.WaitFor("dialog_result", main.processBA, this, _sf);
                                    state = 43;
                                    break;
                                }
                            case 43:
                                state = 4;
                                _res = (Integer) os[0];
                                continue;
                            case 44:
                                state = 36;
                                if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {
                                    state = 35;
                                }
                                continue;
                            case 45:
                                state = 44;
                                _i = _i + 0 + step34;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    // Parses "first-last" and returns a map with both bounds, or Null when the range is invalid.
    public static class ResumableSub_Checkrange extends BA.ResumableSub {
        String _tmpdauvao = "";
        String _trangdau = "";
        String _trangsau = "";
        Map _maptmp = null;
        main parent;
        String _dauvao;

        public ResumableSub_Checkrange(main parent, String _dauvao) {
            this.parent = parent;
            this._dauvao = _dauvao;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 30;
                                // Text without a hyphen is rejected at once.
                                if (_dauvao.contains("-")) {
                                    state = 3;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 3:
                                state = 4;
                                _tmpdauvao = "";
                                // The number test runs on the text with every hyphen removed, so
                                // 2-8 becomes 28 and passes.
                                _tmpdauvao = _dauvao.replace("-", "");
                                continue;
                            case 4:
                                state = 27;
                                if (Common.IsNumber(_tmpdauvao)) {
                                    state = 6;
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 24;
                                catchState = 23;
                                state = 9;
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    catchState = 23;
                                    _trangdau = "";
                                    _trangsau = "";
                                    // Only the first two parts are used. Text such as 2- splits
                                    // into one part, so reading part 1 throws and catch state 23
                                    // returns Null; -5 gives an empty first part whose parse
                                    // throws the same way.
                                    _trangdau = Regex.Split("\\-", _dauvao)[0];
                                    _trangsau = Regex.Split("\\-", _dauvao)[1];
                                    continue;
                                }
                            case 10:
                                state = 21;
                                // A first page above the last returns Null.
                                if (Double.parseDouble(_trangdau) > Double.parseDouble(_trangsau)) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 21;
                                Common.ReturnFromResumableSub(this, Common.Null);
                                break;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                {
                                    state = 20;
                                    // Bounds are checked against _pagelist, from 1 to its size, so
                                    // 2-8 on a five-page list returns Null.
                                    if (Double.parseDouble(_trangsau)
                                            > main.mostCurrent._pagelist.getSize()
                                            || Double.parseDouble(_trangdau) < 1.0) {
                                        state = 17;
                                        continue;
                                    }
                                    state = 19;
                                    continue;
                                }
                            case 17:
                                state = 20;
                                Common.ReturnFromResumableSub(this, Common.Null);
                                break;
                            case 19:
                                {
                                    state = 20;
                                    _maptmp = new Map();
                                    _maptmp.Initialize();
                                    // The bounds are stored as the strings the user typed.
                                    _maptmp.Put("trangdau", _trangdau);
                                    _maptmp.Put("trangsau", _trangsau);
                                    Common.ReturnFromResumableSub(this, _maptmp);
                                    break;
                                }
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 24;
                                continue;
                            case 23:
                                state = 24;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, Common.Null);
                                break;
                            case 24:
                                state = 27;
                                catchState = 0;
                                continue;
                            case 26:
                                state = 27;
                                Common.ReturnFromResumableSub(this, Common.Null);
                                break;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                Common.ReturnFromResumableSub(this, Common.Null);
                                break;
                            case 30:
                                state = -1;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs the password check in the background and returns its boolean.
     */
    public static class ResumableSub_CheckPDFisValid extends BA.ResumableSub {
        JavaObject _nativeme = null;
        boolean _valid = false;
        String _tenfile = "";
        main parent;
        String _dauvao;

        public ResumableSub_CheckPDFisValid(main parent, String _dauvao) {
            this.parent = parent;
            this._dauvao = _dauvao;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        {
                            state = -1;
                            _nativeme = new JavaObject();
                            _nativeme.InitializeContext(main.processBA);
                            // CheckPdfPassword runs on the activity context with processBA and the
                            // prefix checkpdfisvalid, so its result arrives as
                            // checkpdfisvalid_finishedcheckpdf.
                            _nativeme.RunMethod("CheckPdfPassword",
                                    new Object[]{main.getProcessBAJavaObject()
                                    .getObject(), "checkpdfisvalid", _dauvao});
                            Common.WaitFor("checkpdfisvalid_finishedcheckpdf", main.processBA, this, null);
                            state = 1;
                            break;
                        }
                    case 1:
                        state = -1;
                        // os[0] is the check result and os[1] the path; only the result is
                        // returned.
                        _valid = (Boolean) os[0];
                        _tenfile = (String) os[1];
                        Common.ReturnFromResumableSub(this, _valid);
                        break;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Adds the file to the list only when it opens without a password.
    public static class ResumableSub_checkpassvathemvaolist extends BA.ResumableSub {
        Map _mapadd = null;
        JavaObject _nt = null;
        boolean _valid = false;
        boolean _seadd = false;
        main parent;
        String _filename;
        String _path;

        public ResumableSub_checkpassvathemvaolist(main parent, String _filename, String _path) {
            this.parent = parent;
            this._filename = _filename;
            this._path = _path;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        {
                            state = 1;
                            _mapadd = new Map();
                            _mapadd.Initialize();
                            _mapadd.Put("filename", _filename);
                            _mapadd.Put("path", _path);
                            _nt = new JavaObject();
                            _nt.InitializeContext(main.processBA);
                            // Waits for _checkpdfisvalid on the full path; its true or false is
                            // read in state 10.
                            Common.WaitFor("complete", processBA, this,
                                    main._checkpdfisvalid(File.Combine(_path,
                                    _filename)));
                            state = 10;
                            break;
                        }
                    case 1:
                        state = 6;
                        if (_valid) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        {
                            state = 6;
                            _mapadd.Put("password", "");
                            _seadd = true;
                            continue;
                        }
                    case 5:
                        state = 6;
                        _seadd = false;
                        // A refused file gets a toast and is not added.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Need password to open file " + _filename
                                + ". Please try to remove password first!"), true);
                        continue;
                    case 6:
                        state = 9;
                        if (_seadd) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        {
                            state = 9;
                            Common.LogImpl("22752535", "Them vao chinh thuoc o day nhe", 0);
                            // The shared list is reset to hold only this path and processing
                            // starts without waiting, so this sub returns XONG before the copy and
                            // list update are done.
                            main._selectedfiles.Initialize();
                            main._selectedfiles.Add(File.Combine(_path, _filename));
                            main._xulydsduocchon(main._selectedfiles);
                            continue;
                        }
                    case 9:
                        state = -1;
                        Common.ReturnFromResumableSub(this, "XONG");
                        break;
                    case 10:
                        state = 1;
                        _valid = (Boolean) os[0];
                        _seadd = false;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Copies a content URI into the internal cache, then checks and adds it.
    public static class ResumableSub_addtolist extends BA.ResumableSub {
        String _tenfilegoc = "";
        boolean _success = false;
        String _pathchuafile = "";
        String _filenamemain = "";
        String _ooo = "";
        main parent;
        String _link;

        public ResumableSub_addtolist(main parent, String _link) {
            this.parent = parent;
            this._link = _link;
        }

        /**
         * Keeps only the part after the last slash or backslash and turns . and .. into an empty
         * name: docs/a.pdf gives a.pdf and ..\x.pdf gives x.pdf; null is passed through.
         */
        private static String lastSegment(String name) {
            if (name == null) {
                return name;
            }
            int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
            String base = name.substring(cut + 1);
            if (base.equals(".") || base.equals("..")) {
                return "";
            }
            return base;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        {
                            state = -1;
                            Common.LogImpl("22686979", "Tien hanh copy file pdf o day nhe", 0);
                            // The name comes from the _display_name column for the URI, read
                            // through starter._getcolumnvalue, and is cut to its last segment so
                            // the copy is written directly into the cache folder.
                            _tenfilegoc = lastSegment(starter._getcolumnvalue("_display_name", _link));
                            Common.WaitFor("complete", processBA, this,
                                    File.CopyAsync(processBA, "ContentDir", _link, File.getDirInternalCache(), _tenfilegoc));
                            state = 1;
                            break;
                        }
                    case 1:
                        {
                            state = -1;
                            _success = (Boolean) os[0];
                            // A file that could not be copied is neither checked nor added.
                            if (!_success) {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Can not copy file " + _tenfilegoc + "!"), true);
                                // A failed copy returns false to the waiter.
                                Common.ReturnFromResumableSub(this, _success);
                                break;
                            }
                            _pathchuafile = "";
                            _filenamemain = "";
                            _pathchuafile = File.getDirInternalCache();
                            _filenamemain = _tenfilegoc;
                            Common.WaitFor("complete", main.processBA, this,
                                    main._checkpassvathemvaolist(_filenamemain,
                                    _pathchuafile));
                            state = 2;
                            break;
                        }
                    case 2:
                        state = -1;
                        _ooo = (String) os[0];
                        // The copy flag is returned whether or not the password check accepted the
                        // file.
                        Common.ReturnFromResumableSub(this, _success);
                        break;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Copies one file into the cache and logs the result; nothing is added to a list.
     */
    public static class ResumableSub_addto_filelists extends BA.ResumableSub {
        boolean _success = false;
        main parent;
        String _dir;
        String _filename;
        String _path;

        public ResumableSub_addto_filelists(main parent, String _dir, String _filename, String _path) {
            this.parent = parent;
            this._dir = _dir;
            this._filename = _filename;
            this._path = _path;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = -1;
                            // Copies into the cache under the last segment of _path; the success
                            // flag is only logged.
                            Common.WaitFor("complete", processBA, this,
                                    File.CopyAsync(processBA, _dir, _filename, File.getDirInternalCache(), main.getFileName(_path)));
                            state = 1;
                            break;
                        }
                    case 1:
                        state = -1;
                        _success = (Boolean) os[0];
                        Common.LogImpl("22555911", "Success: " + BA.ObjectToString(_success), 0);
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once the first layout has been handled, or when no instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            // A zero width means the layout has not been measured yet, so the check is posted
            // again 5ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured size is fixed into the layout params before the first-layout work runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            // The message is dropped when another instance has become current since onResume
            // posted it.
            if (mc == null || mc != activity.get())
                return;

            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
     
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The instance becomes current at once, so static code run during creation sees it.
		mostCurrent = this;
        // processBA is made only once per process; later instances reuse it and finish a lingering
        // earlier instance.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zennerel.pdf.combine.multiple.pdf.combiner", "com.zennerel.pdf.combine.multiple.pdf.combiner.main");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The no-title feature is requested before setContentView, as Android requires.
        	supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // The shared activity BA is cleared until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout wait is posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // Skipped when another instance has become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zennerel.pdf.combine.multiple.pdf.combiner", "com.zennerel.pdf.combine.multiple.pdf.combiner.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals, then this instance's globals, must exist before activity_create runs.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because code run by activity_create can change mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
		invalidateOptionsMenu();
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item's click raises <eventName>_click with the event name in lower case.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (bmi.addToBar)
				mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and counts as handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18 the back key is consumed now and handed to activity_keypress on the next
			// message through HandleKeyDelayed; other keys are handled at once.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, the same as true.
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so the
        // static handlers must not run until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so that a new instance can
        // finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is raised through a posted message, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // processBA hands the result to the proxy registered by _startintentforresult, which
         // raises the ion event.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // One event per permission, with true when it was granted.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
}
public static Class<?> getObject() {
		return main.class;
	}
public static boolean isAnyActivityVisible() {
    // True while any of the five activities of the app is current.
    return main.mostCurrent != null || act_pagemode.mostCurrent != null || act_pageoneview.mostCurrent != null
            || activity_policy.mostCurrent != null || activity_settings.mostCurrent != null;
}
public static void _activity_create(boolean _firsttime) throws Exception{
// The creation steps, splash screen and loading run in ResumableSub_Activity_Create.
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back goes through quitmyapp: the first press shows its message and is consumed (true); a second
 * press soon after returns false, so HandleKeyDelayed finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) {
return mostCurrent._quitmyapp._backpressed();
 };
return false;
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener { 
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raised with the item's title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
	    }
	}

public static class ResumableSub_Activity_Create extends BA.ResumableSub {
	public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
		this.parent = parent;
		this._firsttime = _firsttime;
	}
	main parent;
	boolean _firsttime;
	InputDialog.CustomLayoutDialog _dialog = null;
	Object _sf = null;
	PanelWrapper _dialogpanel = null;
	ImageViewWrapper _logoanh = null;
	LabelWrapper _titleapp = null;
	JavaObject _jo = null;
	ColorDrawable _cd2 = null;
	GradientDrawable _gdb = null;
	int[] _gradcolors = null;
	JavaObject _window = null;
	JavaObject _lp = null;
	LabelWrapper _lbl = null;
	String _okk = "";
	BA.IterableList group41;
	int index41;
	int groupLen41;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
 
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 4;
                // The file list is initialised here on the first creation of the process; state 10
                // initialises both lists again on every creation.
                if (_firsttime) {
                    state = 3;
                }
if (true) break;

case 3:
state = 4;
parent.mostCurrent._filelist.Initialize();
if (true) break;

case 4:
state = 5;
_dialog = new InputDialog.CustomLayoutDialog();
// An empty dialog with no buttons that cannot be cancelled serves as the splash screen.
_sf = _dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap) Common.Null,false);
Common.WaitFor("dialog_ready", main.processBA, ResumableSub_Activity_Create.this, _sf);
this.state = 9;
return;
case 9:
this.state = 5;
_dialogpanel = (PanelWrapper) result[0];
// The splash layout's children are read by index: 0 the logo, 1 the app name and 2 a third view
// that is centred as well.
_dialogpanel.LoadLayout("splashingapp",parent.mostCurrent.activityBA);
// The dialog fills the whole screen.
_dialog.SetSize(Common.PerXToCurrent(100,parent.mostCurrent.activityBA),Common.PerYToCurrent(100,parent.mostCurrent.activityBA));
_logoanh = new ImageViewWrapper();
_logoanh = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_dialogpanel.GetView((int) (0)).getObject()));
// Center the logo horizontally
_logoanh.SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_logoanh.getWidth()/(double)2)),_logoanh.getTop(),_logoanh.getWidth(),_logoanh.getHeight());
_logoanh.setBitmap(B4AApplication.getIcon().getObject());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (1)).getObject()));
// Same centring for the title: x = 50%x - width / 2.
_titleapp.SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_titleapp.getWidth()/(double)2)),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
_titleapp.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
_dialogpanel.GetView((int) (2)).SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_dialogpanel.GetView((int) (2)).getWidth()/(double)2)),_dialogpanel.GetView((int) (2)).getTop(),_dialogpanel.GetView((int) (2)).getWidth(),_dialogpanel.GetView((int) (2)).getHeight());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (2)).getObject()));
_titleapp.SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_titleapp.getWidth()/(double)2)),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
Common.DoEvents();
_jo = new JavaObject();
// _sf is the dialog itself, so its window can be styled.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_cd2 = new ColorDrawable();
_gdb = new GradientDrawable();
_gradcolors = new int[]{Colors.White,Colors.White,Colors.White};
_gdb.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradcolors);
_cd2.Initialize2(Colors.Blue,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Colors.ARGB((int) (45),(int) (0),(int) (0),(int) (0)));
// The window background becomes a flat white gradient.
_jo.RunMethodJO("getWindow",(Object[]) Common.Null).RunMethod("setBackgroundDrawable",new Object[]{_gdb.getObject()});
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_window = new JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_lp = new JavaObject();
_lp = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _window.RunMethod("getAttributes",(Object[]) Common.Null));
// Center the dialog window on screen
_lp.SetField("gravity",Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_lp.SetField("y",Common.DipToCurrent((int) (0)));
_window.RunMethod("setAttributes",new Object[]{(_lp.getObject())});
// Sleep(0) lets the splash draw before the main layout is loaded in state 10.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 10;
return;
case 10:
this.state = 5;
parent.mostCurrent._quitmyapp._initialize(main.processBA,"Press Back again to exit app!");
parent.mostCurrent._notificationdialog._initialize(main.processBA);
parent.mostCurrent._filemanager._initialize(main.processBA);
// The main layout is loaded and both lists are initialised before the tabs are added.
parent.mostCurrent._activity.LoadLayout("main",parent.mostCurrent.activityBA);
parent.mostCurrent._pagelist.Initialize();
parent.mostCurrent._filelist.Initialize();
// Tab 0 is Combines PDF and tab 1 is My PDF, the index that the saved-files code scrolls to.
parent.mostCurrent._tabstrip1.LoadLayout("main_combine",BA.ObjectToCharSequence("Combines PDF"));
parent.mostCurrent._tabstrip1.LoadLayout("page_listfile_video",BA.ObjectToCharSequence("My PDF"));
if (true) break;

case 5:
this.state = 8;
_lbl = new LabelWrapper();
// Style every tab label of the tab strip
group41 = mdlcolor._gettabtextviews(parent.mostCurrent.activityBA,parent.mostCurrent._tabstrip1);
index41 = 0;
groupLen41 = group41.getSize();
this.state = 11;
if (true) break;

case 11:
this.state = 8;
if (index41 < groupLen41) {
this.state = 7;
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(group41.Get(index41)));}
if (true) break;

case 12:
this.state = 11;
index41++;
if (true) break;

case 7:
this.state = 12;
// Each tab label is half the screen wide.
_lbl.setWidth(Common.PerXToCurrent(50,parent.mostCurrent.activityBA));
_lbl.setTypeface(TypefaceWrapper.LoadFromAssets("Nexa-Bold.ttf"));
_lbl.setTextColor(Colors.White);
_lbl.setTextSize((float) (13));
if (true) break;

case 8:
this.state = -1;
// Ads are set up first, then the online config is loaded; the splash closes only after both have
// returned.
Common.WaitFor("complete", main.processBA, ResumableSub_Activity_Create.this, main._initads());
this.state = 13;
return;
case 13:
this.state = -1;
_okk = (String) result[0];
Common.WaitFor("complete", main.processBA, ResumableSub_Activity_Create.this, main.loadConfigOnline());
this.state = 14;
return;
case 14:
this.state = -1;
_okk = (String) result[0];
// Closing the splash ends the sub.
_dialog.CloseDialog(parent.mostCurrent.activityBA,0);
if (true) break;

default:
if (true) break;

            }
        }
    }
}
    
private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            // activity_keypress decides first, and a null or true result consumes the key.
            Boolean res = (Boolean) processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            // Unhandled back key closes the activity
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                main.this.finish();
                return true;
            }
            return false;
        }
    }
}
