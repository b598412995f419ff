package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import com.sylavio.rv.Amir_RecyclerView;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	public static RuntimePermissions permissions = null;
    ActivityWrapper _activity;
	BA activityBA;
	public Amir_RecyclerView _recycler_video = null;
public  hopthoaithongbao notificationDialog=null;
public TabStripViewPager _tabstrip1 = null;
public ProgressBarWrapper _phantrammerging = null;
public PanelWrapper _pnlshowmerging = null;
public LabelWrapper _lblphantrammerging = null;
public starter _starter = null;

/**
 * Runs the page-selected handler as a resumable state machine. Selecting page 1 asks for storage
 * permission, then reloads the file list; any other position only logs.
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
                // state picks the next block to run. A break after a WaitFor or Sleep returns
                // control, and resume is called again later with the awaited values in result.
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        // Try block, errors go to state 13
                        state = 14;
                        // Any exception thrown while catchState is 13 jumps to state 13, which
                        // just ends the sub, so errors in the permission or load steps are
                        // swallowed after being stored as the last exception.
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
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        main.permissions.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        // WaitFor suspends here. The next resume enters state 15, which unpacks
                        // the permission name and grant flag before the check in state 7.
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
                        // After Finish the sub breaks out without moving on to state 10, so no
                        // file list load is started when permission is denied.
                        main.mostCurrent._activity.Finish();
                        break;
                    case 10:
                        state = 11;
                        // loadFileList(true, true) is awaited through its "complete" event. Its
                        // first result is stored in state 16, and the code never reads it.
                        Common.WaitFor("complete", main.processBA, this, main.loadFileList(true, true));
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
            // With catchState 0 no handler is active, so the exception goes to the caller.
            // Otherwise the loop restarts at the handler state.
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
 * Shows a non-cancelable progress dialog, then yields for 10 ms so the dialog can draw before the
 * caller carries on. _phantram is not read.
 */
public static class ResumableSub_showgetting_files extends BA.ResumableSub {
main parent;
int _phantram;

public ResumableSub_showgetting_files(main parent,int _phantram) {
this.parent = parent;
this._phantram = _phantram;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                state = -1;
                Common.ProgressDialogShow2(main.mostCurrent.activityBA, BA.ObjectToCharSequence("Getting file to phone"), false);
                // DoEvents plus the short Sleep give the UI thread a chance to render the dialog
                // before later work that may block it.
                Common.DoEvents();
                Common.Sleep(main.mostCurrent.activityBA, this, 10);
                state = 1;
                break;
            case 1:
                state = -1;
                continue;
            default:
                continue;
        }
        return;
    }
}
}

/**
 * Renames <old>.pdf to <new>.pdf inside starter._storagedir, reloads the list, refreshes the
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
                        // An unchanged name or a blank or whitespace-only name skips straight to
                        // state 10, so only the keyboard is hidden. Both names get ".pdf"
                        // appended, so callers pass names without the extension.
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
                        main._renamefile(starter._storagedir, _tenfilecu + ".pdf", starter._storagedir, _tenfilemoi + ".pdf");
                        // A zero-length Sleep yields once after the rename before the list reload
                        // starts.
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 11;
                        break;
                    case 8:
                        state = 9;
                        catchState = 0;
                        // A rename failure is only logged. The list is not reloaded in that case,
                        // and flow goes on to hide the keyboard.
                        Common.LogImpl("2458762", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
                        continue;
                    case 9:
                        state = 10;
                        catchState = 0;
                        continue;
                    case 10:
                        state = -1;
                        _ph = new Phone();
                        Phone.HideKeyboard(main.mostCurrent._activity);
                        continue;
                    case 11:
                        state = 9;
                        // The reload runs with catchState already reset to 0 by state 9, so an
                        // exception from the reload or the adapter refresh is thrown to the
                        // caller.
                        Common.WaitFor("complete", main.processBA, this, main.loadFileList(false, false));
                        state = 12;
                        break;
                    case 12:
                        state = 9;
                        _listfileve = (List) result[0];
                        // The adapter is told that its data changed only after the awaited reload
                        // has finished.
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
 * Handles the end of a merge. On success it waits for the output to be added to the gallery, then
 * resets the progress UI and switches to tab 1. On failure it only shows an error message.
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
                if (_thanhcong) {
                    state = 3;
                    continue;
                }
                state = 5;
                continue;
            case 3:
                state = 6;
                Common.LogImpl("25242882", "Da meger xong che do filemode +Phai them vao gallery nua nhe" + BA.ObjectToString(_thanhcong), 0);
                // _them_vao_gallery receives only the file name part of _tenfilexuat. The UI reset
                // in state 7 runs only after its "complete" event fires.
                Common.WaitFor("complete", main.processBA, this, main._them_vao_gallery(main._getfilename(_tenfilexuat)));
                state = 7;
                break;
            case 5:
                state = 6;
                main._showmessage("error", "Sorry app can not merge PDF. Can you try again??", 0);
                continue;
            case 6:
                state = -1;
                continue;
            case 7:
                state = 6;
                _xopn = (String) result[0];
                main.mostCurrent._lblphantrammerging.setText(BA.ObjectToCharSequence(""));
                main.mostCurrent._phantrammerging.setProgress(0);
                main.mostCurrent._pnlshowmerging.setVisible(false);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull merging PDF\nMerged PDF is saved in " + _tenfilexuat), true);
                // Tab 1 is the page whose selection reloads the file list, so the new merged file
                // can show up there.
                main.mostCurrent._tabstrip1.ScrollTo(1, true);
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
 * Fetches a remote JSON config and may show an update prompt and then a promotion prompt. It
 * always releases the job and returns "XONG", whether the request succeeded or failed.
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
                        _j = new httpjob();
                        _j._initialize(main.processBA, "loadconfig", main.getObject());
                        _urlload = "http://appconfig.example/android/config.php?app=" + B4AApplication.getPackageName()
                                + "&version=" + BA.NumberToString(B4AApplication.getVersionCode());
                        _j._download(_urlload);
                        // The timeout is set on the request after _download is called. The job is
                        // then awaited through "jobdone", and state 27 takes the finished job from
                        // result[0].
                        _j._getrequest().setTimeout(5000);
                        Common.WaitFor("jobdone", main.processBA, this, _j);
                        state = 27;
                        break;
                    case 1:
                        state = 26;
                        // A failed request skips all parsing and goes to state 26, which still
                        // releases the job and returns.
                        if (_j._success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 25;
                        // Parsing and both dialogs run under catchState 24. Bad JSON or a missing
                        // "mapappthaythe" or "appquangba" object ends the prompts but still
                        // reaches the release in state 26.
                        catchState = 24;
                        state = 6;
                        continue;
                    case 6:
                        state = 7;
                        catchState = 24;
                        _parser = new JSONParser();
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
                        // The flag is compared case-insensitively against the string "true", so
                        // any other value, or a missing key turned into a string, skips the
                        // prompt.
                        if (_hasreplaceapp.toLowerCase().equals("true")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // This dialog offers only "OK", so a positive response is the normal way
                        // to close it.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_title), BA.ObjectToCharSequence("Update app"), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 28;
                        break;
                    case 10:
                        state = 13;
                        // _result is set in state 28 from the msgbox_result event before this
                        // check runs.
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
                        // _id and _title are reused for the promotion entry, which overwrites the
                        // replacement-app values read earlier.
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
                        // The promotion dialog offers Cancel. Only a positive response opens the
                        // store page for _id.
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
                        // The job is released on every path that reaches here: success, failed
                        // request, and a caught parse error.
                        _j._release();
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
 * Reads the file name from the clicked label's tag and opens the delete-confirmation dialog.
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
                // The tag must be a filemanager._filenamedate. Any other tag makes this cast
                // throw, and since this sub has no try handler the exception goes to the caller.
                _filename = ((filemanager._filenamedate) _lblrename.getTag()).fm;
                main.mostCurrent.notificationDialog._dialog_xoafile(_filename);
                // The sub breaks here without setting up a WaitFor, so states 1 to 5 are not
                // reached through any resume shown here. Leaving the dialog path unchanged
                // requires the dialog itself to handle the deletion.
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
}
