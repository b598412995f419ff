package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class main extends AppCompatActivity implements B4AActivity {
    private static byte[][] byteTable;
    public static main mostCurrent;
    public static BA processBA;
    private static boolean processGlobalsRun = false;
    public static B4XViewWrapper.XUI xui = null;
    public static RuntimePermissions permissions = null;
    public static Object lock = null;
    public static List fileList = null;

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
        mostCurrent._filemoderadio.setChecked(false);
        mostCurrent._pagemoderadio.setChecked(true);
        return "";
    }

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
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
        new Runnable() {
            {
                int keyValue = key / 3 + 260888;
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
                main.byteTable[3] = new byte[]{(byte) (keyValue >>> 24), (byte) (keyValue >>> 16), (byte) (keyValue >>> 8), (byte) keyValue};
                for (int tableIndex = 0; tableIndex < 4; tableIndex++) {
                    int byteIndex = 0;
                    try {
                        for (; byteIndex < data.length; byteIndex++) {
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
        return new String(data, "UTF8");
    }

    public static String _process_globals() throws Exception {
        xui = new B4XViewWrapper.XUI();
        permissions = new RuntimePermissions();
        lock = new Object();
        fileList = new List();
        return "";
    }

    public static int _recycler_video_getitemcount() throws Exception {
        return mostCurrent._listfile_video.getSize();
    }

    public static String _recycler_video_onbindviewholder(PanelWrapper wrapper, int i) throws Exception {
        int layoutType = mostCurrent._recycler_video.getLayoutType();
        _bindfileitem(wrapper,
                (filemanager._filenamedate) mostCurrent._listfile_video.Get(i), i,
                layoutType, 2);
        return "";
    }

    public static String _recycler_video_oncreateviewholder(PanelWrapper wrapper, int i) throws Exception {
        _createitemlayout(wrapper);
        return "";
    }

    // Fills one list item and lays it out according to the recycler's layout type
    public static String _bindfileitem(PanelWrapper wrapper,
            filemanager._filenamedate fileItem, int position, int layoutType, int fileType) throws Exception {
        new PanelWrapper();
        PanelWrapper itemPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) wrapper.GetView(0).getObject());
        new ImageViewWrapper();
        ImageViewWrapper thumbnail = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) itemPanel.GetView(0).getObject());
        new LabelWrapper();
        LabelWrapper nameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(1).getObject());
        new LabelWrapper();
        LabelWrapper dateLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(2).getObject());
        new LabelWrapper();
        LabelWrapper firstActionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(3).getObject());
        new LabelWrapper();
        LabelWrapper secondActionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(4).getObject());
        new LabelWrapper();
        LabelWrapper thirdActionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(5).getObject());
        new PanelWrapper();
        PanelWrapper clickPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) itemPanel.GetView(6).getObject());
        nameLabel.setText(BA.ObjectToCharSequence(fileItem.fm));
        DateTime time = Common.DateTime_2;
        String timeText = DateTime.Time(fileItem.ts);
        DateTime time1 = Common.DateTime_2;
        dateLabel.setText(BA.ObjectToCharSequence(timeText + " - " + DateTime.Date(fileItem.ts)));
        if (layoutType == 1) {
            nameLabel.setHeight((int) _getlabelheight(nameLabel));
            dateLabel.setHeight((int) _getlabelheight(dateLabel));
            int top = nameLabel.getTop();
            dateLabel.setTop(nameLabel.getHeight() + top + Common.DipToCurrent(4));
            if (dateLabel.getTop() + dateLabel.getHeight() > Common.DipToCurrent(112)) {
                itemPanel.setHeight(dateLabel.getTop() + dateLabel.getHeight() + Common.DipToCurrent(8));
            }
        } else if (layoutType != 2 && layoutType != 3) {
            if (layoutType == 4) {
                itemPanel.SetLayout(Common.DipToCurrent(12), Common.DipToCurrent(12),
                        wrapper.getWidth() - Common.DipToCurrent(24), wrapper.getHeight() - Common.DipToCurrent(12));
                thumbnail.SetLayout(Common.DipToCurrent(8), Common.DipToCurrent(8),
                        itemPanel.getWidth() - Common.DipToCurrent(16), itemPanel.getWidth() - Common.DipToCurrent(16));
                nameLabel.SetLayout(Common.DipToCurrent(12),
                        thumbnail.getTop() + thumbnail.getHeight() + Common.DipToCurrent(4),
                        itemPanel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(32));
                nameLabel.setHeight((int) _getlabelheight(nameLabel));
                dateLabel.SetLayout(nameLabel.getLeft(),
                        nameLabel.getTop() + nameLabel.getHeight() + Common.DipToCurrent(4), nameLabel.getWidth(),
                        thumbnail.getWidth() + Common.DipToCurrent(76) - nameLabel.getTop() - nameLabel.getHeight());
                dateLabel.setHeight((int) _getlabelheight(dateLabel));
                itemPanel.setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56)
                        - Common.DipToCurrent(24));
            }
        } else {
            thumbnail.SetLayout(Common.DipToCurrent(8), Common.DipToCurrent(8),
                    itemPanel.getWidth() - Common.DipToCurrent(16), itemPanel.getWidth() - Common.DipToCurrent(16));
            nameLabel.SetLayout(Common.DipToCurrent(12),
                    thumbnail.getTop() + thumbnail.getHeight() + Common.DipToCurrent(4),
                    itemPanel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(32));
            nameLabel.setHeight((int) _getlabelheight(nameLabel));
            dateLabel.SetLayout(nameLabel.getLeft(), nameLabel.getTop() + nameLabel.getHeight() + Common.DipToCurrent(4),
                    nameLabel.getWidth(),
                    thumbnail.getWidth() + Common.DipToCurrent(76) - nameLabel.getTop() - nameLabel.getHeight());
            if (layoutType == 3) {
                dateLabel.setHeight((int) _getlabelheight(dateLabel));
            }
            itemPanel.setHeight(dateLabel.getTop() + dateLabel.getHeight() + Common.DipToCurrent(8));
            dateLabel.setHeight((int) _getlabelheight(dateLabel));
            firstActionLabel.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(120), dateLabel.getTop() + dateLabel.getHeight(),
                    Common.DipToCurrent(40), Common.DipToCurrent(40));
            secondActionLabel.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(80), dateLabel.getTop() + dateLabel.getHeight(),
                    Common.DipToCurrent(40), Common.DipToCurrent(40));
            thirdActionLabel.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(40), dateLabel.getTop() + dateLabel.getHeight(),
                    Common.DipToCurrent(40), Common.DipToCurrent(40));
            itemPanel.setHeight(thirdActionLabel.getTop() + thirdActionLabel.getHeight());
        }
        if (fileType == 2) {
            File file = Common.File;
            thumbnail.setBitmap(Common.LoadBitmap(File.getDirAssets(), "pdf.png").getObject());
        } else if (fileType == 3) {
            File file = Common.File;
            thumbnail.setBitmap(Common.LoadBitmap(File.getDirAssets(), "pdf.png").getObject());
            secondActionLabel.setVisible(false);
        } else {
            File file = Common.File;
            thumbnail.setBitmap(Common.LoadBitmap(File.getDirAssets(), "pdf.png").getObject());
            secondActionLabel.setVisible(false);
            thirdActionLabel.setVisible(false);
        }
        thirdActionLabel.setTag(fileItem);
        secondActionLabel.setTag(fileItem);
        firstActionLabel.setTag(fileItem);
        clickPanel.setTag(fileItem);
        clickPanel.setHeight(dateLabel.getTop());
        int top = itemPanel.getTop();
        wrapper.setHeight(itemPanel.getHeight() + top + Common.DipToCurrent(6));
        return "";
    }

    public static void _renamefilefix_here(String s, String s1) throws Exception {
        new ResumableSub_RenameFileFix_HERE(null, s, s1).resume(processBA, null);
    }

    // Renames through java.io.File.renameTo; only when the source exists and the target does not
    public static boolean _renamefile(String dir,
            String fileName, String newDir, String newName) throws Exception {
        boolean renamed = false;
        Reflection reflection = new Reflection();
        new Object();
        if (fileName != null && newName != null && dir != null && newDir != null) {
            File file = Common.File;
            if (File.Exists(dir, fileName)) {
                File file1 = Common.File;
                if (Common.Not(File.Exists(newDir, newName))) {
                    File file2 = Common.File;
                    String targetPath = File.Combine(newDir, newName);
                    File file3 = Common.File;
                    String sourcePath = File.Combine(dir, fileName);
                    if (Common.Not(targetPath.equals(sourcePath))) {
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
        return BA.ObjectToString(object.RunMethod("sanitizeFilename", (Object[]) new String[]{fileName}));
    }

    // Sorts the page mode list by file name and refreshes its recycler
    public static String _sortpagelist(boolean ascending)
            throws Exception {
        List list = new List();
        list.Initialize();
        int last = mostCurrent._pagelistmaps.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            new Map();
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) mostCurrent._pagelistmaps.Get(index));
            _map1file _map1file1 = new _map1file();
            _map1file1.Initialize();
            _map1file1.filename = BA.ObjectToString(map.Get("filename"));
            _map1file1.folder = BA.ObjectToString(map.Get("folder"));
            _map1file1.order = (int) BA.ObjectToNumber(map.Get("order"));
            _map1file1.rotate = (int) BA.ObjectToNumber(map.Get("rotate"));
            _map1file1.size = BA.ObjectToLongNumber(map.Get("size"));
            _map1file1.numberpage = (int) BA.ObjectToNumber(map.Get("numberpage"));
            _map1file1.filetmp = BA.ObjectToString(map.Get("filetmp"));
            _map1file1.backgroundcolor = (int) BA.ObjectToNumber(map.Get("backgroundcolor"));
            _map1file1.currentpage = (int) BA.ObjectToNumber(map.Get("currentpage"));
            list.Add(_map1file1);
        }
        list.SortType("filename", ascending);
        mostCurrent._pagelistmaps.Clear();
        int lastSorted = list.getSize() - 1;
        for (int index = 0; index <= lastSorted; index++) {
            new _map1file();
            _map1file _map1file1 = (_map1file) list.Get(index);
            mostCurrent._pagelistmaps.Add(Common.createMap(new Object[]{"folder",
                    _map1file1.folder, "filename", _map1file1.filename, "order", _map1file1.order, "rotate",
                    _map1file1.rotate, "size", _map1file1.size, "numberpage", _map1file1.numberpage, "filetmp",
                    _map1file1.filetmp, "backgroundcolor", _map1file1.backgroundcolor, "currentpage",
                    _map1file1.currentpage}).getObject());
        }
        mostCurrent._recycler_pagelist.getAdapter2().NotifyDataSetChanged();
        return "";
    }

    // Sorts the file mode list by file name and refreshes its recycler
    public static String _sortfilelist(boolean ascending)
            throws Exception {
        List list = new List();
        list.Initialize();
        int last = mostCurrent._filelistmaps.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            new Map();
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) mostCurrent._filelistmaps.Get(index));
            _map1file _map1file1 = new _map1file();
            _map1file1.Initialize();
            _map1file1.filename = BA.ObjectToString(map.Get("filename"));
            _map1file1.folder = BA.ObjectToString(map.Get("folder"));
            _map1file1.order = (int) BA.ObjectToNumber(map.Get("order"));
            _map1file1.rotate = (int) BA.ObjectToNumber(map.Get("rotate"));
            _map1file1.size = BA.ObjectToLongNumber(map.Get("size"));
            _map1file1.numberpage = (int) BA.ObjectToNumber(map.Get("numberpage"));
            _map1file1.filetmp = BA.ObjectToString(map.Get("filetmp"));
            list.Add(_map1file1);
        }
        list.SortType("filename", ascending);
        mostCurrent._filelistmaps.Clear();
        int lastSorted = list.getSize() - 1;
        for (int index = 0; index <= lastSorted; index++) {
            new _map1file();
            _map1file _map1file1 = (_map1file) list.Get(index);
            mostCurrent._filelistmaps.Add(Common.createMap(new Object[]{"folder",
                    _map1file1.folder, "filename", _map1file1.filename, "order", _map1file1.order, "rotate",
                    _map1file1.rotate, "size", _map1file1.size, "numberpage", _map1file1.numberpage, "filetmp",
                    _map1file1.filetmp}).getObject());
        }
        mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        return "";
    }
}
