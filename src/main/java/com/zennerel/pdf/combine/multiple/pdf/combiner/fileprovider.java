package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Hands files to other apps as content:// URIs through androidx FileProvider. The authority
 * "<package>.provider" and the shared folders (res/xml/provider_paths.xml) are declared in the
 * manifest.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _authority = "";
public String  _class_globals() throws Exception{
_authority = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The authority is set only here, after class_globals has reset it to "". It must match the
// authority declared in the manifest.
_authority = BA.applicationContext.getPackageName()+".provider";
return "";
}
/**
 * Returns the content:// Uri of _dir/_filename. The file must lie in one of the shared folders.
 */
public android.net.Uri  _getfileuri(String _dir,String _filename) throws Exception{
// FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
// configured shared folders.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,_authority,new java.io.File(_dir,_filename));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
