package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import com.sylavio.rv.Amir_RecyclerView;

/**
 * Activity for merging PDFs, with two lists: a page list and a file list. Each click handler is a
 * resumable state machine. A handler suspends on Common.WaitFor and is re-entered through resume
 * with the event arguments in os.
 */
public class main extends AppCompatActivity implements B4AActivity {
    /**
     * Handlers reach the lists, the dialog and the activity only through this static field, never
     * through parent. They act on whichever instance is current when they resume.
     */
    public static main mostCurrent;
    public static BA processBA;
    public static RuntimePermissions _rp = null;
    ActivityWrapper _activity;
    BA activityBA;
    public InputDialog.CustomLayoutDialog _customdialog = null;
    public FloatLabeledEditTextWrapper _dialoglastname = null;
    public FloatLabeledEditTextWrapper _dialogfirstname = null;
    public Amir_RecyclerView _recycler_pagemode = null;
    public List _pagelist = null;
    public List _filelist = null;
    public Amir_RecyclerView _recycler_filemode = null;
    public starter _starter = null;

    /**
     * Handles the select-files click. On SDK 29 and up it opens the picker intent straight away.
     * Below that it first asks for the write-storage permission, then creates the app folder and
     * shows the chooser.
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
            // The state is kept across calls. Each break after a WaitFor reaches the return, and
            // the next resume continues at the state set just before that break.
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
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Long click to select multi files"), true);
                        main._startpickerintent((IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                                (Intent) _nt.RunMethod("openmultifiles", (Object[]) Common.Null)));
                        continue;
                    case 5:
                        state = 6;
                        // The WaitFor must be registered before the break returns control. The
                        // permission result then re-enters at state 11, which copies os into the
                        // fields and moves on to state 6.
                        main._rp.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        // The 11 set below overrides the 6 set above, so the result is stored
                        // before state 6 tests it.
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
                        // Denial finishes the activity and ends this flow. State 9 is set but
                        // never reached, because the break returns from resume.
                        main.mostCurrent._activity.Finish();
                        break;
                    case 9:
                        state = 10;
                        // Runs only after the permission was granted on an older SDK. The folder
                        // is created before the chooser opens, which can then target it.
                        File.MakeDir(File.getDirRootExternal(), starter._appfolder);
                        main._showfilechooser();
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 6;
                        // os[0] is the permission name and os[1] its Boolean grant flag.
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
     * Asks for confirmation with a red FontAwesome icon, then clears the page list and refreshes
     * its adapter. This list is cleared even when it is already empty, unlike the file list.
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
                // The outer loop catches exceptions. While catchState is nonzero, it records the
                // exception on processBA and jumps to catchState instead of rethrowing, which acts
                // as a Try/Catch. With catchState 0 the exception propagates.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    TypefaceWrapper fontAwesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                            TypefaceWrapper.getFONTAWESOME());
                                    String icon = BA.ObjectToString(Common.Chr(61527));
                                    Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to clear PDF page list?"),
                                            BA.ObjectToCharSequence("Clear List?"), "Yes", "Cancel", "",
                                            main._fonttobitmap(fontAwesome, icon, 30.0F, Colors.Red),
                                            main.processBA, false);
                                    // The reply re-enters at state 11, which stores os[0] as the
                                    // dialog response and resumes at state 1.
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
                                // State 4 opens the guarded block: errors from here up to state 9
                                // go to state 8, which only resets catchState. A failed clear is
                                // therefore logged on processBA and ignored.
                                catchState = 8;
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                catchState = 8;
                                main.mostCurrent._pagelist.Clear();
                                // The adapter must be notified after the list changes, or the
                                // recycler keeps drawing the removed rows.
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
     * Same confirm-and-clear flow for the file list, except that no dialog is shown when the list
     * is empty.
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
                                // A size of 0 jumps straight to state 14 and ends the flow.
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
                                            main._fonttobitmap(fontAwesome, icon, 30.0F, Colors.Red),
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
     * Moves one file-list entry from one position to another. The positions come from two numeric
     * fields in a custom dialog. With fewer than 2 files the flow ends at once.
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
                                if (main.mostCurrent._filelist.getSize() >= 2) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                // The dialog is shown first. The xml_dialog layout is loaded only
                                // after dialog_ready delivers its panel, at state 19. The
                                // _dialogfirstname and _dialoglastname views exist only after that
                                // load.
                                _sf = main.mostCurrent._customdialog.ShowAsync("Move position",
                                        "OK", "Cancel", "", main.mostCurrent.activityBA,
                                        (Bitmap) Common.Null, true);
                                main.mostCurrent._customdialog.SetSize(Common.PerXToCurrent(100.0F,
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
                                // Example: entering 1 and 3 with five files gives _oldposition 0
                                // and _newposition 2. Text that is not a number throws here. The
                                // exception is caught into state 15, which only hides the
                                // keyboard, so the list is left unchanged.
                                _oldposition = (int) (Double.parseDouble(main.mostCurrent._dialogfirstname.getText())
                                        - 1.0);
                                _newposition = (int) (Double.parseDouble(main.mostCurrent._dialoglastname.getText())
                                        - 1.0);
                                continue;
                            case 10:
                                state = 13;
                                // Only the upper bound is checked. Either value above the list
                                // size sends the flow to the error message, while values of 0 or
                                // below pass on to state 13.
                                if (!(Double.parseDouble(main.mostCurrent._dialoglastname.getText())
                                        > main.mostCurrent._filelist.getSize())) {
                                    if (!(Double.parseDouble(main.mostCurrent._dialogfirstname.getText())
                                            > main.mostCurrent._filelist.getSize())) {
                                        continue;
                                    }
                                }
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                _phone1 = new Phone();
                                Common.DoEvents();
                                Phone.HideKeyboard(main.mostCurrent._activity);
                                Common.DoEvents();
                                Common.LogImpl("27340071", "Dau vao khogn chinh xach", 0);
                                main._showmessage("error",
                                        "Position is not corrected!", 1);
                                // The break ends this resume without a further WaitFor. The flow
                                // stays at state 13 and does no move.
                                break;
                            case 13:
                                state = 16;
                                // The value is read before RemoveAt. Insertion then uses an index
                                // into the list that is one shorter. Example: [A,B,C] with 0 to 2
                                // gives [B,C,A].
                                _value = main.mostCurrent._filelist.Get(_oldposition);
                                main.mostCurrent._filelist.RemoveAt(_oldposition);
                                main.mostCurrent._filelist.InsertAt(_newposition,
                                        _value);
                                main.mostCurrent._recycler_filemode.getAdapter2()
                                        .NotifyItemMoved(_oldposition, _newposition);
                                // NotifyDataSetChanged follows the item-moved notice, so all rows
                                // are rebound with their new numbering.
                                main.mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
                                Common.LogImpl("27340083", "Da thay doi1", 0);
                                _phone1 = new Phone();
                                // The keyboard is hidden between two DoEvents calls, letting
                                // pending UI messages run before and after the call. The same
                                // sequence is repeated on every exit path.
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
                                    // Loading the layout into the dialog panel assigns the two
                                    // FloatLabeledEditText fields used later.
                                    _pnl.LoadLayout("xml_dialog", main.mostCurrent.activityBA);
                                    EditTextWrapper editText = main.mostCurrent._dialogfirstname.getEditText();
                                    main.mostCurrent._dialogfirstname.getEditText();
                                    // Input type 2 makes the fields accept numbers, so the soft
                                    // keyboard offers digits. This does not guarantee that the
                                    // text will parse.
                                    editText.setInputType(2);
                                    EditTextWrapper editText2 = main.mostCurrent._dialoglastname.getEditText();
                                    main.mostCurrent._dialoglastname.getEditText();
                                    editText2.setInputType(2);
                                    main.mostCurrent._dialogfirstname.getEditText().RequestFocus();
                                    // Waits on the same _sf dialog. The button result arrives at
                                    // state 20 as os[0] and is compared with
                                    // DialogResponse.POSITIVE at state 4.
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
}
