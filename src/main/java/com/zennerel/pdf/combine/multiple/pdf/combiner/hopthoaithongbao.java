package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Dialogs of the "My PDF" tab over main: rename and delete a saved file (the answers go to main's
 * RenameFileFix_HERE and XoaFile_Here), and the error and success messages.
 */
public class hopthoaithongbao extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.hopthoaithongbao");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", hopthoaithongbao.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public android.app.AlertDialog _messagedialog = null;
public boolean _hiddenbyreset = false;
public String  _class_globals() throws Exception{
_messagedialog = null;
_hiddenbyreset = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Asks a new name for the saved file _fm ("name.pdf"). On OK the names, both without ".pdf", go to
 * main's RenameFileFix_HERE. An empty name or the name of another saved file renames nothing and
 * shows an error.
 */
public String  _dialog_rename(String _fm) throws Exception{
final String _oldname;
final android.widget.EditText _txtname;
// Strips the last four characters only when the name ends in ".pdf" in any case, so "Report.PDF"
// becomes "Report". Other names are kept whole.
if (_fm.toLowerCase().endsWith(".pdf")) { 
_oldname = _fm.substring(0,_fm.length()-4);
 }else {
_oldname = _fm;
 };
// All dialogs here are built on main.mostCurrent, so main must be the current activity.
_txtname = new android.widget.EditText(main.mostCurrent);
_txtname.setSingleLine(true);
_txtname.setText(_oldname);
new android.app.AlertDialog.Builder(main.mostCurrent).setTitle("Rename file").setView(_txtname).setPositiveButton("OK",new android.content.DialogInterface.OnClickListener() {
@Override
public void onClick(android.content.DialogInterface dialog, int which) {
// A click listener cannot throw checked exceptions, so they are rethrown wrapped in a
// RuntimeException.
try {
_rename_ok(_oldname,_txtname.getText().toString());
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}).setNegativeButton("Cancel",null).show();
return "";
}
public String  _rename_ok(String _oldname,String _newname) throws Exception{
// Spaces around the name are dropped, so "  a  " becomes "a".
_newname = _newname.trim();
if (_newname.length()==0) { 
_dialog_error("The file name can not be empty!");
return "";
 };
// Checked before the exists test, because otherwise the file itself would count as a name already
// taken.
if (_newname.equals(_oldname)) { 
return "";
 };
// Tests storageDir for the new name plus a lowercase ".pdf".
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter.storageDir,_newname+".pdf")) { 
_dialog_error("A file named "+_newname+".pdf already exists!");
return "";
 };
main._renamefilefix_here(_oldname,_newname);
return "";
}
/**
 * Asks to confirm the deletion of the saved file _fm; "Delete" hands _fm to main's XoaFile_Here.
 */
public String  _dialog_xoafile(final String _fm) throws Exception{
new android.app.AlertDialog.Builder(main.mostCurrent).setTitle("Delete file").setMessage("Do you want to delete "+_fm+"?").setPositiveButton("Delete",new android.content.DialogInterface.OnClickListener() {
@Override
public void onClick(android.content.DialogInterface dialog, int which) {
try {
main._xoafile_here(_fm);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}).setNegativeButton("Cancel",null).show();
return "";
}
public String  _dialog_error(String _text) throws Exception{
_showmessage("Error",_text);
return "";
}
public String  _dialog_success(String _text) throws Exception{
_showmessage("Success",_text);
return "";
}
public String  _showmessage(String _title,String _text) throws Exception{
// Only the latest message dialog is kept, so an earlier one still on screen is not touched by
// resetView.
_messagedialog = new android.app.AlertDialog.Builder(main.mostCurrent).setTitle(_title).setMessage(_text).setPositiveButton("OK",null).show();
// A new message clears the flag, so showDialog does not bring back an older hidden one.
_hiddenbyreset = false;
return "";
}
/**
 * Called by main before it rebuilds the saved-files list: a message still on screen is hidden.
 */
public String  resetView() throws Exception{
if (_messagedialog != null && _messagedialog.isShowing()) { 
// Uses hide, not dismiss, so that showDialog can show the same dialog again.
_messagedialog.hide();
_hiddenbyreset = true;
 };
return "";
}
/**
 * Called by main once the list is rebuilt: the message hidden by resetView is shown again.
 */
public String  showDialog() throws Exception{
// The flag is set only when resetView hid a showing dialog, so _messagedialog is not null here.
if (_hiddenbyreset) { 
_messagedialog.show();
_hiddenbyreset = false;
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
