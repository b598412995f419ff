/*
 * Shows a vertical RecyclerView of PDF entries with multi-selection. Each entry is a Map in
 * _filelist with the keys "filename" and "path". The recycler and multi-selection library raise
 * events named "Recycler_…", which the _recycler_ methods handle: create and bind build and fill
 * each row, and the selection callbacks show or reset a small badge label over the row icon
 * through _updateselectionview and _resetitemview. _initialize must run first, because
 * innerInitialize sets up ba and the fields and _setuprecycler then wires the adapter chain. After
 * that, callers fill _filelist and the adapter reads its size and items by index.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class multifilesselect extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The table of event-handler methods is static, so it is loaded from the class once and then
     * shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call. _class_globals then runs on every call: through
     * reflection in shell mode, otherwise as an event. This recreates the list, recycler and
     * selection objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zennerel.pdf.combine.multiple.pdf.combiner.multifilesselect");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", multifilesselect.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The row background when the row is not selected; it is also the enabled-state color in
 * _resetitemview.
 */
public int _defualt_color = 0;
/**
 * Used as the row color and the badge border color when a row is selected, and as the pressed and
 * selected state color of the reset background.
 */
public int _selected_color = 0;
/**
 * Each element must be a Map holding "filename" and "path", where "path" is the folder.
 * _recycler_onbindviewholder reads both keys by position index.
 */
public anywheresoftware.b4a.objects.collections.List _filelist = null;
public com.sylavio.rv.Amir_RecyclerView _recycler = null;
public com.sylavio.rvplugins.Amir_RVMultiSelection _multiselection = null;
public b4a.example.dateutils _dateutils = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.main _main = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.activity_policy _activity_policy = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.activity_settings _activity_settings = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.mdlcolor _mdlcolor = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode _act_pagemode = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.act_pageoneview _act_pageoneview = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.starter _starter = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.httputils2service _httputils2service = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_defualt_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_selected_color = (int) (0xffe7e7e7);
_filelist = new anywheresoftware.b4a.objects.collections.List();
_recycler = new com.sylavio.rv.Amir_RecyclerView();
_multiselection = new com.sylavio.rvplugins.Amir_RVMultiSelection();
return "";
}
/**
 * Picks the unit from the base-1024 logarithm and scales by that power. 1536 bytes gives log 1.06,
 * so i = 1 and 1.5 is formatted with one to two decimals as "1.5 KB". The sign is dropped by Abs.
 */
public String  _formatfilesize(long _bytes) throws Exception{
String _sizename = "";
String[] _sizes = null;
long _l = 0L;
int _i = 0;
String _r = "";
_sizes = new String[]{" Byte"," KB"," MB"," GB"," TB"," PB"," EB"," ZB"," YB"};
// Zero is returned before the logarithm, which would otherwise be taken of 0; the result has no
// unit.
if (_bytes==0) { 
return "0";};
_l = (long) (anywheresoftware.b4a.keywords.Common.Abs(_bytes));
// Even the largest long is below 1024^7, so i stays at most 6 and within the array.
_i = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm(_l,1024)));
_r = anywheresoftware.b4a.keywords.Common.NumberFormat((_l/(double)anywheresoftware.b4a.keywords.Common.Power(1024,_i)),(int) (1),(int) (2));
_sizename = _r+_sizes[_i];
return _sizename;
}
/**
 * Returns a row to its unselected look. The panel gets a state-list background, and the badge
 * label is hidden and cleared, including the tag 1 set by _updateselectionview.
 */
public String  _resetitemview(anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _state = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_selected_color,(int) (0));
_state = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_state.Initialize();
// A StateListDrawable uses the first state that matches, so pressed and selected are added before
// enabled. If enabled came first, it would match every enabled row and hide the other two.
_state.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_state.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_cd.getObject()));
// _cd is initialized again with the default color before the enabled state is added.
_cd.Initialize(_defualt_color,(int) (0));
_state.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_panel.setBackground((android.graphics.drawable.Drawable)(_state.getObject()));
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl.setText(BA.ObjectToCharSequence(""));
_lbl.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_lbl.setTag(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * innerInitialize must come first: _setuprecycler uses ba and the objects created in
 * _class_globals.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_setuprecycler();
return "";
}
/**
 * Builds a vertical list named "Recycler". The RecyclerView's adapter is the multi-selection
 * wrapper, and that wrapper holds the plain adapter, so selection events pass through it.
 */
public String  _setuprecycler() throws Exception{
com.sylavio.rv.Amir_RVAdapter _adapter = null;
// When called again, the previous recycler view is removed before a new one is built.
if (_recycler.IsInitialized()) { 
_recycler.RemoveView();
 };
_recycler.Initializer(ba,"Recycler").ListView().Vertical().Build();
// Gives an empty list, so any earlier entries are dropped on each setup.
_filelist.Initialize();
// A change duration of 0 makes changed rows redraw at once, without the change animation.
_recycler.getItemAnimatorManager().setChangeDuration((long) (0));
_adapter = new com.sylavio.rv.Amir_RVAdapter();
_adapter.Initialize(ba,"Recycler",_adapter.LOOP_NEVER);
_multiselection.Initialize((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()),ba,"Recycler");
// Visibility is not set by the library; the show and hide callbacks below set the badge
// themselves.
_multiselection.setAutoSetVisible(anywheresoftware.b4a.keywords.Common.False);
_multiselection.setAutoNotifi(anywheresoftware.b4a.keywords.Common.True);
_multiselection.setCanStartMultiSelectionWithClick(anywheresoftware.b4a.keywords.Common.True);
_multiselection.setStopWhenUnselectItems(anywheresoftware.b4a.keywords.Common.True);
_recycler.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_multiselection.getObject()));
return "";
}
/**
 * The row count is the list size, so _filelist must be initialized before the recycler asks for
 * it.
 */
public int  _recycler_getitemcount() throws Exception{
return _filelist.getSize();
}
/**
 * Styles the badge label so that the single character set in _updateselectionview is drawn as an
 * icon glyph, centered and in white.
 */
public String  _recycler_onbindselectionviewholder(Object _selectionview,Object _view,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.Map _eitem = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _mainswipetitle = null;
anywheresoftware.b4a.objects.LabelWrapper _mainswipedesc = null;
anywheresoftware.b4a.objects.LabelWrapper _mainsize = null;
_eitem = new anywheresoftware.b4a.objects.collections.Map();
// Each list element is cast to a Map; an element of any other type fails here.
_eitem = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_filelist.Get(_index)));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Children are read by position: 0 icon, 1 title, 2 folder, 3 size. This is the order
// _recycler_oncreateviewholder adds them in.
_icon = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_item.GetView((int) (0)).getObject()));
_mainswipetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mainswipetitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (1)).getObject()));
_mainswipedesc = new anywheresoftware.b4a.objects.LabelWrapper();
_mainswipedesc = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (2)).getObject()));
_mainsize = new anywheresoftware.b4a.objects.LabelWrapper();
_mainsize = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (3)).getObject()));
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The asset image is loaded and sampled at 50dip on every bind.
_icon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pdf.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))).getObject()));
_mainswipetitle.setText(BA.ObjectToCharSequence(_eitem.Get((Object)("filename"))));
_mainswipedesc.setText(BA.ObjectToCharSequence(_eitem.Get((Object)("path"))));
// The size is read from disk at bind time, with "path" as the folder and "filename" as the name.
_mainsize.setText(BA.ObjectToCharSequence(_formatfilesize(anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_eitem.Get((Object)("path"))),BA.ObjectToString(_eitem.Get((Object)("filename")))))));
// The tag holds the bound position. The 76dip height matches the full-row overlay added in
// _recycler_oncreateviewholder.
_item.setTag((Object)(_index));
_item.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)));
return "";
}
/**
 * Builds the selection badge as a hidden 20dip label whose top-left sits 15dip inside the icon's
 * bottom-right corner. With the icon at 11dip and 54dip wide, this is 50dip, so the badge spans
 * 50..70dip and overlaps the icon's corner. Child 0 of the container must be an ImageView for the
 * cast to succeed.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _recycler_oncreateselectionviewholder(Object _container,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _div = null;
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item.setObject((android.view.ViewGroup)(_container));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_item.GetView((int) (0)).getObject()));
_div = new anywheresoftware.b4a.objects.LabelWrapper();
_div.Initialize(ba,"");
_div.setVisible(anywheresoftware.b4a.keywords.Common.False);
_item.AddView((android.view.View)(_div.getObject()),(int) (_icon.getLeft()+_icon.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_icon.getTop()+_icon.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_div.getObject())));
}
/**
 * Adds the row's child views. Their order fixes the indexes used when binding, so any new view
 * must go after the size label or the bind indexes shift.
 */
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _mainswipetitle = null;
anywheresoftware.b4a.objects.LabelWrapper _mainswipedesc = null;
anywheresoftware.b4a.objects.LabelWrapper _mainsize = null;
anywheresoftware.b4a.objects.LabelWrapper _div = null;
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.Initialize(ba,"");
_item.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)));
_mainswipetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mainswipetitle.Initialize(ba,"");
// With W = 100%x, the title spans 76dip to W-74dip. This ends exactly where the size label, placed
// at W-74dip and 60dip wide, begins.
_item.AddView((android.view.View)(_mainswipetitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)));
_mainswipetitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mainswipetitle.setTextSize((float) (13));
_mainswipetitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_mainswipetitle.setEllipsize("END");
// Called after setEllipsize("END"), so the marquee mode set here replaces END.
_enablemarquee(_mainswipetitle,"MARQUEE");
_mainswipedesc = new anywheresoftware.b4a.objects.LabelWrapper();
_mainswipedesc.Initialize(ba,"");
// The folder line reaches W-14dip, the same right edge as the size label, since it does not share
// its line with it.
_item.AddView((android.view.View)(_mainswipedesc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)));
_mainswipedesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_mainswipedesc.setTextSize((float) (12));
_mainswipedesc.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_mainswipedesc.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_mainswipedesc.setEllipsize("END");
_enablemarquee(_mainswipedesc,"MARQUEE");
_mainsize = new anywheresoftware.b4a.objects.LabelWrapper();
_mainsize.Initialize(ba,"");
_item.AddView((android.view.View)(_mainsize.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)));
_mainsize.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_mainsize.setTextSize((float) (12));
_mainsize.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_div = new anywheresoftware.b4a.objects.LabelWrapper();
_div.Initialize(ba,"Label");
// Added last, so it is child 4 and drawn above the others. It covers the full width and 76dip
// height, and its events use the name "Label".
_item.AddView((android.view.View)(_div.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)));
return "";
}
/**
 * Resets the badge and its row background through _resetitemview.
 */
public String  _recycler_onhideselectionview(Object _selectionview,Object _view,int _index,boolean _byuser) throws Exception{
_resetitemview((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view)),(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_selectionview)));
return "";
}
/**
 * Only logs the multi-selection's current count; no state changes here.
 */
public String  _recycler_onselectedchange(Object _selectionview,Object _view,int _index,int _selectedcount,boolean _selected,boolean _changebyuser) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212582914","Selected Count : "+BA.NumberToString(_multiselection.getSelectedCount()),0);
return "";
}
/**
 * The selection view is treated as the badge label; the selected or unselected look is decided in
 * _updateselectionview.
 */
public String  _recycler_onshowselectionview(Object _container,Object _selectionview,int _index,boolean _byuser) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblselected = null;
_lblselected = new anywheresoftware.b4a.objects.LabelWrapper();
_lblselected = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_selectionview));
_updateselectionview(_lblselected,_index);
return "";
}
/**
 * Only writes a fixed log message when multi-selection ends.
 */
public String  _recycler_onstopmultiselection() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212517378","Khong chon file nao nua ca",0);
return "";
}
/**
 * The badge's parent is taken as the row panel. The row's look follows IsSelected for the given
 * index, not the show or hide event that triggered the call.
 */
public String  _updateselectionview(anywheresoftware.b4a.objects.LabelWrapper _lblselected,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
ir.sylavio.animation.animation _anim = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_lblselected.getParent()));
if (_multiselection.IsSelected(_index)) { 
_pnl.setColor(_selected_color);
// A single character, drawn with the icon typeface set in _recycler_onbindselectionviewholder.
_lblselected.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5ca))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The 100dip corner radius is larger than the 20dip badge, so the shape is fully rounded. A 2dip
// border in the selected color surrounds the fixed fill.
_cd.Initialize2((int) (0xff5ca64f),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_selected_color);
_lblselected.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lblselected.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Tag 1 marks the badge as selected; _resetitemview clears it to Null.
_lblselected.setTag((Object)(1));
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().ZoomIn());
_anim.duration((long) (20));
_anim.play((android.view.View)(_lblselected.getObject()));
 }else {
// Unselected rows return to the state-list background, and the badge is hidden.
_resetitemview(_lblselected,_pnl);
 };
return "";
}
/**
 * Sets TextView properties by reflection with named argument types. The ellipsize value is parsed
 * as a TextUtils.TruncateAt name, so it must match an enum constant, such as "MARQUEE".
 * setSelected(true) is needed because a TextView runs its marquee only while selected or focused.
 */
public String  _enablemarquee(anywheresoftware.b4a.objects.LabelWrapper _view,String _ellipsizemode) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _view.getObject();
_r.RunMethod2("setLines",BA.NumberToString(1),"java.lang.int");
_r.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_r.RunMethod2("setEllipsize",_ellipsizemode,"android.text.TextUtils$TruncateAt");
_r.RunMethod2("setSelected",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, so this method itself runs no sub.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
