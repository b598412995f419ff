package com.zennerel.pdf.combine.multiple.pdf.combiner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rv.ViewHolderData;
import com.sylavio.rvplugins.Amir_RVDragAndSwipe;

/**
 * Activity holding two reorderable lists: page items and file items. Its static callbacks reach
 * the live instance through mostCurrent, so they assume the activity has been created.
 */
public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public List _pageitems = null;
    public List _fileitems = null;
    public act_pagemode _act_pagemode = null;
    public act_pageoneview _act_pageoneview = null;

    // Creates a two-column grid recycler view inside the given panel and attaches a fresh adapter.
    public static String _setuprecyclerview(Amir_RecyclerView view, String s, PanelWrapper wrapper) throws Exception {
        if (view.IsInitialized()) {
            view.RemoveView();
        }
        view.Initializer(mostCurrent.activityBA, s).GridView(2).Build();
        view.setColor(0);
        // Fills the whole panel; the zero-dip top offset is subtracted from the height so the two
        // stay consistent if the offset changes.
        wrapper.AddView(view.getObject(), 0, Common.DipToCurrent(0), wrapper.getWidth(),
                wrapper.getHeight() - Common.DipToCurrent(0));
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        adapter.Initialize(processBA, s, 0);
        view.setAdapter((RecyclerView.Adapter) adapter.getObject());
        return "";
    }

    public static void _addto_filelists(String s, String s1, String s2) throws Exception {
        new ResumableSub_addto_filelists(null, s, s1, s2).resume(processBA, null);
    }

    /**
     * Starts the resumable sub right away and hands its wrapper to the caller, so the caller can
     * wait for it to complete.
     */
    public static Common.ResumableSubWrapper _addtolist(String s) throws Exception {
        ResumableSub_addtolist sub_addtolist = new ResumableSub_addtolist(null, s);
        sub_addtolist.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sub_addtolist);
    }

    /**
     * The adapter sizes itself from _pageitems, so any change to that list must be followed by an
     * adapter notify or the grid shows stale rows.
     */
    public static int _amir_getitemcount() throws Exception {
        return mostCurrent._pageitems.getSize();
    }

    public static String _amir_onbindviewholder(PanelWrapper wrapper, int i) throws Exception {
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) Common.Sender(mostCurrent.activityBA));
        _card_mobile_onbind(wrapper,
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._pageitems.Get(i)),
                i, mostCurrent._recycler_pagemode.getLayoutType(), data);
        return "";
    }

    public static String _amir_oncreateviewholder(PanelWrapper wrapper, int i) throws Exception {
        _card_mobile_oncreate(wrapper, mostCurrent._recycler_pagemode.getLayoutSpanCount());
        return "";
    }

    public static String _amir_onitemclick(PanelWrapper wrapper, int i) throws Exception {
        Common.LogImpl("24063233", BA.NumberToString(i), 0);
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._pageitems.Get(i));
        act_pageoneview._filename = BA.ObjectToString(map.Get("filename"));
        act_pageoneview._orginal_filename = BA.ObjectToString(map.Get("filename"));
        act_pageoneview._folder = BA.ObjectToString(map.Get("folder"));
        // Opens the viewer on this item's stored page instead of page 0, unlike file mode.
        act_pageoneview._currentpage = (int) BA.ObjectToNumber(map.Get("currentpage"));
        Common.StartActivity(processBA, act_pageoneview.getObject());
        return "";
    }

    public static String _amir_onitemselectedchanged(ViewHolderData data, int i) throws Exception {
        Common.LogImpl("23997697", "Da thay doi2", 0);
        Amir_RVDragAndSwipe swipe = mostCurrent._dragswipe_pagemode;
        return "";
    }

    /**
     * Moves the item in the backing list first, then notifies the adapter with the same from and
     * to indexes. If the two disagree, later binds read the wrong map. For example, dragging index
     * 3 to 1 turns items [a,b,c,d] into [a,d,b,c]. Returning true accepts the move.
     */
    public static boolean _amir_onmove(ViewHolderData data, int i, ViewHolderData data1, int i1) throws Exception {
        Object o = mostCurrent._pageitems.Get(i);
        mostCurrent._pageitems.RemoveAt(i);
        mostCurrent._pageitems.InsertAt(i1, o);
        mostCurrent._recycler_pagemode.getAdapter2().NotifyItemMoved(i, i1);
        Common.LogImpl("23932166", "Da thay doi1", 0);
        return true;
    }

    public static String _amir_onrestoreitem(ViewHolderData data) throws Exception {
        Common.LogImpl("24128769", "Da thay doi3", 0);
        // The result of this lookup is discarded; only the full refresh below redraws the restored
        // item.
        mostCurrent._recycler_pagemode.getUtils()
                .GetParentFromItemObject(mostCurrent._recycler_pagemode.getObject(), data.getItemView());
        mostCurrent._recycler_pagemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    public static int _amirfilemode_getitemcount() throws Exception {
        return mostCurrent._fileitems.getSize();
    }

    public static String _amirfilemode_onbindviewholder(PanelWrapper wrapper, int i) throws Exception {
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) Common.Sender(mostCurrent.activityBA));
        wrapper.setColor(Colors.RGB(46, 53, 61));
        _card_mobile_onbindfilemode(wrapper,
                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._fileitems.Get(i)),
                i, mostCurrent._recycler_filemode.getLayoutType(), data);
        return "";
    }

    public static String _amirfilemode_oncreateviewholder(PanelWrapper wrapper, int i) throws Exception {
        wrapper.setColor(Colors.RGB(46, 53, 61));
        _card_mobile_oncreatefilemode(wrapper, mostCurrent._recycler_filemode.getLayoutSpanCount());
        return "";
    }

    public static String _amirfilemode_onitemclick(PanelWrapper wrapper, int i) throws Exception {
        Common.LogImpl("26094849", BA.NumberToString(i), 0);
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._fileitems.Get(i));
        // Multi-page files open the page editor, single-page files only get a preview.
        if (BA.ObjectToNumber(map.Get("numberpage")) > 1.0) {
            Common.LogImpl("26094854", "Hien form edit tung trang o day, chinh la act_modepage", 0);
            // The page editor works on the temporary copy in the internal cache. The original name
            // is kept separately so the result can be matched back to the source.
            act_pagemode._filename = BA.ObjectToString(map.Get("filetmp"));
            act_pagemode._orginal_filename = BA.ObjectToString(map.Get("filename"));
            act_pagemode._folder = File.getDirInternalCache();
            Common.StartActivity(processBA, act_pagemode.getObject());
        } else {
            Common.LogImpl("26094860", "Chi preview 1 trang thoi", 0);
            act_pageoneview._filename = BA.ObjectToString(map.Get("filename"));
            act_pageoneview._orginal_filename = BA.ObjectToString(map.Get("filename"));
            act_pageoneview._folder = BA.ObjectToString(map.Get("folder"));
            // A single-page preview always starts at page 0.
            act_pageoneview._currentpage = 0;
            Common.StartActivity(processBA, act_pageoneview.getObject());
        }
        return "";
    }

    public static String _amirfilemode_onitemselectedchanged(ViewHolderData data, int i) throws Exception {
        Common.LogImpl("26029313", "Da thay doi2", 0);
        Amir_RVDragAndSwipe swipe = mostCurrent._dragswipe_filemode;
        return "";
    }

    /**
     * Same reordering rule as page mode, applied to _fileitems and the file-mode adapter.
     */
    public static boolean _amirfilemode_onmove(ViewHolderData data, int i, ViewHolderData data1, int i1)
            throws Exception {
        Object o = mostCurrent._fileitems.Get(i);
        mostCurrent._fileitems.RemoveAt(i);
        mostCurrent._fileitems.InsertAt(i1, o);
        mostCurrent._recycler_filemode.getAdapter2().NotifyItemMoved(i, i1);
        Common.LogImpl("25963782", "Da thay doi1", 0);
        return true;
    }

    public static String _amirfilemode_onrestoreitem(ViewHolderData data) throws Exception {
        Common.LogImpl("26160385", "Da thay doi3", 0);
        mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    public static String _banneradfixedsize_adclosed() throws Exception {
        Common.LogImpl("27864321", "BannerAdFixedSize_AdClosed", 0);
        return "";
    }

    public static String _banneradfixedsize_adopened() throws Exception {
        Common.LogImpl("27929857", "BannerAdFixedSize_AdOpened", 0);
        return "";
    }

    public static String _banneradfixedsize_failedtoreceivead(String s) throws Exception {
        Common.LogImpl("27798785", "BannerAdFixedSize_FailedToReceiveAd ErrorCode=" + s, 0);
        return "";
    }

    public static String _banneradfixedsize_receivead() throws Exception {
        Common.LogImpl("27733249", "BannerAdFixedSize_ReceiveAd", 0);
        return "";
    }

    public static String _capnhatlaithaydoifilemode() throws Exception {
        mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    /**
     * Replaces the map stored at index i. Pass z as false to batch several updates without
     * redrawing, then refresh once. i must already exist in the list, since Set does not append.
     */
    public static String _updatepageitem(int i, Map map, boolean z) throws Exception {
        mostCurrent._pageitems.Set(i, map.getObject());
        if (z) {
            mostCurrent._recycler_pagemode.getAdapter2().NotifyDataItemChanged(i);
        }
        return "";
    }

    /**
     * File-mode counterpart of _updatepageitem, with the same index and redraw rules.
     */
    public static String _updatefileitem(int i, Map map, boolean z) throws Exception {
        mostCurrent._fileitems.Set(i, map.getObject());
        if (z) {
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataItemChanged(i);
        }
        return "";
    }
}
