// Stands in for the xCustomListView library class (b4a.example3.customlistview): a plain vertical
// scroll list of panels, with what xuiviewsutils calls.
package b4a.example3;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The list built here is a bare ScrollView. Each added panel goes straight into the scroll
 * content, with no animation. No ItemClick or VisibleRangeChanged event is ever raised, unlike
 * xCustomListView, which raises both to the callback under its event name.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public static class _clvitem {
public boolean IsInitialized;
public B4XViewWrapper Panel;
public Object Value;
public int Offset;
public void Initialize() {
IsInitialized = true;
Panel = new B4XViewWrapper();
Value = new Object();
Offset = 0;
}
}
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public float _dividersize = 0f;
public String _eventname = "";
public Object _callback = null;
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_sv = new B4XViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_dividersize = 0f;
return "";
}
/**
 * Builds the list: a base panel (the caller sizes and adds it) holding a ScrollView whose single child panel holds the items.
 */
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, null, "b4a.example3.customlistview");
ba.loadHtSubs(this.getClass());
}
_class_globals();
_eventname = _veventname;
_callback = _vcallback;
_items.Initialize();
_dividersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
FrameLayout _base = new FrameLayout(ba.context);
ScrollView _scroll = new ScrollView(ba.context);
_scroll.addView(new FrameLayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
_base.addView(_scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _scroll);
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public _clvitem  _getrawlistitem(int _index) throws Exception{
return (_clvitem) _items.Get(_index);
}
public float  _getdividersize() throws Exception{
return _dividersize;
}
/**
 * Appends the panel below the last item (its height is kept) and grows the scroll content by the
 * panel's height plus one divider.
 */
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
ViewGroup _content = (ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0);
android.view.View _v = (android.view.View) _pnl.getObject();
int _height = _pnl.getHeight();
int _offset = _sv.getScrollViewContentHeight();
if (_v.getParent() != null) {
((ViewGroup) _v.getParent()).removeView(_v);}
FrameLayout.LayoutParams _lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _height);
_lp.topMargin = _offset;
_content.addView(_v, _lp);
_clvitem _item = new _clvitem();
_item.Initialize();
_item.Panel = _pnl;
_item.Value = _value;
_item.Offset = _offset;
_items.Add((Object)(_item));
_sv.setScrollViewContentHeight((int) (_offset+_height+_dividersize));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
