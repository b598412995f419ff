/*
 * Static helper routines with no shared state of their own: a check for a marker file in internal
 * storage, a list of a tab strip's tab title views read through reflection, path splitting into
 * file name, base name, extension and parent folder, the theme's primary color, URL extraction
 * with a regular expression, a prefilled feedback e-mail, and angle wrapping. The path helpers
 * build on _getfilename, which takes whatever follows the last "/". The routines read no fields of
 * this module, so none needs to be called before another.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.BA;

public class mdlcolor {
	private static mdlcolor mostCurrent = new mdlcolor();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 public anywheresoftware.b4a.keywords.Common __c = null;
	 public b4a.example.dateutils _dateutils = null;
	 public main _main = null;
	 public activity_policy _activity_policy = null;
	 public activity_settings _activity_settings = null;
	 public act_pagemode _act_pagemode = null;
	 public act_pageoneview _act_pageoneview = null;
	 public com.zennerel.pdf.combine.multiple.pdf.combiner.starter _starter = null;
	 public com.zennerel.pdf.combine.multiple.pdf.combiner.httputils2service _httputils2service = null;
	 public com.zennerel.pdf.combine.multiple.pdf.combiner.xuiviewsutils _xuiviewsutils = null;
/**
 * Only checks whether the file exists in the internal folder; the file's content is never read.
 */
public static boolean  _hasvipfile(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vip.txt");
}
/**
 * Reaches into the view pager's private field "tabStrip", then into that object's "tabsContainer"
 * ViewGroup. It collects only the direct children that are TextViews, in child order, so tab views
 * of any other type are skipped rather than causing a cast failure.
 */
public static anywheresoftware.b4a.objects.collections.List  _gettabtextviews(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.TabStripViewPager _tabstrip) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_tabstrip));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _jo.GetField("tabStrip");
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_r.GetField("tabsContainer")));
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group3 = _pnl;
final int groupLen3 = group3.getSize();
for (_i = 0; _i < groupLen3; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group3.Get(_i)));
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
_list1.Add(_v.getObject());};
 }
};
return _list1;
}
/**
 * A file name with no dot, even when a parent folder has one, is returned whole.
 */
public static String  _getfilenamewithoutextension(anywheresoftware.b4a.BA _ba,String _path1) throws Exception{
String _filename = "";
_filename = _getfilename(_ba,_path1);
if (_filename.lastIndexOf(".") < 0) return _filename;
// For "dir/a.b.pdf" the file name is "a.b.pdf", its last dot is at index 3, and the result is
// "a.b".
return _filename.substring((int) (0),(int) (_filename.lastIndexOf(".")));
}
public static int  _getprimarycolor(anywheresoftware.b4a.BA _ba) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _tw = null;
_tw = new de.amberhome.objects.appcompat.AppCompatBase();
return _tw.GetThemeAttribute(_ba,"colorPrimary");
}
public static String  _getfileextension(anywheresoftware.b4a.BA _ba,String _path1) throws Exception{
// A file name with no dot, even when a parent folder has one, has no extension. For "a/b.pdf" the
// result is "pdf".
if (_getfilename(_ba,_path1).lastIndexOf(".") < 0) return "";
// The search here runs over the whole path, but the check above has already found a dot after the
// last "/", so the last dot in the path is that same dot.
return _path1.substring((int) (_path1.lastIndexOf(".")+1));
}
public static String  _getfilename(anywheresoftware.b4a.BA _ba,String _path1) throws Exception{
// With no "/" lastIndexOf gives -1 and the whole string is returned; a path ending in "/" gives an
// empty string.
return _path1.substring((int) (_path1.lastIndexOf("/")+1));
}
public static anywheresoftware.b4a.objects.collections.List  _extracturls(anywheresoftware.b4a.BA _ba,String _stext) throws Exception{
anywheresoftware.b4a.objects.collections.List _urllist = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _match = null;
int _start = 0;
int _end = 0;
_urllist = new anywheresoftware.b4a.objects.collections.List();
_urllist.Initialize();
_match = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// The leading group (?:^|[\W]) matches either a line start (MULTILINE is on) or one non-word
// character in front of the URL. The scheme may be http, https, ftp or ftps, and letter case is
// ignored.
_match = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\*$~@!:/{;']*)",anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,anywheresoftware.b4a.keywords.Common.Regex.MULTILINE),_stext);
while (_match.Find()) {
_start = _match.GetStart((int) (1));
_end = _match.GetEnd((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("211534344","Start: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_start))+" End: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_end))+" String: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stext.substring(_start,_end))),0);
_urllist.Add((Object)(_stext.substring(_start,_end)));
 }
;
return _urllist;
}
public static String  _getparentpath(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
String _res = "";
String _r = "";
_res = "";
if (_path.equals("/")) { 
_res = "/";
 }else {
_res = _path;
// "/a/b/" has its last "/" at index 4, which equals length-1, so it becomes "/a/b". The last "/"
// is then at 2, giving "/a". For "/a" the index is 0 and is raised to 1, giving "/".
_r = BA.NumberToString(_res.lastIndexOf("/"));
// a trailing slash is cut off before the parent is taken
if ((_r).equals(BA.NumberToString(_res.length()-1))) { 
_res = _res.substring((int) (0),(int) (Double.parseDouble(_r)));};
_r = BA.NumberToString(_res.lastIndexOf("/"));
// the parent of a top-level entry is the root folder
if ((_r).equals(BA.NumberToString(0))) { 
_r = BA.NumberToString(1);};
_res = _res.substring((int) (0),(int) (Double.parseDouble(_r)));
 };
return _res;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _senduserfeedback(anywheresoftware.b4a.BA _ba,String _summary,String _descript) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _em = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_em = new anywheresoftware.b4a.phone.Phone.Email();
// The recipient is fixed. The subject and body come straight from the caller.
_em.To.Add((Object)("feedback@mail.example"));
_em.Subject = _summary;
_em.Body = _descript;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_em.GetIntent()));
// FLAG_GRANT_READ_URI_PERMISSION lets the receiving mail app read
// URIs in the intent.
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
// Uses the process-level BA when there is one, so the activity start does not depend on the
// caller's own context.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Whole turns of 360 are added or subtracted until the value lies in 0..360 inclusive. For
 * example, -30 gives 330, 725 gives 5, and 360 stays 360.
 */
public static int  _normalizeangle(anywheresoftware.b4a.BA _ba,int _angle) throws Exception{
while (_angle<0) {
_angle = (int) (_angle+360);
 }
;
while (_angle>360) {
_angle = (int) (_angle-360);
 }
;
return _angle;
}
}
