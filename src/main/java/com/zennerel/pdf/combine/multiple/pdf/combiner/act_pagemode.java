/*
 * Shows the pages of one PDF as cards in a two-column list. The user can reorder them by dragging,
 * rotate each one by 90 degrees, and remove single pages or a typed range. _activity_create opens
 * the file named by the static _pdfdirectory and _pdffilename. It then records a baseline in
 * _originallist and builds the working _pagelist, both holding maps of a 1-based "page" and a
 * "rotate" angle. The recycler's Amir events bind each map to a card, and every edit changes
 * _pagelist and notifies the adapter. Saving compares the two lists with _haschanges and runs
 * Xuly1PDF on a background thread to write TEMP-<name>; on success the finish event copies that
 * file over the source and the activity closes.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class act_pagemode extends Activity implements B4AActivity{
	/**
	 * The instance currently shown. It is set in onCreate and onResume and cleared in onPause.
	 * Every static handler below reaches the views and lists through it, so none of them can run
	 * while it is null.
	 */
	public static act_pagemode mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width. It is reset in each onCreate so that
	 * a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and created by the first onCreate. Events raised
	 * through it reach the handler methods of this class by name.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout and tied to the layout. It is null until
	 * then, which is how onResume tells whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it, so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises the pause event but leaves the activity counted as running
     * and keeps mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the key handlers exist; null means the lookup has not been done
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Process-wide inputs read by _activity_create: the directory and name of the PDF to edit, and
     * the name shown in the title. Because they are static, they keep their values across
     * instances until _process_globals resets them.
     */
    public static String _pdffilename = "";
public static String _pdfdirectory = "";
public static String _orginal_filename = "";

/**
 * Page count reported by the renderer. _activity_create and _loadpagelist use it as the upper
 * bound when they build the baseline and working lists.
 */
public static int _pagecount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.donmanfred.PDFRendererwrapper _pdfrenderer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.sylavio.rv.Amir_RecyclerView _recyclerview = null;
public com.sylavio.rvplugins.Amir_RVDragAndSwipe _draganddrop = null;
/**
 * Working list of page maps in display order, changed by every edit. _originallist keeps the order
 * and angles from opening time as the baseline for _haschanges.
 */
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public anywheresoftware.b4a.objects.collections.List _originallist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_sortpage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsave_result = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdremoverange = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitlecurrentpdffile = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_exitpagemode = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshowmerging = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblphantrammerging = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _phantrammerging = null;
public com.rootsoft.imageprocessing.RSImageProcessing _imageprocessing = null;
public b4a.example.dateutils _dateutils = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.main _main = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.activity_policy _activity_policy = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.activity_settings _activity_settings = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.mdlcolor _mdlcolor = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.act_pageoneview _act_pageoneview = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.starter _starter = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.httputils2service _httputils2service = null;
public com.zennerel.pdf.combine.multiple.pdf.combiner.xuiviewsutils _xuiviewsutils = null;

/**
 * Calls initializeProcessGlobals on the class <package>.main by reflection. Any failure is
 * rethrown unchecked, which stops afterFirstLayout before the globals and the create event.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static Class<?> getObject() {
		return act_pagemode.class;
	}
	/**
	 * Posted from onResume so that activity_resume is raised after the resume callbacks return. It
	 * holds the activity weakly and does nothing once that instance is no longer mostCurrent, so a
	 * resume queued for a replaced instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_pagemode mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_pagemode) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
    @Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Set first so that the static handlers and WaitForLayout see this instance.
		mostCurrent = this;
        // The first instance builds the shared processBA, loads this class's handler methods into
        // it and records the display density used for dip conversion. Later instances reuse it and
        // instead finish the paused instance left in previousOne.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zennerel.pdf.combine.multiple.pdf.combiner", "com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_pagemode).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this must
		// come before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old activity context, so nothing reaches a stale one before afterFirstLayout
        // sets the new weak reference.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true, the first layout check is posted here after 5 ms; wl is passed
        // to the helper in either case.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a width, so that activity_create builds its
	 * views only after the root has a real size. It then pins the layout params to the measured
	 * size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the root has a size. The order matters: the activity
	 * context and wrapper come first, then the process and activity globals, then activity_create
	 * with isFirst, then activity_resume. Resume is raised here because the one onResume would
	 * have posted was skipped while activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zennerel.pdf.combine.multiple.pdf.combiner", "com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL and CREATE events are raised to the runtime before the normal flow.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_pagemode) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so every later instance receives false.
		isFirst = false;
		// If another instance became current while activity_create ran, this one stops here
		// without raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_pagemode) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt after create so that items added through addMenuItem during
        // activity_create appear. The call goes through reflection and only runs on API 11 and
        // above.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists; onOptionsItemSelected raises that event for the home id.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises <eventname>_click in lower case, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when an activity_windowfocuschanged handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the key first. After that, the lookup for an activity_keypress handler is done
        // once and cached.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is reported as handled at once and its event runs in a
			// later message loop pass. Other keys are handled now and fall through to the default
			// only when the handler returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress means the key was handled. A false result
         * for Back finishes the activity here, because the default Back handling has already been
         * skipped.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before afterFirstLayout has run, or for an instance that is no longer
        // current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_pagemode) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_pagemode) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity counts as paused and mostCurrent is cleared, so
        // static handlers that run after this see null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference means a destroyed instance is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the deferred resume event compares itself with mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to the runtime first and then to any hook, which receives only the two codes
         // and not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and builds this instance's view
		// wrappers, lists and helpers. It must run before activity_create uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, with true when that permission
    // was granted. grantResults is read at the same index, so both arrays must have the same
    // length.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapi = null;
mostCurrent._activity.LoadLayout("xml_pagemode",mostCurrent.activityBA);
try {
// Opening the PDF sits inside the try. A missing or unreadable file, or any failure while the
// lists are built, shows a message box and finishes the activity instead of leaving an empty page
// list.
mostCurrent._pdfrenderer.Initialize(processBA,"pdf",_pdfdirectory,_pdffilename);
_pagecount = mostCurrent._pdfrenderer.getPageCount();
// The title shows the display name with the page count, for example "report.pdf (12 pages)".
mostCurrent._lbltitlecurrentpdffile.setText(BA.ObjectToCharSequence(_orginal_filename+" ("+BA.NumberToString(_pagecount)+" pages)"));
// Baseline for _haschanges: one map per page from 1 to _pagecount, each at angle 0. A 3-page file
// gives [{page:1,rotate:0}, {page:2,rotate:0}, {page:3,rotate:0}]. The working list built next
// starts equal to it, so an untouched document reports no changes.
mostCurrent._originallist.Initialize();
{
final int step10 = 1;
final int limit10 = _pagecount;
// The loop condition covers both step signs. With the fixed step of 1 it runs from 1 to _pagecount
// inclusive, and not at all when the count is 0.
for (_i = 1 ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_mapi = new anywheresoftware.b4a.objects.collections.Map();
_mapi.Initialize();
_mapi.Put((Object)("page"),(Object)(_i));
_mapi.Put((Object)("rotate"),(Object)(0));
mostCurrent._originallist.Add(_mapi.getObject());
 }
};
// Builds _pagelist in ascending order and attaches the recycler view.
_loadpagelist(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry this PDF is not found! May be it was deleted! Please select other PDF file!"),BA.ObjectToCharSequence("Not found PDF"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Back always goes through the exit confirmation, which finishes the activity itself (after the
 * save when "Yes" is chosen), so the key is reported as handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_confirmexit();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static int  _amir_getitemcount() throws Exception{
// Item count for the adapter, read from the working list, so it has to be notified after each
// change to that list.
return mostCurrent._pagelist.getSize();
}
public static String  _amir_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
com.sylavio.rv.ViewHolderData _holder = null;
_holder = new com.sylavio.rv.ViewHolderData();
// The sender of the bind event is the RecyclerView ViewHolder. It is wrapped and passed on with
// the page map at this position and the recycler's current layout type.
_holder = (com.sylavio.rv.ViewHolderData)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.rv.ViewHolderData(), (androidx.recyclerview.widget.RecyclerView.ViewHolder)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_card_mobile_onbind(_view,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._pagelist.Get(_position)))),_position,mostCurrent._recyclerview.getLayoutType(),_holder);
return "";
}
public static String  _amir_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
// The card is built once per holder and filled in later by binding. The span count goes into the
// layout type parameter.
_card_mobile_oncreate(_parent,mostCurrent._recyclerview.getLayoutSpanCount());
return "";
}
/**
 * Opens the single-page viewer for the tapped card. The viewer receives the file location and a
 * 0-based page index: the card's 1-based "page" minus one. A card for page 5 therefore opens index
 * 4, whatever its position in the list.
 */
public static String  _amir_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.LogImpl("213107201",BA.NumberToString(_position),0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._pagelist.Get(_position))));
mostCurrent._act_pageoneview._filename /*String*/  = _pdffilename;
mostCurrent._act_pageoneview._folder /*String*/  = _pdfdirectory;
mostCurrent._act_pageoneview._orginal_filename /*String*/  = _orginal_filename;
mostCurrent._act_pageoneview._currentpage /*int*/  = (int) ((double)(BA.ObjectToNumber(_m.Get((Object)("page")))-1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_pageoneview.getObject()));
return "";
}
public static String  _amir_onitemselectedchanged(com.sylavio.rv.ViewHolderData _viewholder,int _visibleposition) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214024705","Da thay doi2",0);
return "";
}
/**
 * Keeps _pagelist in step with a drag by removing the entry at the source and inserting it at the
 * target. For a move from 2 to 4, the list [a,b,c,d,e] becomes [a,b,d,e,c]. Returning true accepts
 * the move.
 */
public static boolean  _amir_onmove(com.sylavio.rv.ViewHolderData _viewholdersrc,int _sourceposition,com.sylavio.rv.ViewHolderData _viewholdertarget,int _targetposition) throws Exception{
Object _fromitem = null;
_fromitem = mostCurrent._pagelist.Get(_sourceposition);
mostCurrent._pagelist.RemoveAt(_sourceposition);
mostCurrent._pagelist.InsertAt(_targetposition,_fromitem);
mostCurrent._recyclerview.getAdapter2().NotifyItemMoved(_sourceposition,_targetposition);
anywheresoftware.b4a.keywords.Common.LogImpl("213959174","Da thay doi1",0);
return true;
}
public static String  _amir_onrestoreitem(com.sylavio.rv.ViewHolderData _holder) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214090241","check lai xem cai nay co can thiet khong",0);
anywheresoftware.b4a.keywords.Common.LogImpl("214090242","Da thay doi3",0);
// Redraws every card.
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
return "";
}
public static String  _updatepageat(int _index,anywheresoftware.b4a.objects.collections.Map _pageinfo) throws Exception{
// Replaces the map at index and asks the adapter to rebind just that item. Its card and the tag
// map on its rotate labels are then rebuilt from the new values.
mostCurrent._pagelist.Set(_index,_pageinfo.getObject());
mostCurrent._recyclerview.getAdapter2().NotifyDataItemChanged(_index);
return "";
}
/**
 * Fills a card built by _card_mobile_oncreate with one page map. Children are fetched by index, so
 * indexes 0 to 7 depend on the order in which _card_mobile_oncreate adds them. Handlers find their
 * data through tags set here: the ViewHolder on the drag handle and the remove label, and a map on
 * both rotate labels.
 */
public static String  _card_mobile_onbind(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.collections.Map _m,int _pos,int _layouttype,com.sylavio.rv.ViewHolderData _holder) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _holderparent = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _description = null;
anywheresoftware.b4a.objects.LabelWrapper _draghandler = null;
anywheresoftware.b4a.objects.LabelWrapper _cmdrotateleft = null;
anywheresoftware.b4a.objects.LabelWrapper _cmdrotateright = null;
anywheresoftware.b4a.objects.LabelWrapper _cmdremovepage = null;
anywheresoftware.b4a.objects.PanelWrapper _itemaction = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
_holderparent = new anywheresoftware.b4a.objects.PanelWrapper();
_holderparent.setObject((android.view.ViewGroup)(_parent.GetView((int) (0)).getObject()));
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.setObject((android.widget.ImageView)(_holderparent.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_holderparent.GetView((int) (1)).getObject()));
_description = new anywheresoftware.b4a.objects.LabelWrapper();
_description.setObject((android.widget.TextView)(_holderparent.GetView((int) (2)).getObject()));
_draghandler = new anywheresoftware.b4a.objects.LabelWrapper();
_draghandler.setObject((android.widget.TextView)(_holderparent.GetView((int) (3)).getObject()));
_cmdrotateleft = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdrotateleft.setObject((android.widget.TextView)(_holderparent.GetView((int) (4)).getObject()));
_cmdrotateright = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdrotateright.setObject((android.widget.TextView)(_holderparent.GetView((int) (5)).getObject()));
_cmdremovepage = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdremovepage.setObject((android.widget.TextView)(_holderparent.GetView((int) (6)).getObject()));
_itemaction = new anywheresoftware.b4a.objects.PanelWrapper();
_itemaction.setObject((android.view.ViewGroup)(_holderparent.GetView((int) (7)).getObject()));
_draghandler.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_draghandler.setTextSize((float) (24));
_draghandler.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_draghandler.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
// The handle and the three action labels show glyphs from the getMATERIALICONS typeface, chosen by
// code point.
_draghandler.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8fe))));
_draghandler.setTag(_holder.getObject());
// One map shared by both rotate labels. It holds the image view to redraw and the ViewHolder used
// to find the entry's current list index, alongside the page and angle.
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.Put((Object)("image"),(Object)(_image.getObject()));
_m1.Put((Object)("vh"),(Object)(_holder.getObject()));
_m1.Put((Object)("page"),_m.Get((Object)("page")));
_m1.Put((Object)("rotate"),_m.Get((Object)("rotate")));
_cmdrotateleft.setTextSize((float) (24));
_cmdrotateleft.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
_cmdrotateleft.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe419))));
_cmdrotateleft.setTag(_m1.getObject());
_cmdrotateleft.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cmdrotateright.setTextSize((float) (24));
_cmdrotateright.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
_cmdrotateright.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe41a))));
_cmdrotateright.setTag(_m1.getObject());
_cmdrotateright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cmdremovepage.setTextSize((float) (24));
_cmdremovepage.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
_cmdremovepage.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b))));
_cmdremovepage.setTag(_holder.getObject());
_cmdremovepage.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_title.setText(BA.ObjectToCharSequence(""));
// The label counts list positions, not page numbers. After a descending sort of 10 pages, the
// first card reads "Page 1" while it shows page 10.
_description.setText(BA.ObjectToCharSequence("Page "+BA.NumberToString((_pos+1))));
// layout type 1: list
if (_layouttype==1) { 
// The title is collapsed to zero height, so the description starts 4dip below the title's top.
_title.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_description.setHeight((int) (_measuretextheight(_description)));
_description.setTop((int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The card grows only when the text would pass its 112dip starting height, plus 8dip of padding.
if (_description.getTop()+_description.getHeight()>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112))) { 
_holderparent.setHeight((int) (_description.getTop()+_description.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
 };
 }else {
// layout types 2 and 3: grid-like cards with the action buttons on top
if (_layouttype==2 || _layouttype==3) { 
// A square image as wide as the card less 8dip on each side, starting 36dip down to leave room for
// the row of action labels.
_image.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (_holderparent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_holderparent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_title.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_image.getTop()+_image.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_holderparent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_title.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_description.SetLayout(_title.getLeft(),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_title.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_image.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-_title.getTop()-_title.getHeight()));
if (_layouttype==2) { 
// Only type 2 shrinks the description to its measured text height; type 3 keeps the height
// computed from the image size.
_description.setHeight((int) (_measuretextheight(_description)));
 };
_draghandler.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The three action labels are right-aligned, 36dip each with 1dip gaps. With a card width w in
// dip, the left-rotate label spans w-111 to w-75, the right-rotate label w-74 to w-38, and the
// remove label w-37 to w-1.
_cmdrotateleft.SetLayout((int) (_holderparent.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_cmdrotateright.SetLayout((int) (_holderparent.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_cmdremovepage.SetLayout((int) (_holderparent.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// The card height follows the bottom of the description plus 8dip.
_holderparent.setHeight((int) (_description.getTop()+_description.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
 }else if (_layouttype==4) {
// layout type 4: one card filling the screen
_holderparent.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_parent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (_parent.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_image.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_holderparent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_holderparent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_title.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_image.getTop()+_image.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_holderparent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_title.setHeight((int) (_measuretextheight(_title)));
_description.SetLayout(_title.getLeft(),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_title.getWidth(),(int) (_image.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76))-_title.getTop()-_title.getHeight()));
_description.setHeight((int) (_measuretextheight(_description)));
// The final height is the screen height less 56dip and 24dip, whatever text heights were measured
// above.
_holderparent.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
 };
 };
// Applied in every layout branch. The font file is loaded from the app assets on each bind.
_description.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("Nexa-Light.ttf"),android.graphics.Typeface.BOLD));
// The page is rendered synchronously at its stored angle every time the card is bound.
_setpagebitmap(_image,(int)(BA.ObjectToNumber(_m.Get((Object)("page")))),(int)(BA.ObjectToNumber(_m.Get((Object)("rotate")))));
// The action panel keeps the bind position in its tag and covers the card below its top 10dip.
_itemaction.setTag((Object)(_pos));
_itemaction.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_itemaction.setHeight((int) (_holderparent.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_parent.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (53),(int) (61)));
// The row height follows the card plus 6dip, matching the 6dip top margin set when the card was
// created.
_parent.setHeight((int) (_holderparent.getTop()+_holderparent.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
return "";
}
/**
 * Builds the view tree of one card; values and final positions are set in _card_mobile_onbind. The
 * row starts 124dip high and holds a white, rounded, raised card 112dip high. The AddView order
 * fixes the child indexes read at bind: image 0, title 1, description 2, drag handle 3, the
 * CmdRotateright label 4, the CmdRotateLeft label 5, the remove label 6, the action panel 7. Each
 * label's event name selects its click handler.
 */
public static String  _card_mobile_oncreate(anywheresoftware.b4a.objects.PanelWrapper _parent,int _layouttype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _holderparent = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _description = null;
anywheresoftware.b4a.objects.LabelWrapper _draghandler = null;
anywheresoftware.b4a.objects.LabelWrapper _cmdrotateleft = null;
anywheresoftware.b4a.objects.LabelWrapper _cmdrotateright = null;
anywheresoftware.b4a.objects.LabelWrapper _cmdremovepage = null;
anywheresoftware.b4a.objects.PanelWrapper _itemaction = null;
_parent.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (124)));
_holderparent = new anywheresoftware.b4a.objects.PanelWrapper();
_holderparent.Initialize(mostCurrent.activityBA,"SectionHolder");
// The card is inset 12dip at the sides and 6dip from the top, and is as wide as the row less
// 24dip.
_parent.AddView((android.view.View)(_holderparent.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (_parent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_holderparent.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_holderparent.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(mostCurrent.activityBA,"Image");
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_holderparent.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"Title");
_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_title.setTextSize((float) (14));
_holderparent.AddView((android.view.View)(_title.getObject()),(int) (_image.getLeft()+_image.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_holderparent.getWidth()-(_image.getLeft()+_image.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_description = new anywheresoftware.b4a.objects.LabelWrapper();
_description.Initialize(mostCurrent.activityBA,"Description");
_description.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_description.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_description.setTextSize((float) (12));
_description.setEllipsize("END");
_holderparent.AddView((android.view.View)(_description.getObject()),_title.getLeft(),(int) (_title.getTop()+_title.getHeight()),_title.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_draghandler = new anywheresoftware.b4a.objects.LabelWrapper();
_draghandler.Initialize(mostCurrent.activityBA,"DragHandler");
// These placeholder texts are replaced by icon glyphs when the card is bound.
_draghandler.setText(BA.ObjectToCharSequence("DRAGME"));
_holderparent.AddView((android.view.View)(_draghandler.getObject()),_title.getLeft(),(int) (_description.getTop()+_description.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_cmdrotateright = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdrotateright.Initialize(mostCurrent.activityBA,"CmdRotateright");
_cmdrotateright.setText(BA.ObjectToCharSequence("RIGHT"));
_holderparent.AddView((android.view.View)(_cmdrotateright.getObject()),(int) (_draghandler.getLeft()+_draghandler.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_draghandler.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_cmdrotateleft = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdrotateleft.Initialize(mostCurrent.activityBA,"CmdRotateLeft");
_cmdrotateleft.setText(BA.ObjectToCharSequence("LEFT"));
_holderparent.AddView((android.view.View)(_cmdrotateleft.getObject()),(int) (_cmdrotateright.getLeft()+_cmdrotateright.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_draghandler.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_cmdremovepage = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdremovepage.Initialize(mostCurrent.activityBA,"CmdRemovePage");
_cmdremovepage.setText(BA.ObjectToCharSequence("DELETE"));
_holderparent.AddView((android.view.View)(_cmdremovepage.getObject()),(int) (_cmdrotateleft.getLeft()+_cmdrotateleft.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_draghandler.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_itemaction = new anywheresoftware.b4a.objects.PanelWrapper();
_itemaction.Initialize(mostCurrent.activityBA,"ItemAction");
// Added last so that it lies over the other children, sized to the whole card as first created.
_holderparent.AddView((android.view.View)(_itemaction.getObject()),(int) (0),(int) (0),_holderparent.getWidth(),_holderparent.getHeight());
return "";
}
/**
 * Returns true when the current list differs from the original in length, in page order or in any
 * rotation. Pages are compared with equals, rotations by angle in whole turns.
 */
public static boolean  _haschanges() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _mapcur = null;
// Only removals change the size, so a size difference alone counts as a change.
if (mostCurrent._originallist.getSize()==mostCurrent._pagelist.getSize()) { 
{
final int step2 = 1;
// Entries are compared index by index, so any move shows up as a page mismatch at the first
// displaced position.
final int limit2 = (int) (mostCurrent._originallist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_mapcur = new anywheresoftware.b4a.objects.collections.Map();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._originallist.Get(_i)));
_mapcur.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._pagelist.Get(_i)));
// Rotations are compared as numbers of whole turns, so a page turned back to where it was, as 0.0
// or 360, counts as unchanged.
if (_map1.Get((Object)("page")).equals(_mapcur.Get((Object)("page"))) == false || (BA.ObjectToNumber(_map1.Get((Object)("rotate")))-BA.ObjectToNumber(_mapcur.Get((Object)("rotate"))))%360 != 0) { 
return true;
 };
 }
};
return false;
 }else {
return true;
 }
}
public static String  _cmd_exitpagemode_click() throws Exception{
// The exit button takes the same path as Back.
_confirmexit();
return "";
}
public static String  _cmd_sortpage_click() throws Exception{
// Toggles between ascending and descending order. The button text, compared with one of two icon
// glyphs, holds the current state, and the tag mirrors it as a boolean. _loadpagelist rebuilds the
// list from _pagecount, so removals, moves and rotations made before the toggle are dropped.
if (mostCurrent._cmd_sortpage.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf162))))) { 
mostCurrent._cmd_sortpage.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf163))));
_loadpagelist(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._cmd_sortpage.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf162))));
_loadpagelist(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _cmdremovepage_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
com.sylavio.rv.ViewHolderData _holder = null;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("214614530","Click xoa",0);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped remove label. Its tag is the card's ViewHolder, whose adapter position
// is the entry's current index even after drags.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_holder = new com.sylavio.rv.ViewHolderData();
_holder = (com.sylavio.rv.ViewHolderData)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.rv.ViewHolderData(), (androidx.recyclerview.widget.RecyclerView.ViewHolder)(_lbl.getTag())));
anywheresoftware.b4a.keywords.Common.LogImpl("214614535",BA.NumberToString(_holder.getAdapterPosition()),0);
mostCurrent._pagelist.RemoveAt(_holder.getAdapterPosition());
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
} 
       catch (Exception e7) {
			// Any failure, such as a holder with no adapter position, is recorded and otherwise
			// ignored.
			processBA.setLastException(e7); };
return "";
}
public static void  _cmdremoverange_click() throws Exception{
// Starts the range removal flow, which continues in ResumableSub_cmdremoverange_Click as the
// dialog and the range check complete.
ResumableSub_cmdremoverange_Click rsub = new ResumableSub_cmdremoverange_Click(null);
rsub.resume(processBA, null);
}
/**
 * State-machine form of the range removal. Each WaitFor returns from resume, and the awaited value
 * arrives in result[0] on the next call. States 15 and 16 store the dialog response and the parsed
 * range before states 1 and 4 test them.
 */
public static class ResumableSub_cmdremoverange_Click extends BA.ResumableSub {
public ResumableSub_cmdremoverange_Click(com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode parent) {
this.parent = parent;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode parent;
int limit19;
int step19;
b4xdialog _dialog = null;
b4xinputtemplate _input = null;
int _result = 0;
String _res = "";
Map _ketqua = null;
int _trangdau = 0;
int _trangsau = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
                // An input dialog over the activity with OK and CANCEL. Only the positive response
                // goes on to the range check.
                _dialog = new b4xdialog();
                _dialog._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), mostCurrent._activity.getObject()));
                _input = new b4xinputtemplate();
                _input._initialize(mostCurrent.activityBA);
                _input._lbltitle.setText(BA.ObjectToCharSequence("Range page to delete:(Ex: 2-8)"));
                Common.WaitFor("complete", processBA, this, _dialog._showtemplate(_input,"OK","","CANCEL"));
                this.state = 15;
                return;
            case 1:
                this.state = 14;
                if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                    this.state = 3;
                }
                continue;
            case 3:
                this.state = 4;
                _res = _input._text;
                // The typed text is validated by _checkrange against the current list size.
                Common.WaitFor("complete", processBA, this, _checkrange(_res));
                this.state = 16;
                return;
            case 4:
                this.state = 13;
                // A null map means the range was rejected, and a toast is shown instead.
                if (_ketqua != null) {
                    this.state = 6;
                    continue;
                }
                this.state = 12;
                continue;
            case 6:
                this.state = 7;
                Common.LogImpl("214811149","Tien hanh xoa trang o day nhe",0);
                _trangdau = 0;
                _trangsau = 0;
                // The range values come back as strings and are converted to numbers here.
                _trangdau = (int) (BA.ObjectToNumber(_ketqua.Get((Object)("trangdau"))));
                _trangsau = (int) (BA.ObjectToNumber(_ketqua.Get((Object)("trangsau"))));
                Common.LogImpl("214811155",BA.NumberToString(_trangdau),0);
                Common.LogImpl("214811156",BA.NumberToString(_trangsau),0);
                Common.LogImpl("214811157",BA.NumberToString((_trangsau-_trangdau)),0);
                continue;
            case 7:
                this.state = 10;
                step19 = 1;
                // The counter runs from 0 to b-a inclusive, one pass for each list position in the
                // range.
                limit19 = _trangsau - _trangdau;
                _i = 0;
                this.state = 17;
                continue;
            case 9:
                this.state = 18;
                // Each pass removes at index a-1, because every removal shifts the following
                // entries down by one. For "2-8", seven removals at index 1 drop list positions 2
                // through 8. The positions are taken from the current list order, not from the
                // original page numbers.
                mostCurrent._pagelist.RemoveAt((int) (_trangdau-1));
                continue;
            case 10:
                this.state = 13;
                // One full refresh after all removals rather than one per item.
                mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
                continue;
            case 12:
                this.state = 13;
                Common.LogImpl("214811166","Bao loi so trang o day",0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Range is not corrected!"),Common.False);
                continue;
            case 13:
                this.state = 14;
                continue;
            case 14:
                this.state = -1;
                continue;
            case 15:
                this.state = 1;
                _result = (Integer) result[0];
                continue;
            case 16:
                this.state = 4;
                _ketqua = (Map) result[0];
                continue;
            case 17:
                this.state = 10;
                if (step19 > 0 && _i <= limit19 || step19 < 0 && _i >= limit19) {
                    this.state = 9;
                }
                continue;
            case 18:
                this.state = 17;
                _i = _i + 0 + step19;
                continue;
            default:
                continue;
        }
    }
}
}
/**
 * Empty handler for the "complete" event used by the WaitFor calls in this class.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Redraws the page at the stored angle plus 90 and saves the new angle in the list. The tag
 * map was captured when the card was bound, so its "rotate" value is stale after an earlier
 * rotation until the item is rebound. _updatepageat triggers that rebind.
 */
public static String  _cmdrotateleft_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
com.sylavio.rv.ViewHolderData _vh = null;
anywheresoftware.b4a.objects.collections.Map _pageinfo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("214548993","Click xoay trai",0);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_lbl.getTag())));
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.setObject((android.widget.ImageView)(_m.Get((Object)("image"))));
_vh = new com.sylavio.rv.ViewHolderData();
_vh = (com.sylavio.rv.ViewHolderData)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.rv.ViewHolderData(), (androidx.recyclerview.widget.RecyclerView.ViewHolder)(_m.Get((Object)("vh")))));
// The image is redrawn at once at the new angle, before the list entry is updated.
_setpagebitmap(_image,(int)(BA.ObjectToNumber(_m.Get((Object)("page")))),(int)(BA.ObjectToNumber(_m.Get((Object)("rotate")))+90d));
_pageinfo = new anywheresoftware.b4a.objects.collections.Map();
_pageinfo.Initialize();
_pageinfo.Put((Object)("page"),_m.Get((Object)("page")));
// Stored as a double after adding 90: 0 becomes 90.0 and a second tap gives 180.0. _haschanges and
// the save step both read it as a number.
_pageinfo.Put((Object)("rotate"),(Object)(BA.ObjectToNumber(_m.Get((Object)("rotate")))+90d));
anywheresoftware.b4a.keywords.Common.LogImpl("214549012",BA.ObjectToString(_pageinfo.Get((Object)("rotate"))),0);
// The ViewHolder's adapter position is the entry's index now, not its index at bind time.
_updatepageat(_vh.getAdapterPosition(),_pageinfo);
anywheresoftware.b4a.keywords.Common.LogImpl("214549014","Cap nhat vao mang xoay",0);
return "";
}
public static String  _cmdrotateright_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
com.sylavio.rv.ViewHolderData _vh = null;
anywheresoftware.b4a.objects.collections.Map _pageinfo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("214483457","Click xoay trai",0);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_lbl.getTag())));
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.setObject((android.widget.ImageView)(_m.Get((Object)("image"))));
_vh = new com.sylavio.rv.ViewHolderData();
_vh = (com.sylavio.rv.ViewHolderData)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.rv.ViewHolderData(), (androidx.recyclerview.widget.RecyclerView.ViewHolder)(_m.Get((Object)("vh")))));
// Mirror of the left handler with minus 90. The card is redrawn at the stored angle less 90 and
// that angle is saved, so one tap from 0 stores -90.0.
_setpagebitmap(_image,(int)(BA.ObjectToNumber(_m.Get((Object)("page")))),(int)(BA.ObjectToNumber(_m.Get((Object)("rotate")))-90d));
_pageinfo = new anywheresoftware.b4a.objects.collections.Map();
_pageinfo.Initialize();
_pageinfo.Put((Object)("page"),_m.Get((Object)("page")));
_pageinfo.Put((Object)("rotate"),(Object)(BA.ObjectToNumber(_m.Get((Object)("rotate")))-90d));
anywheresoftware.b4a.keywords.Common.LogImpl("214483471",BA.ObjectToString(_pageinfo.Get((Object)("rotate"))),0);
_updatepageat(_vh.getAdapterPosition(),_pageinfo);
anywheresoftware.b4a.keywords.Common.LogImpl("214483473","Cap nhat vao mang xoay",0);
return "";
}
public static String  _cmdsave_result_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _ketqua = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _iti = null;
anywheresoftware.b4a.objects.collections.Map _itok = null;
// With no changes the activity just closes. Otherwise each entry is copied into a new map for
// Xuly1PDF and merged into TEMP-<name> in the source directory; a.pdf in dir gives dir/TEMP-a.pdf.
// The copy back over the source happens in _mergepdf_finishedmergepdf.
if (_haschanges()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("214745660","You dont saved any thing!",0);
mostCurrent._activity.Finish();
 }else {
// If every page was removed, nothing is written and the activity stays open.
if (mostCurrent._pagelist.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("214745604","Tien hanh merge 1 file o day",0);
_ketqua = new anywheresoftware.b4a.objects.collections.List();
_ketqua.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._pagelist.getSize()-1);
for (_i = 0 ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_iti = new anywheresoftware.b4a.objects.collections.Map();
_iti = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._pagelist.Get(_i))));
_itok = new anywheresoftware.b4a.objects.collections.Map();
_itok.Initialize();
_itok.Put((Object)("pathpdf"),(Object)(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/"+_pdffilename));
// ObjectToNumber returns a double, so the cast keeps the text "3" rather than "3.0" for the
// Integer.parseInt in Xuly1PDF.
_itok.Put((Object)("page"),(Object)((int) (BA.ObjectToNumber(_iti.Get((Object)("page"))))));
// The angle goes through _normalizeangle of mdlcolor before it is stored. Xuly1PDF draws a page
// only for 0, 90, 180, 270 or 360.
_itok.Put((Object)("rotate"),(Object)(mostCurrent._mdlcolor._normalizeangle(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_iti.Get((Object)("rotate")))))));
_ketqua.Add((Object)(_itok.getObject()));
 }
};
if (_ketqua.getSize()>0) { 
_mergepages(_ketqua,_pdfdirectory+"/TEMP-"+_pdffilename);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("214745656","Ko co trang nao ca",0);
 };
 };
return "";
}
public static String  _draghandler_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A long press on the drag handle starts a drag of the ViewHolder kept in its tag; _amir_onmove
// then updates the list.
mostCurrent._draganddrop.StartDrag((androidx.recyclerview.widget.RecyclerView.ViewHolder)(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("213828099","Da thay doi4",0);
return "";
}
/**
 * Parses a page range typed as "a-b" and returns a map with "trangdau" (a) and "trangsau" (b),
 * both kept as strings. It returns Null when there is no "-", when the input with every "-"
 * removed is not a number, when a is below 1 or greater than b, when b is greater than the current
 * page count, or when parsing throws. For example, "2-8" with 10 pages returns {trangdau:"2",
 * trangsau:"8"}.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkrange(String _dauvao) throws Exception{
ResumableSub_Checkrange rsub = new ResumableSub_Checkrange(null,_dauvao);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Checkrange extends BA.ResumableSub {
public ResumableSub_Checkrange(com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode parent,String _dauvao) {
this.parent = parent;
this._dauvao = _dauvao;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode parent;
String _dauvao;
String _tmpdauvao = "";
String _trangdau = "";
String _trangsau = "";
Map _maptmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The try inside the outer loop turns exceptions into a jump. While catchState is 23, a throw
    // sends the flow to state 23, which returns Null; with catchState 0, the exception propagates.
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 30;
                        // Input without a "-" is rejected at once.
                        if (_dauvao.contains("-")) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 29;
                        continue;
                    case 3:
                        this.state = 4;
                        _tmpdauvao = "";
                        _tmpdauvao = _dauvao.replace("-","");
                        continue;
                    case 4:
                        this.state = 27;
                        // IsNumber sees the input with the dash removed, so "2-8" is tested as
                        // "28".
                        if (Common.IsNumber(_tmpdauvao)) {
                            this.state = 6;
                            continue;
                        }
                        this.state = 26;
                        continue;
                    case 6:
                        this.state = 7;
                        continue;
                    case 7:
                        this.state = 24;
                        this.catchState = 23;
                        this.state = 9;
                        continue;
                    case 9:
                        this.state = 10;
                        this.catchState = 23;
                        _trangdau = "";
                        _trangsau = "";
                        // Splits on "-" and keeps only the first two parts, so "2-3-4" passes the
                        // number test and yields 2 and 3. A missing part throws inside the catch
                        // range. "3-" splits into one part, and "-5" gives an empty first part
                        // that parseDouble rejects; both end as Null.
                        _trangdau = anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",_dauvao)[(int) (0)];
                        _trangsau = anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",_dauvao)[(int) (1)];
                        continue;
                    case 10:
                        this.state = 21;
                        // Bounds check on the parsed numbers: "0-4" and "6-2" are both rejected
                        // here.
                        if (Double.parseDouble(_trangdau) < 1 || Double.parseDouble(_trangdau) > Double.parseDouble(_trangsau)) {
                            this.state = 12;
                            continue;
                        }
                        this.state = 14;
                        continue;
                    case 12:
                        this.state = 21;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 14:
                        this.state = 15;
                        continue;
                    case 15:
                        this.state = 20;
                        // The upper bound is checked against the current list size, not the
                        // original page count. For example, "2-8" is rejected once only 7 entries
                        // remain.
                        if (Double.parseDouble(_trangsau) > mostCurrent._pagelist.getSize()) {
                            this.state = 17;
                            continue;
                        }
                        this.state = 19;
                        continue;
                    case 17:
                        this.state = 20;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 19:
                        this.state = 20;
                        _maptmp = new Map();
                        _maptmp.Initialize();
                        _maptmp.Put((Object)("trangdau"),(Object)(_trangdau));
                        _maptmp.Put((Object)("trangsau"),(Object)(_trangsau));
                        Common.ReturnFromResumableSub(this, _maptmp);
                        return;
                    case 20:
                        this.state = 21;
                        continue;
                    case 21:
                        this.state = 24;
                        continue;
                    case 23:
                        this.state = 24;
                        this.catchState = 0;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 24:
                        this.state = 27;
                        this.catchState = 0;
                        continue;
                    case 26:
                        this.state = 27;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 27:
                        this.state = 30;
                        continue;
                    case 29:
                        this.state = 30;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 30:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            // The exception is recorded as the last one before the flow moves to the catch state.
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Reads the static processBA field of this class by reflection. The class name comes from the
 * Class toString minus its leading "class " prefix, so for this class it is the full name
 * "com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode".
 */
public static anywheresoftware.b4j.object.JavaObject  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// static access to this activity class, used to read its processBA field
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
return _jo.GetFieldJO("processBA");
}
public static float  _measuretextheight(anywheresoftware.b4a.objects.LabelWrapper _tl) throws Exception{
com.sylavio.rv.Amir_RVUtils _myUtils = null;
_myUtils = new com.sylavio.rv.Amir_RVUtils();
// Height the label needs for its current text, as measured by the recycler utils helper.
return _myUtils.GetTextHeight((android.widget.TextView)(_tl.getObject()),BA.ObjectToCharSequence(_tl.getText()));
}
public static String  _globals() throws Exception{
// Builds this instance's objects, reached through the "globals" event that initializeGlobals
// raises before activity_create. The lists are created here but initialized later: _originallist
// in _activity_create and _pagelist in _loadpagelist.
mostCurrent._pdfrenderer = new de.donmanfred.PDFRendererwrapper();
_pagecount = 0;
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._recyclerview = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._draganddrop = new com.sylavio.rvplugins.Amir_RVDragAndSwipe();
mostCurrent._pagelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._originallist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cmd_sortpage = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdsave_result = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdremoverange = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitlecurrentpdffile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmd_exitpagemode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlshowmerging = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblphantrammerging = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phantrammerging = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._imageprocessing = new com.rootsoft.imageprocessing.RSImageProcessing();
return "";
}
public static String  _confirmexit() throws Exception{
int _result = 0;
// Shared by Back and the exit button. With changes, it asks through a modal box; Yes starts the
// save, which closes the activity itself, and returns "true". Cancel, or no changes, finishes the
// activity at once and returns "".
if (_haschanges()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213369346","Hoi lai co muon luu thay doi khogn da nhe",0);
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to save changes?"),BA.ObjectToCharSequence("Save change?"),"Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213369351","tien hanh luu",0);
_cmdsave_result_click();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._activity.Finish();
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("213369361","khong co thay doi cai gi ca",0);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _setpagebitmap(anywheresoftware.b4a.objects.ImageViewWrapper _image,int _page,int _rotation) throws Exception{
// Renders the 1-based page at renderer index page-1 and shows it rotated by the given number of
// degrees.
_image.setBitmap(com.rootsoft.imageprocessing.RSImageProcessing.rotate(mostCurrent._pdfrenderer.renderPageforDisplay(_page-1),_rotation));
return "";
}
public static String  _loadimage_ready(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,anywheresoftware.b4a.objects.ImageViewWrapper _image1) throws Exception{
// Handler for a loadimage ready event; it only logs.
anywheresoftware.b4a.keywords.Common.LogImpl("214417921","Xoing",0);
return "";
}
public static String  _mergepages(anywheresoftware.b4a.objects.collections.List _pages,String _tempfile) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// Shows the progress panel, then calls InitializeAsyncXuLy1PDF on the context object from
// InitializeContext. The call passes the processBA read by _getba, the event prefix "mergepdf",
// the page maps, the source path and the temporary output path. Progress and completion then
// arrive as mergepdf_process and mergepdf_finishedmergepdf.
mostCurrent._pnlshowmerging.setVisible(anywheresoftware.b4a.keywords.Common.True);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("InitializeAsyncXuLy1PDF",new Object[]{_getba().getObject(),(Object)("mergepdf"),(Object)(_pages.getObject()),(Object)(_pdfdirectory+"/"+_pdffilename),(Object)(_tempfile)});
return "";
}
/**
 * Handler for the "mergepdf_finishedmergepdf" event raised by InitializeAsyncXuLy1PDF. It hides
 * the progress panel, copies TEMP-<name> over the source file in the same directory when the merge
 * succeeded (_thanhcong), and then closes the activity.
 */
public static void  _mergepdf_finishedmergepdf(boolean _thanhcong) throws Exception{
ResumableSub_mergepdf_finishedmergepdf rsub = new ResumableSub_mergepdf_finishedmergepdf(null,_thanhcong);
rsub.resume(processBA, null);
}
public static class ResumableSub_mergepdf_finishedmergepdf extends BA.ResumableSub {
public ResumableSub_mergepdf_finishedmergepdf(com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode parent,boolean _thanhcong) {
this.parent = parent;
this._thanhcong = _thanhcong;
}
com.zennerel.pdf.combine.multiple.pdf.combiner.act_pagemode parent;
boolean _thanhcong;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                // The progress label and bar are reset and the panel hidden in every case.
                mostCurrent._lblphantrammerging.setText(BA.ObjectToCharSequence(""));
                mostCurrent._phantrammerging.setProgress((int) (0));
                mostCurrent._pnlshowmerging.setVisible(Common.False);
                if (_thanhcong == false) {
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry, the changes could not be saved!"),Common.True);
                    this.state = 2;
                    continue;
                }
                // replace the original file with the merged temporary copy
                Common.WaitFor("complete", processBA, this, Common.File.CopyAsync(processBA,_pdfdirectory,"TEMP-"+_pdffilename,_pdfdirectory,_pdffilename));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                // The copy result is only logged; the activity closes in state 2 either way. After
                // a DoEvents and a 10 ms sleep, the flow resumes in state 2.
                _success = (Boolean) result[0];
                Common.LogImpl("215138826","Success: "+BA.ObjectToString(_success),0);
                Common.DoEvents();
                Common.Sleep(mostCurrent.activityBA,this,(int) (10));
                this.state = 2;
                return;
            case 2:
                this.state = -1;
                mostCurrent._activity.Finish();
                // Main is asked through CallSubDelayed to run CapNhatLaiThayDoiFileMode.
                Common.CallSubDelayed(processBA,(Object)(main.getObject()),"CapNhatLaiThayDoiFileMode");
                continue;
            default:
                continue;
        }
    }
}
}
public static String  _mergepdf_process(int _cur,int _all) throws Exception{
// Progress update raised by Xuly1PDF before each page. With cur 3 and all 12, it shows "Merging
// page 3/12 ...." and sets the bar to 25. Dividing by a double keeps the percentage from
// truncating to 0 for every page but the last.
mostCurrent._lblphantrammerging.setText(BA.ObjectToCharSequence("Merging page "+BA.NumberToString(_cur)+"/"+BA.NumberToString(_all)+" ...."));
mostCurrent._phantrammerging.setProgress((int) ((_cur/(double)_all)*100));
return "";
}
public static String  _process_globals() throws Exception{
// Resets the three static inputs, which would otherwise carry over from one instance to the next.
_pdffilename = "";
_pdfdirectory = "";
_orginal_filename = "";
return "";
}
public static String  _loadpagelist(boolean _ascending) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapi = null;
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _mapj = null;
// Rebuilds _pagelist with every page at angle 0, from 1 to _pagecount when ascending and from
// _pagecount down to 1 otherwise, then recreates the recycler view. For 3 pages descending, the
// pages are 3, 2, 1, which _haschanges reports as a change.
if (_ascending) { 
mostCurrent._pagelist.Initialize();
mostCurrent._pagelist.Clear();
{
final int step4 = 1;
final int limit4 = _pagecount;
for (_i = 1 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_mapi = new anywheresoftware.b4a.objects.collections.Map();
_mapi.Initialize();
_mapi.Put((Object)("page"),(Object)(_i));
_mapi.Put((Object)("rotate"),(Object)(0));
mostCurrent._pagelist.Add(_mapi.getObject());
 }
};
_setuprecyclerview();
 }else {
mostCurrent._pagelist.Initialize();
mostCurrent._pagelist.Clear();
{
final int step9 = -1;
final int limit9 = (int) (1);
// Step -1 with limit 1 counts down to 1 inclusive.
for (_j = _pagecount ; (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
_mapj = new anywheresoftware.b4a.objects.collections.Map();
_mapj.Initialize();
_mapj.Put((Object)("page"),(Object)(_j));
_mapj.Put((Object)("rotate"),(Object)(0));
mostCurrent._pagelist.Add(_mapj.getObject());
 }
};
_setuprecyclerview();
 };
return "";
}
public static String  _setuprecyclerview() throws Exception{
com.sylavio.rv.Amir_RVAdapter _adapter = null;
// Replaces any earlier recycler view with a new two-column grid below the top 110dip, filling the
// width and the rest of the height, so sorting again never stacks two lists. The sort button is
// raised above it.
if (mostCurrent._recyclerview.IsInitialized()) { 
mostCurrent._recyclerview.RemoveView();
 };
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"Amir").GridView((int) (2)).Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recyclerview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))));
mostCurrent._cmd_sortpage.BringToFront();
// The drag helper and the adapter share the "Amir" event prefix that routes their callbacks to the
// _amir_ handlers. Long-press drag is on and swiping is off.
mostCurrent._draganddrop.Initialize(processBA,"Amir",mostCurrent._recyclerview.getObject());
mostCurrent._draganddrop.setLongPressDragEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._draganddrop.setSwipeEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._draganddrop.setCustomSwipeChildDraw(anywheresoftware.b4a.keywords.Common.False);
_adapter = new com.sylavio.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"Amir",_adapter.LOOP_NEVER);
_adapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Build();
mostCurrent._recyclerview.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
mostCurrent._recyclerview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}

public void InitializeAsyncXuLy1PDF(final BA ba, final String EventName, final ArrayList listmappdfpageinput, final String pathfilepdf, final String outputpdf) {
    // Runs Xuly1PDF on a background thread through BA.runAsync. When it returns,
    // <EventName>_finishedmergepdf is raised with true. If it throws, the same event carries the
    // default false, which _mergepdf_finishedmergepdf treats as a failed save.
    BA.runAsync(ba, this, EventName + "_finishedmergepdf", new Object[]{false}, new Callable<Object[]>() {
        @Override
        public Object[] call() throws Exception {
            act_pagemode.this.Xuly1PDF(ba, EventName, listmappdfpageinput, pathfilepdf, outputpdf);
            return new Object[]{true};
        }
    });
}

/**
 * Writes a new PDF at outputPath holding the listed pages of inputPath in list order, each turned
 * by its "rotate" value. Each map's "page" is a 1-based page number in inputPath and "rotate" is
 * parsed as an integer. Only 0, 90, 180, 270 and 360 produce a page; any other value adds nothing
 * for that entry, so the output can have fewer pages than the list. An empty list opens and closes
 * the document with no pages added. A page number outside the reader's range or a non-integer
 * rotate throws, after the reader and the output stream are closed.
 */
public void Xuly1PDF(BA ba, String eventName, ArrayList pages, String inputPath, String outputPath) throws Exception {
    Document document = new Document();
    // The output file is created here, before the source is read.
    FileOutputStream stream = new FileOutputStream(outputPath);
    PdfReader reader = null;
    try {
    PdfWriter writer = PdfWriter.getInstance(document, stream);
    writer.setFullCompression();
    document.open();
    reader = new PdfReader(inputPath);
    for (int i = 0; i < pages.size(); i++) {
        // Progress goes out before each entry, from (1,5) through (5,5) for five entries, and is
        // raised as <eventName>_process.
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_process", false, new Object[]{i + 1, pages.size()});
        Map.MyMap pageInfo = (Map.MyMap) pages.get(i);
        String page = pageInfo.get("page").toString();
        String rotate = pageInfo.get("rotate").toString();
        PdfImportedPage importedPage = writer.getImportedPage(reader, Integer.parseInt(page));
        // Page size with the source page's own rotation applied. The 0/360 and 180 cases use it,
        // while 90 and 270 swap the imported page's width and height.
        Rectangle pageSizeWithRotation = reader.getPageSizeWithRotation(Integer.parseInt(page));
        PdfContentByte directContent = writer.getDirectContent();
        // each rotation places the imported page with its own transformation matrix
        if (Integer.parseInt(rotate) == 0 || Integer.parseInt(rotate) == 360) {
            document.setPageSize(pageSizeWithRotation);
            document.newPage();
            directContent.addTemplate(importedPage, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        }
        // The transform is x' = y, y' = w - x for a page of width w and height h. Corner (w,0)
        // lands at (0,0) and corner (0,h) at (h,w), which fits the h-by-w page set here.
        if (Integer.parseInt(rotate) == 90) {
            document.setPageSize(new Rectangle(importedPage.getHeight(), importedPage.getWidth()));
            document.newPage();
            directContent.addTemplate(importedPage, 0.0F, -1.0F, 1.0F, 0.0F, 0.0F, importedPage.getWidth());
        }
        // x' = w - x, y' = h - y turns the page upside down on a page of the same size: (0,0) maps
        // to (w,h).
        if (Integer.parseInt(rotate) == 180) {
            document.setPageSize(pageSizeWithRotation);
            document.newPage();
            directContent.addTemplate(importedPage, -1.0F, 0.0F, 0.0F, -1.0F, importedPage.getWidth(),
                    importedPage.getHeight());
        }
        // x' = h - y, y' = x maps (0,0) to (h,0) and (w,h) to (0,w), again inside an h-by-w page.
        if (Integer.parseInt(rotate) == 270) {
            document.setPageSize(new Rectangle(importedPage.getHeight(), importedPage.getWidth()));
            document.newPage();
            directContent.addTemplate(importedPage, 0.0F, 1.0F, -1.0F, 0.0F, importedPage.getHeight(), 0.0F);
        }
        // After each entry, the content imported from the reader is written out and the writer is
        // flushed.
        writer.freeReader(reader);
        writer.flush();
    }
    // The normal path closes the reader, then the document, then the stream.
    reader.close();
    document.close();
    stream.flush();
    stream.close();
    } catch (Exception e) {
        // On failure, the reader (if it was opened) and the stream are closed and the exception
        // goes back to runAsync.
        if (reader != null) reader.close();
        stream.close();
        throw e;
    }
}
}
