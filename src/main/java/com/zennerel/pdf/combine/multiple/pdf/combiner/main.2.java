package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import com.rootsoft.imageprocessing.RSImageProcessing;

/**
 * Activity that hosts the page and file cards. The static binders below reach instance state only
 * through mostCurrent, so mostCurrent and its imageProcessing must be set before any card is
 * bound.
 */
public class main extends AppCompatActivity  implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    public RSImageProcessing imageProcessing =null;
/**
 * Binds one page card. The layout is fixed: child 0 of the item view is the card, and the card's
 * children 0 to 7 are the avatar, title, value, four icon labels and the action bar, in that
 * order. Reordering the layout breaks every cast below.
 */
public static String _card_mobile_onbind(PanelWrapper _view,anywheresoftware.b4a.objects.collections.Map _data,int _position,int _itemid,com.sylavio.rv.ViewHolderData _vh) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _value = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_up_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_down_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_percent = null;
anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
de.donmanfred.PDFRendererwrapper _subpdf = null;
anywheresoftware.b4a.objects.collections.Map _fileorign = null;
Typeface _tface = null;
Typeface _tfacebold = null;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avatar.setObject((android.widget.ImageView)(_card.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_card.GetView((int) (1)).getObject()));
_value = new anywheresoftware.b4a.objects.LabelWrapper();
_value.setObject((android.widget.TextView)(_card.GetView((int) (2)).getObject()));
_meta_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_icon.setObject((android.widget.TextView)(_card.GetView((int) (3)).getObject()));
_meta_up_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_up_icon.setObject((android.widget.TextView)(_card.GetView((int) (4)).getObject()));
_meta_down_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_down_icon.setObject((android.widget.TextView)(_card.GetView((int) (5)).getObject()));
_meta_percent = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_percent.setObject((android.widget.TextView)(_card.GetView((int) (6)).getObject()));
_actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar.setObject((android.view.ViewGroup)(_card.GetView((int) (7)).getObject()));
_meta_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_icon.setTextSize((float) (24));
_meta_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_meta_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8fe))));
_meta_icon.setTag(_vh.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("24325396",BA.ObjectToString(_data.Get((Object)("filetmp"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("24325397",BA.ObjectToString(_data.Get((Object)("rotate"))),0);
 // Render the requested page of the temporary PDF with its stored rotation
_subpdf = new de.donmanfred.PDFRendererwrapper();
_subpdf.Initialize(main.processBA,"",anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.ObjectToString(_data.Get((Object)("filetmp"))));
// currentpage is zero-based and is passed unchanged to the renderer. The rendered bitmap is
// rotated by the stored rotate value before it is shown.
_avatar.setBitmap(mostCurrent.imageProcessing.rotate(_subpdf.renderPageforDisplay((int)(BA.ObjectToNumber(_data.Get((Object)("currentpage"))))),(float)(BA.ObjectToNumber(_data.Get((Object)("rotate"))))));
// Shown one-based, so currentpage 0 reads "Page: 1".
_value.setText(BA.ObjectToCharSequence("Page: "+BA.NumberToString((BA.ObjectToNumber(_data.Get((Object)("currentpage")))+1))));
 // Page data handed on to the move up / move down icons through their tags
_fileorign = new anywheresoftware.b4a.objects.collections.Map();
_fileorign.Initialize();
_fileorign.Put((Object)("image"),(Object)(_avatar.getObject()));
_fileorign.Put((Object)("vh"),_vh.getObject());
_fileorign.Put((Object)("order"),(Object)(_data.Get((Object)("order"))));
_fileorign.Put((Object)("size"),(Object)(_data.Get((Object)("size"))));
_fileorign.Put((Object)("folder"),(Object)(_data.Get((Object)("folder"))));
_fileorign.Put((Object)("filetmp"),(Object)(_data.Get((Object)("filetmp"))));
_fileorign.Put((Object)("filename"),(Object)(_data.Get((Object)("filename"))));
_fileorign.Put((Object)("rotate"),(Object)(_data.Get((Object)("rotate"))));
// The page count comes from the renderer just opened, not from _data. It therefore always matches
// the file that was actually rendered.
_fileorign.Put((Object)("numberpage"),(Object)(_subpdf.getPageCount()));
_fileorign.Put((Object)("backgroundcolor"),(Object)(_data.Get((Object)("backgroundcolor"))));
_fileorign.Put((Object)("currentpage"),(Object)(_data.Get((Object)("currentpage"))));
_view.setColor((int)(BA.ObjectToNumber(_data.Get((Object)("backgroundcolor")))));
// Records this page's map under the adapter position. It runs before the map is attached to the
// icon tags below.
_bindpagedata(_vh.getAdapterPosition(),_fileorign,anywheresoftware.b4a.keywords.Common.False);
_meta_up_icon.setTextSize((float) (24));
_meta_up_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_up_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe419))));
// The up and down icons share this same map instance, so a change made through one tag is seen
// through the other.
_meta_up_icon.setTag(_fileorign.getObject());
_meta_up_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_down_icon.setTextSize((float) (24));
_meta_down_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_down_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe41a))));
_meta_down_icon.setTag(_fileorign.getObject());
_meta_down_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_percent.setTextSize((float) (24));
_meta_percent.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_percent.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b))));
_meta_percent.setTag(_vh.getObject());
_meta_percent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_title.setText(BA.ObjectToCharSequence(""+BA.NumberToString((_vh.getLayoutPosition()+1))+" - "+BA.ObjectToString(_data.Get((Object)("filename")))));
// The preview is square, with side equal to card width minus 16dip. For a 360dip card it is 344 by
// 344 at (8, 36).
_avatar.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
// The height starts at 0 and is measured on the next line. The width must already be set, because
// the measured height depends on line wrapping.
_title.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_avatar.getTop()+_avatar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_title.setHeight((int) (_measurelabelheight(_title)));
_tface = TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf");
_tfacebold = TypefaceWrapper.CreateNew(_tface,Typeface.BOLD);
_title.setTypeface(_tfacebold);
// The value label sits 4dip below the title and is 50dip narrower than it. Its default height is
// the avatar width plus 56dip minus the title top, and it is replaced by a measured height only
// when _itemid is 2.
_value.SetLayout(_title.getLeft(),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_title.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_avatar.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-_title.getTop()));
_value.setTypeface(TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf"));
if (_itemid==2) { 
_value.setHeight((int) (_measurelabelheight(_value)));
 };
_meta_icon.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The icons are placed from the right edge, 36dip wide each. For a 360dip card, up starts at 360 −
// (108 + 3) = 249dip, down at 360 − (72 + 2) = 286dip, and the last icon at 360 − (36 + 1) =
// 323dip.
_meta_up_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_down_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_percent.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The card ends 8dip below the value label, so the value label must be laid out first.
_card.setHeight((int) (_value.getTop()+_value.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_actionbar.setTag((Object)(_position));
// The action bar covers the card from 50dip down to its bottom, below the icon row. It is
// transparent and carries the bind position in its tag.
_actionbar.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_actionbar.setHeight((int) (_card.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_actionbar.setColor(((int)0x00000000));
// The item view grows to the card bottom plus 6dip, so this must follow the card height.
_view.setHeight((int) (_card.getTop()+_card.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
return "";
}
/**
 * Binds one file card, showing the file's first page and its page count. Its child layout is the
 * same as for the page card.
 */
public static String _card_mobile_onbindfilemode(PanelWrapper _view,anywheresoftware.b4a.objects.collections.Map _data,int _position,int _itemid,com.sylavio.rv.ViewHolderData _vh) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _value = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_up_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_down_icon = null;
anywheresoftware.b4a.objects.LabelWrapper _meta_percent = null;
anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
de.donmanfred.PDFRendererwrapper _subpdf = null;
anywheresoftware.b4a.objects.collections.Map _fileorign = null;
Typeface _tface = null;
Typeface _tfacebold = null;
// This colour is replaced at the end of the method.
_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.setObject((android.view.ViewGroup)(_view.GetView((int) (0)).getObject()));
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avatar.setObject((android.widget.ImageView)(_card.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_card.GetView((int) (1)).getObject()));
_value = new anywheresoftware.b4a.objects.LabelWrapper();
_value.setObject((android.widget.TextView)(_card.GetView((int) (2)).getObject()));
_meta_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_icon.setObject((android.widget.TextView)(_card.GetView((int) (3)).getObject()));
_meta_up_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_up_icon.setObject((android.widget.TextView)(_card.GetView((int) (4)).getObject()));
_meta_down_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_down_icon.setObject((android.widget.TextView)(_card.GetView((int) (5)).getObject()));
_meta_percent = new anywheresoftware.b4a.objects.LabelWrapper();
_meta_percent.setObject((android.widget.TextView)(_card.GetView((int) (6)).getObject()));
_actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar.setObject((android.view.ViewGroup)(_card.GetView((int) (7)).getObject()));
_meta_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_icon.setTextSize((float) (24));
_meta_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_meta_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8fe))));
_meta_icon.setTag(_vh.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("26357012",BA.ObjectToString(_data.Get((Object)("filetmp"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("26357013",BA.ObjectToString(_data.Get((Object)("rotate"))),0);
 // Render the first page of the file and record its page count
try { 
_subpdf = new de.donmanfred.PDFRendererwrapper();
_subpdf.Initialize(main.processBA,"",anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.ObjectToString(_data.Get((Object)("filetmp"))));
// Writes the page count back into the caller's _data map, not only into the copy built below.
_data.Put((Object)("numberpage"),(Object)(_subpdf.getPageCount()));
_value.setText(BA.ObjectToCharSequence("Number pages: "+BA.ObjectToString(_data.Get((Object)("numberpage")))));
// Always renders page 0, rotated by the stored rotate value.
_avatar.setBitmap(mostCurrent.imageProcessing.rotate(_subpdf.renderPageforDisplay((int) (0)),(float)(BA.ObjectToNumber(_data.Get((Object)("rotate"))))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 // File data handed on to the move up / move down icons through their tags
_fileorign = new anywheresoftware.b4a.objects.collections.Map();
_fileorign.Initialize();
_fileorign.Put((Object)("image"),(Object)(_avatar.getObject()));
_fileorign.Put((Object)("vh"),_vh.getObject());
_fileorign.Put((Object)("order"),(Object)(_data.Get((Object)("order"))));
_fileorign.Put((Object)("size"),(Object)(_data.Get((Object)("size"))));
_fileorign.Put((Object)("folder"),(Object)(_data.Get((Object)("folder"))));
_fileorign.Put((Object)("filetmp"),(Object)(_data.Get((Object)("filetmp"))));
_fileorign.Put((Object)("filename"),(Object)(_data.Get((Object)("filename"))));
_fileorign.Put((Object)("rotate"),(Object)(_data.Get((Object)("rotate"))));
// Copies whatever numberpage _data holds after the try block. If opening failed, this is the value
// from before this bind.
_fileorign.Put((Object)("numberpage"),_data.Get((Object)("numberpage")));
// Records this file's map under the adapter position, before the map is attached to the icon tags.
_bindpagedatafile(_vh.getAdapterPosition(),_fileorign,anywheresoftware.b4a.keywords.Common.False);
_meta_up_icon.setTextSize((float) (24));
_meta_up_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_up_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe419))));
_meta_up_icon.setTag(_fileorign.getObject());
_meta_up_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_down_icon.setTextSize((float) (24));
_meta_down_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_down_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe41a))));
_meta_down_icon.setTag(_fileorign.getObject());
_meta_down_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_meta_percent.setTextSize((float) (24));
_meta_percent.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_meta_percent.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b))));
_meta_percent.setTag(_vh.getObject());
_meta_percent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// The title number is the layout position plus one, so position 2 shows "3 - name".
_title.setText(BA.ObjectToCharSequence(""+BA.NumberToString((_vh.getLayoutPosition()+1))+" - "+BA.ObjectToString(_data.Get((Object)("filename")))));
_tface = TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf");
_tfacebold = TypefaceWrapper.CreateNew(_tface,Typeface.BOLD);
_title.setTypeface(_tfacebold);
_avatar.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_title.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_avatar.getTop()+_avatar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_card.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_title.setHeight((int) (_measurelabelheight(_title)));
// Unlike the page card, the value label spans the full card width here.
_value.SetLayout(_title.getLeft(),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_card.getWidth(),(int) (_avatar.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-_title.getTop()));
_value.setTypeface(TypefaceWrapper.LoadFromAssets("Nexa-Book.ttf"));
if (_itemid==2) { 
_value.setHeight((int) (_measurelabelheight(_value)));
 };
_meta_icon.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_up_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_down_icon.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_meta_percent.SetLayout((int) (_card.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_card.setHeight((int) (_value.getTop()+_value.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_actionbar.setTag((Object)(_position));
_actionbar.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_actionbar.setHeight((int) (_card.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_actionbar.setColor(((int)0x00000000));
// Final background colour, which replaces the one set at the start.
_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (53),(int) (61)));
// The item view grows to the card bottom plus 6dip, so this must follow the card height.
_view.setHeight((int) (_card.getTop()+_card.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
return "";
}
}
