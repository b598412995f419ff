package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.sylavio.rv.Amir_RVAdapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.smartvq84.materialfilepicker.LFilePicker;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	public static Object _activityresultevent = null;

	public static class ResumableSub_showgetting_files extends BA.ResumableSub {
		public ResumableSub_showgetting_files(com.zennerel.pdf.combine.multiple.pdf.combiner.main parent,int _phantram) {
			this.parent = parent;
			this._phantram = _phantram;
		}
		com.zennerel.pdf.combine.multiple.pdf.combiner.main parent;
		int _phantram;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
	case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Getting file to phone"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// give the progress dialog a moment to appear before continuing
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 2;
return;
case 2:
this.state = 1;
;
if (true) break;

case 1:
this.state = -1;
;
if (true) break;
    }
}
}
	}

	// collects the current page list and merges it into a single PDF in the output folder
	public static String  _exportpagestopdf(String _filename) throws Exception{
List _pages = null;
Map _item = null;
Map _page = null;
int _last = 0;
_pages = new List();
_pages.Initialize();
// With an empty list this is -1, so the loop does not run and no merge is started.
_last = (int) (mostCurrent._pagelist.getSize()-1);
for (int _i = 0; _i <= _last; _i++) {
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._pagelist.Get(_i)));
_page = new Map();
_page.Initialize();
// Temporary page files are resolved relative to the internal cache directory.
_page.Put((Object)("pathpdf"),(Object)(File.getDirInternalCache()+"/"+BA.ObjectToString(_item.Get((Object)("filetmp")))));
_page.Put((Object)("page"),(Object)((int)(BA.ObjectToNumber(_item.Get((Object)("currentpage")))+1.0)));
_page.Put((Object)("rotate"),(Object)(mdlcolor._getrotation(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_item.Get((Object)("rotate")))))));
_pages.Add(_page.getObject());
}
if (_pages.getSize()>0) {
_mergepages(_pages,starter._outputfolder+"/"+_filename);
}
return "";
}

	public static Object _scancompleted_event(String _methodname, Object[] _args) throws Exception{
Common.LogImpl("25373953",BA.ObjectToString(_args[0]),0);
Common.LogImpl("25373954",BA.ObjectToString(_args[1]),0);
return Common.Null;
}

	public static String _sectionholder_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("24259841","Da click nhe",0);
return "";
}

	public static String  _setactivitytransition(String _enteranim,String _exitanim) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _idanimenter = 0;
int _idanimexit = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// Animation ids are looked up by name in the app's R$anim class, so the names passed in must match
// existing animation resources.
_idanimenter = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_enteranim)));
_idanimexit = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_exitanim)));
_r.Target = (Object)(_r.GetActivity(processBA));
// The parameter types are given explicitly so that the int overload of overridePendingTransition
// is found.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_idanimenter),(Object)(_idanimexit)},new String[]{"java.lang.int","java.lang.int"});
return "";
}

	public static String  _showadifready() throws Exception{
if (mostCurrent.interstitialAd.getReady()) { 
mostCurrent.interstitialAd.Show(mostCurrent.activityBA);
 };
// Reloading is wrapped so that a load failure is recorded as the last exception instead of
// interrupting the caller.
try {
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
return "";
}

	public static String  _showadandreload() throws Exception{
if (mostCurrent.interstitialAd.getReady()) { 
mostCurrent.interstitialAd.Show(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("27667716","no Iad is available",0);
 };
// Unlike _showadifready, a failure to reload here propagates to the caller.
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
return "";
}

public static void _showgetting_files(int _phantram) throws Exception{
ResumableSub_showgetting_files rsub = new ResumableSub_showgetting_files(null,_phantram);
rsub.resume(processBA, null);
}

	public static String  _showdialogresult(String _ketquachuoi,String _noidung,int _solanhienmacdinh) throws Exception{
// Only "error" and "success" show a dialog. Any other result string does nothing.
if ((_ketquachuoi).equals("error")) {
mostCurrent._notificationdialog._dialog_error(_noidung);
 };
if ((_ketquachuoi).equals("success")) {
mostCurrent._notificationdialog._dialog_success(_noidung);
 };
return "";
}

	public static String  _startintentforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _launcher = null;
_launcher = new anywheresoftware.b4j.object.JavaObject();
_launcher = _createintentlauncher();
// The event object is kept in a static field so that it stays reachable until the result comes
// back.
_activityresultevent = _launcher.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_launcher.RunMethod("startActivityForResult",new Object[]{_activityresultevent,(Object)(_intent.getObject())});
return "";
}

public static void _tabstrip1_pageselected(int _position) throws Exception{
ResumableSub_TabStrip1_PageSelected rsub = new ResumableSub_TabStrip1_PageSelected(null,_position);
rsub.resume(processBA, null);
}

	public static String  _tabstripads_pageselected(int _position) throws Exception{
return "";
}

	public static String  _setuppagerecycler() throws Exception{
Amir_RVAdapter _adapter = null;
// Any existing recycler view is removed before it is rebuilt, so repeated setup does not add a
// second view to the panel.
if (mostCurrent._pagerecycler.IsInitialized()) { 
mostCurrent._pagerecycler.RemoveView();};
mostCurrent._pagerecycler.Initializer(mostCurrent.activityBA,"Amir").GridView((int)(2)).Build();
// The recycler is placed 80dip from the top, and its height is the full height minus 260dip.
mostCurrent._pnl_pagemode.AddView((android.view.View)(mostCurrent._pagerecycler.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(260))));
// The sort button is raised after the recycler is added so that it is not covered by it.
mostCurrent._cmd_sortpage.BringToFront();
mostCurrent._pagedraghelper.Initialize(processBA,"Amir",(android.view.View)(mostCurrent._pagerecycler.getObject()));
mostCurrent._pagedraghelper.setLongPressDragEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pagedraghelper.setSwipeEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagedraghelper.setCustomSwipeChildDraw(anywheresoftware.b4a.keywords.Common.False);
_adapter = new Amir_RVAdapter();
_adapter.Initialize(processBA,"Amir",_adapter.LOOP_NEVER);
_adapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Build();
mostCurrent._pagerecycler.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
mostCurrent._pagerecycler.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(46),(int)(53),(int)(61)));
return "";
}

	public static String  _setupfilemodelist() throws Exception{
Amir_RVAdapter _adapter = null;
if (mostCurrent._recycler_filemode.IsInitialized()) { 
mostCurrent._recycler_filemode.RemoveView();};
// This uses a separate event prefix from the page recycler, so file-mode callbacks stay apart from
// page-mode callbacks.
mostCurrent._recycler_filemode.Initializer(mostCurrent.activityBA,"AmirFileMode").GridView((int)(2)).Build();
mostCurrent._recycler_filemode.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(46),(int)(53),(int)(61)));
mostCurrent._pnl_filemode.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(46),(int)(53),(int)(61)));
mostCurrent._pnl_filemode.AddView((android.view.View)(mostCurrent._recycler_filemode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(250))));
// The sort button is raised after the recycler is added so that it is not covered by it.
mostCurrent._cmd_sortfile_filemode.BringToFront();
mostCurrent._filedraghelper.Initialize(processBA,"AmirFileMode",(android.view.View)(mostCurrent._recycler_filemode.getObject()));
mostCurrent._filedraghelper.setLongPressDragEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._filedraghelper.setSwipeEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filedraghelper.setCustomSwipeChildDraw(anywheresoftware.b4a.keywords.Common.False);
_adapter = new Amir_RVAdapter();
_adapter.Initialize(processBA,"AmirFileMode",_adapter.LOOP_NEVER);
_adapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Build();
mostCurrent._recycler_filemode.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
return "";
}

public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _them_vao_gallery(String _noidung) throws Exception{
ResumableSub_Them_vao_gallery rsub = new ResumableSub_Them_vao_gallery(null,_noidung);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

	public static void  _addtogallery_complete() throws Exception{
return;
}

public static void _requestrating() throws Exception{
ResumableSub_XinDanhGia rsub = new ResumableSub_XinDanhGia(null);
rsub.resume(processBA, null);
}

public static void _xoafile_here(String _noidung) throws Exception{
ResumableSub_XoaFile_Here rsub = new ResumableSub_XoaFile_Here(null,_noidung);
rsub.resume(processBA, null);
}

public static void _xulydsduocchon(anywheresoftware.b4a.objects.collections.List _dsduocchon) throws Exception{
ResumableSub_XuLyDsDuocChonFix rsub = new ResumableSub_XuLyDsDuocChonFix(null,_dsduocchon);
rsub.resume(processBA, null);
}
	public Intent openfile(){
		return new LFilePicker()
				.withActivity(this)
				.withIconStyle(0)
				.withTitle("Open PDF Files")
				.withMutilyMode(true)
				.withFileFilter(new String[] {".pdf"})
				.withRequestCode(123)
				.withIsGreater(true)
				.withFileSize(1L)
				.start();
	}
	/**
	 * This builds an open-document picker limited to PDF files, with multiple selection allowed.
	 */
	public Intent openmultifiles(){
		String[] mimeTypes = new String[]{"application/pdf"};
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// A single MIME type is set directly. With several types the wildcard is used and the
			// real list goes in EXTRA_MIME_TYPES.
			intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
			if (mimeTypes.length > 0) {
				intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
			}
		} else {
			String mimeTypesStr = "";
			for (String mimeType : mimeTypes) {
				mimeTypesStr += mimeType + "|";
			}
			// This drops the trailing separator, so "application/pdf|" becomes "application/pdf".
			intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
		}
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		return intent;
	}
	/**
	 * Illegal characters become spaces first, and then all whitespace becomes underscores, so "a:b
	 * c" turns into "a_b_c".
	 */
	public String sanitizeFilename(String inputName) {
		return inputName.replaceAll("[\\?\\\\/:|<>\\*]", " ") // illegal characters
				.replaceAll("\\s","_"); // whitespace
	}
	/**
	 * The check is asynchronous and raises EventName_finishedcheckpdf. Any failure, such as a
	 * missing or unreadable file, reports false, the same as a file opened without full
	 * permissions.
	 */
	public void CheckPdfPassword( final BA ba,final String EventName,final String inputpdf) {
		BA.runAsync(ba, this, EventName + "_finishedcheckpdf",new Object[]{false,inputpdf}, new Callable<Object[]>() {
			public  Object[] call() throws Exception {
				try {
					FileInputStream read = new FileInputStream(new java.io.File(inputpdf));
					PdfReader reader = new PdfReader(read);
					boolean check = reader.isOpenedWithFullPermissions();
					return new Object[]{check,inputpdf};
				} catch (Exception e) {
					return new Object[]{false,inputpdf};
				}
			}

		});
	}
	public void InitializeAsyncXuLyPDF( final BA ba,final String EventName,final ArrayList listmappdfpageinput,final String outputpdf) {
		// The preset result {false, outputpdf} is what the finished event receives if XulyPDF
		// throws. A normal return reports true.
		BA.runAsync(ba, this, EventName + "_finishedmergepdf",new Object[]{false,outputpdf}, new Callable<Object[]>() {
			public  Object[] call() throws Exception {
				XulyPDF(ba,EventName,listmappdfpageinput, outputpdf);
				return new Object[]{true,outputpdf};
			}

		});
	}

	/**
	 * Merges the listed pages, in list order, into one new PDF at outputpdf. Each entry is a map
	 * with "pathpdf", a 1-based "page" and "rotate" in degrees. Any exception propagates to the
	 * caller, so the async wrapper then reports its default false result.
	 */
	public void XulyPDF( BA ba,String EventName, ArrayList listmappdfpageinput,String outputpdf) throws Exception {

		Document document = new Document();
		FileOutputStream fos = new FileOutputStream(outputpdf);
		PdfWriter writer = PdfWriter.getInstance(document, fos);
		writer.setFullCompression();
		document.open();
		for (int i = 0; i < listmappdfpageinput.size(); i++) {
				// The progress event counts from 1, so the last page reports (size, size), for
				// example 3 of 3.
				ba.raiseEventFromDifferentThread(this,null,0,EventName+"_process",false,new Object[]{i+1,listmappdfpageinput.size()});
				Map.MyMap m = (Map.MyMap) listmappdfpageinput.get(i);
				String inputPdfFile1 = (String) m.get("pathpdf");
				String iPageNumber = m.get("page").toString();
				String irotate = m.get("rotate").toString();
				PdfReader reader1 = new PdfReader(inputPdfFile1);

				PdfImportedPage page3 = writer.getImportedPage(reader1, Integer.parseInt(iPageNumber));
				Rectangle rectPage = reader1.getPageSizeWithRotation(Integer.parseInt(iPageNumber));
				PdfContentByte cb = writer.getDirectContent();
				// place the imported page on a new page, transformed by the requested rotation
				if(Integer.parseInt(irotate) == 0 || Integer.parseInt(irotate) == 360) {
					document.setPageSize(rectPage);
					document.newPage();
					cb.addTemplate(page3, 1.0F, 0, 0, 1.0F, 0, 0);
				}
				if(Integer.parseInt(irotate) == 90) {

					// For 90 and 270 the width and height are swapped, so a 595x842 portrait page
					// becomes an 842x595 page.
					document.setPageSize(new Rectangle(page3.getHeight(), page3.getWidth()));
					document.newPage();
					// The matrix (0, -1, 1, 0, 0, w) turns the page a quarter turn, and the
					// translation by the original width moves it back into the visible area.
					cb.addTemplate(page3, 0, -1.0F, 1.0F, 0, 0, page3.getWidth());
				}
				if(Integer.parseInt(irotate) == 180) {
					document.setPageSize(rectPage);
					document.newPage();
					// Negating both axes turns the page upside down, so it is shifted by (width,
					// height) to stay on the page.
					cb.addTemplate(page3, -1.0F, 0, 0, -1.0F, page3.getWidth(), page3.getHeight());
				}
				if(Integer.parseInt(irotate) == 270) {
					document.setPageSize(new Rectangle(page3.getHeight(), page3.getWidth()));
					document.newPage();
					// This is the opposite quarter turn to the 90 case, shifted by the original
					// height instead of the width.
					cb.addTemplate(page3, 0, 1.0F, -1.0F, 0, page3.getHeight(), 0);
				}

				// The reader is freed from the writer before it is closed, so its imported data is
				// written out while the reader can still supply it.
				writer.freeReader(reader1);
				writer.flush();
				reader1.close();
		}
			// The document is closed before the stream so the PDF trailer is written before the
			// file is flushed and closed.
			document.close();
			fos.flush();
			fos.close();
	}

}
