package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import com.sylavio.rv.Amir_RecyclerView;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static List _selectedfiles = null;
    ActivityWrapper _activity;
    BA activityBA;
    public InputDialog.CustomLayoutDialog _customlayoutdialog = null;
    public FloatLabeledEditTextWrapper _dialoglastname = null;
    public FloatLabeledEditTextWrapper _dialogfirstname = null;
    public List _mainfilelist = null;
    public List _filemodelist = null;
    public Amir_RecyclerView _recycler_filemode = null;
    public starter _appstarter = null;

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
                                    main parent = this.parent;
                                    if (main.mostCurrent._filemodelist.getSize()
                                            >= 1) {
                                        state = 3;
                                    }
                                    continue;
                                }
                            case 3:
                                {
                                    state = 4;
                                    main parent = this.parent;
                                    _sf = main.mostCurrent._customlayoutdialog.ShowAsync("Remove Range Files PDF: (ex: 2-8)",
                                            "OK", "Cancel", "", main.mostCurrent.activityBA,
                                            (Bitmap) (Bitmap) Common.Null, true);
                                    main parent1 = this.parent;
                                    main.mostCurrent._customlayoutdialog.SetSize(Common.PerXToCurrent(100.0F,
                                            main.mostCurrent.activityBA), Common.DipToCurrent(300));
                                    Common.WaitFor("dialog_ready", main.processBA, this, _sf);
                                    state = 42;
                                    break;
                                }
                            case 4:
                                {
                                    state = 40;
                                    int i = _res;
                                    DialogResponse response = Common.DialogResponse;
                                    if (i == -1) {
                                        state = 6;
                                    }
                                    continue;
                                }
                            case 6:
                                state = 7;
                                _isvalid = false;
                                continue;
                            case 7:
                                {
                                    state = 30;
                                    main parent = this.parent;
                                    if (Common.IsNumber(main.mostCurrent._dialogfirstname.getText())) {
                                        main parent1 = this.parent;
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
                                    main parent = this.parent;
                                    _trangdau = main.mostCurrent._dialogfirstname.getText();
                                    main parent1 = this.parent;
                                    _trangsau = main.mostCurrent._dialoglastname.getText();
                                    continue;
                                }
                            case 13:
                                state = 24;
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
                                    double parseDouble = Double.parseDouble(_trangsau);
                                    main parent = this.parent;
                                    if (parseDouble
                                            > main.mostCurrent._filemodelist.getSize()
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
                                limit34 = (int) (Double.parseDouble(_trangsau) - Double.parseDouble(_trangdau));
                                _i = 0;
                                state = 44;
                                continue;
                            case 35:
                                {
                                    state = 45;
                                    main parent = this.parent;
                                    // Pages are 1-based; each removal shifts the rest down to the same index.
                                    main.mostCurrent._filemodelist.RemoveAt((int) (Double.parseDouble(_trangdau)
                                            - 1.0));
                                    continue;
                                }
                            case 36:
                                {
                                    state = 39;
                                    main parent = this.parent;
                                    main.mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
                                    Common.DoEvents();
                                    _phone1 = new Phone();
                                    Common.DoEvents();
                                    Common.DoEvents();
                                    Phone phone = _phone1;
                                    main parent1 = this.parent;
                                    Phone.HideKeyboard(main.mostCurrent._activity);
                                    Common.DoEvents();
                                    Common.DoEvents();
                                    continue;
                                }
                            case 38:
                                {
                                    state = 39;
                                    main._showmessage("error",
                                            "Range is not corrected!", 1);
                                    Common.LogImpl("27405631", "Bao loi so trang o day", 0);
                                    _phone1 = new Phone();
                                    Common.DoEvents();
                                    Phone phone = _phone1;
                                    main parent = this.parent;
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
                                    main parent = this.parent;
                                    EditTextWrapper editText = main.mostCurrent._dialogfirstname.getEditText();
                                    main parent1 = this.parent;
                                    main.mostCurrent._dialogfirstname.getEditText();
                                    editText.setInputType(2);
                                    main parent2 = this.parent;
                                    EditTextWrapper editText2 = main.mostCurrent._dialoglastname.getEditText();
                                    main parent3 = this.parent;
                                    main.mostCurrent._dialoglastname.getEditText();
                                    editText2.setInputType(2);
                                    main parent4 = this.parent;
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

        public ResumableSub_Checkrange(main parent, String s) {
            this.parent = parent;
            _dauvao = s;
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
                                if (_dauvao.contains("-")) {
                                    state = 3;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 3:
                                state = 4;
                                _tmpdauvao = "";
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
                                    Regex regex = Common.Regex;
                                    _trangdau = Regex.Split("\\-", _dauvao)[0];
                                    Regex regex1 = Common.Regex;
                                    _trangsau = Regex.Split("\\-", _dauvao)[1];
                                    continue;
                                }
                            case 10:
                                state = 21;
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
                                    double parseDouble = Double.parseDouble(_trangsau);
                                    main parent = this.parent;
                                    if (parseDouble
                                            > main.mostCurrent._mainfilelist.getSize()) {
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

    public static class ResumableSub_CheckPDFisValid extends BA.ResumableSub {
        JavaObject _nativeme = null;
        boolean _valid = false;
        String _tenfile = "";
        main parent;
        String _dauvao;

        public ResumableSub_CheckPDFisValid(main parent, String s) {
            this.parent = parent;
            _dauvao = s;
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
                            _nativeme.RunMethod("CheckPdfPassword",
                                    new Object[]{main._getnativeobject()
                                    .getObject(), "checkpdfisvalid", _dauvao});
                            Common.WaitFor("checkpdfisvalid_finishedcheckpdf", main.processBA, this, null);
                            state = 1;
                            break;
                        }
                    case 1:
                        state = -1;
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

        public ResumableSub_checkpassvathemvaolist(main parent, String s, String s1) {
            this.parent = parent;
            _filename = s;
            _path = s1;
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
                            BA processBA = main.processBA;
                            File file = Common.File;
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
                            main parent = this.parent;
                            main._selectedfiles.Initialize();
                            main parent1 = this.parent;
                            List list = main._selectedfiles;
                            File file = Common.File;
                            list.Add(File.Combine(_path, _filename));
                            main parent2 = this.parent;
                            main._addfiles(main._selectedfiles);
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

        public ResumableSub_addtolist(main parent, String s) {
            this.parent = parent;
            _link = s;
        }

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
                            main parent = this.parent;
                            starter starter1 = main.mostCurrent._appstarter;
                            _tenfilegoc = lastSegment(starter._querycontentcolumn("_display_name", _link));
                            BA processBA = main.processBA;
                            File file = Common.File;
                            BA processBA1 = main.processBA;
                            String s = _link;
                            File file1 = Common.File;
                            Common.WaitFor("complete", processBA, this,
                                    File.CopyAsync(processBA1, "ContentDir", s, File.getDirInternalCache(), _tenfilegoc));
                            state = 1;
                            break;
                        }
                    case 1:
                        {
                            state = -1;
                            _success = (Boolean) os[0];
                            _pathchuafile = "";
                            _filenamemain = "";
                            File file = Common.File;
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
                        Common.ReturnFromResumableSub(this, _success);
                        break;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static class ResumableSub_addto_filelists extends BA.ResumableSub {
        boolean _success = false;
        main parent;
        String _dir;
        String _filename;
        String _path;

        public ResumableSub_addto_filelists(main parent, String s, String s1, String s2) {
            this.parent = parent;
            _dir = s;
            _filename = s1;
            _path = s2;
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
                            BA processBA = main.processBA;
                            File file = Common.File;
                            BA processBA1 = main.processBA;
                            String s = _dir;
                            String s1 = _filename;
                            File file1 = Common.File;
                            Common.WaitFor("complete", processBA, this,
                                    File.CopyAsync(processBA1, s, s1, File.getDirInternalCache(), main._getfilename(_path)));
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
}
