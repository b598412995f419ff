package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;
import java.lang.ref.WeakReference;

// Main activity: splash dialog, startup and tab setup, back-press and resume handling,
// and the wait for the first layout pass.
public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	public static BA processBA;
	public static List fileList = null;
	BALayout layout;
	ActivityWrapper _activity;
	BA activityBA;
	public quitmyapp quitModule = null;
	public filemanager fileManagerModule = null;
	public hopthoaithongbao notificationDialog = null;
	public TabStripViewPager _tabstrip1 = null;
	public List pdfFileList = null;
	public List fileList2 = null;
	public mdlcolor colorModule = null;

	/**
	 * Polls until the root layout has a non-zero width, then runs afterFirstLayout once; stops
	 * early if it already ran or no activity is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            // A zero width means the first layout pass has not happened yet, so it retries every 5
            // ms on the shared BA handler.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size so later layouts keep the first-pass
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the callback so a late repost of this runnable returns at once instead of
			// running afterFirstLayout twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly so a queued resume message does not keep a finished activity alive.
         */
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            // Drops the resume if the activity was replaced or collected since the message was
            // posted.
            if (mc == null || mc != activity.get())
                return;

            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
     
            // Checked again because setActivityPaused and logging may run code that swaps the
            // current activity.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener { 
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item title is passed as the event sender, so handlers identify items by
			// their title.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
	    }
	}

/**
 * Activity_Create as a state machine: each WaitFor or Sleep saves the next state and returns, and
 * resume re-enters at that state with the awaited result.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
	public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
		this.parent = parent;
		this._firsttime = _firsttime;
	}
	main parent;
	boolean _firsttime;
	InputDialog.CustomLayoutDialog _dialog = null;
	Object _sf = null;
	PanelWrapper _dialogpanel = null;
	ImageViewWrapper _logoanh = null;
	LabelWrapper _titleapp = null;
	JavaObject _jo = null;
	ColorDrawable _cd2 = null;
	GradientDrawable _gdb = null;
	int[] _gradcolors = null;
	JavaObject _window = null;
	JavaObject _lp = null;
	LabelWrapper _lbl = null;
	String _okk = "";
	BA.IterableList group41;
	int index41;
	int groupLen41;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
 
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 4;
                // The shared file list is created only on the first creation of the process, so it
                // survives activity recreation.
                if (_firsttime) {
                    state = 3;
                }
if (true) break;

case 3:
state = 4;
main.fileList.Initialize();
if (true) break;

case 4:
state = 5;
_dialog = new InputDialog.CustomLayoutDialog();
// The splash dialog fills the screen; its panel arrives through the dialog_ready event as
// result[0].
_sf = _dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap) Common.Null,false);
Common.WaitFor("dialog_ready", main.processBA, ResumableSub_Activity_Create.this, _sf);
// Resumes at state 9 once dialog_ready fires.
this.state = 9;
return;
case 9:
this.state = 5;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("splashingapp",parent.mostCurrent.activityBA);
_dialog.SetSize(Common.PerXToCurrent(100,parent.mostCurrent.activityBA),Common.PerYToCurrent(100,parent.mostCurrent.activityBA));
_logoanh = new ImageViewWrapper();
_logoanh = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_dialogpanel.GetView((int) (0)).getObject()));
// Center the logo horizontally
_logoanh.SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_logoanh.getWidth()/(double)2)),_logoanh.getTop(),_logoanh.getWidth(),_logoanh.getHeight());
_logoanh.setBitmap(B4AApplication.getIcon().getObject());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (1)).getObject()));
_titleapp.SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_titleapp.getWidth()/(double)2)),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
_titleapp.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
_dialogpanel.GetView((int) (2)).SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_dialogpanel.GetView((int) (2)).getWidth()/(double)2)),_dialogpanel.GetView((int) (2)).getTop(),_dialogpanel.GetView((int) (2)).getWidth(),_dialogpanel.GetView((int) (2)).getHeight());
// View 2 is recentred above, then this wrapper is rebuilt over it and centred again with its
// current width.
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (2)).getObject()));
_titleapp.SetLayoutAnimated((int) (0),(int) ((Common.PerXToCurrent(100,parent.mostCurrent.activityBA)/(double)2)-(_titleapp.getWidth()/(double)2)),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
// Lets pending UI messages run so the views have their new positions before the window is styled.
Common.DoEvents();
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_cd2 = new ColorDrawable();
_gdb = new GradientDrawable();
// Three identical colours give a plain white gradient background for the dialog window.
_gradcolors = new int[]{Colors.White,Colors.White,Colors.White};
_gdb.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradcolors);
// This drawable is built but never set on any view.
_cd2.Initialize2(Colors.Blue,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Colors.ARGB((int) (45),(int) (0),(int) (0),(int) (0)));
_jo.RunMethodJO("getWindow",(Object[]) Common.Null).RunMethod("setBackgroundDrawable",new Object[]{_gdb.getObject()});
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_window = new JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_lp = new JavaObject();
_lp = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _window.RunMethod("getAttributes",(Object[]) Common.Null));
// Center the dialog window on screen
_lp.SetField("gravity",Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_lp.SetField("y",Common.DipToCurrent((int) (0)));
_window.RunMethod("setAttributes",new Object[]{(_lp.getObject())});
// A zero-length sleep yields to the message loop once so the window attributes take effect before
// the main layout loads.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 10;
return;
case 10:
this.state = 5;
// The helper modules must be initialised before the main layout loads, since its views may use
// them.
parent.mostCurrent.quitModule._initialize(main.processBA,"Press Back again to exit app!");
parent.mostCurrent.notificationDialog._initialize(main.processBA);
parent.mostCurrent.fileManagerModule._initialize(main.processBA);
parent.mostCurrent._activity.LoadLayout("main",parent.mostCurrent.activityBA);
parent.mostCurrent.pdfFileList.Initialize();
parent.mostCurrent.fileList2.Initialize();
// Tabs appear in the order loaded: "Combines PDF" first, then "My PDF".
parent.mostCurrent._tabstrip1.LoadLayout("main_combine",BA.ObjectToCharSequence("Combines PDF"));
parent.mostCurrent._tabstrip1.LoadLayout("page_listfile_video",BA.ObjectToCharSequence("My PDF"));
if (true) break;

// Reached after state 10 finishes startup; the tab labels only exist once both tab pages are
// loaded.
case 5:
this.state = 8;
_lbl = new LabelWrapper();
// Style every tab label of the tab strip
group41 = mdlcolor.getTabLabels(parent.mostCurrent.activityBA,parent.mostCurrent._tabstrip1);
index41 = 0;
groupLen41 = group41.getSize();
this.state = 11;
if (true) break;

case 11:
this.state = 8;
// Loop over the tab labels: state 7 styles one label, state 12 advances the index, state 8 runs
// once all are done.
if (index41 < groupLen41) {
this.state = 7;
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(group41.Get(index41)));}
if (true) break;

case 12:
this.state = 11;
index41++;
if (true) break;

case 7:
this.state = 12;
// Each label takes half the screen width, matching the two tabs.
_lbl.setWidth(Common.PerXToCurrent(50,parent.mostCurrent.activityBA));
_lbl.setTypeface(TypefaceWrapper.LoadFromAssets("Nexa-Bold.ttf"));
_lbl.setTextColor(Colors.White);
_lbl.setTextSize((float) (13));
if (true) break;

case 8:
this.state = -1;
// Waits for the splash sub to complete, then for the dialog-close sub, and only then closes the
// splash dialog; the returned strings are not used.
Common.WaitFor("complete", main.processBA, ResumableSub_Activity_Create.this, main.getSplashSubWrapper());
this.state = 13;
return;
case 13:
this.state = -1;
_okk = (String) result[0];
Common.WaitFor("complete", main.processBA, ResumableSub_Activity_Create.this, main.getDialogCloseSubWrapper());
this.state = 14;
return;
case 14:
this.state = -1;
_okk = (String) result[0];
_dialog.CloseDialog(parent.mostCurrent.activityBA,0);
if (true) break;

default:
if (true) break;

            }
        }
    }
}
    
/**
 * Per-file record; Initialize sets every field to empty or zero and marks the record initialised.
 */
public static class _map1file{
public boolean IsInitialized;
public String folder;
public String filename;
public int rotate;
public long size;
public int order;
public int numberpage;
public String filetmp;
public int backgroundcolor;
public int currentpage;
public void Initialize() {
IsInitialized = true;
folder = "";
filename = "";
rotate = 0;
size = 0L;
order = 0;
numberpage = 0;
filetmp = "";
backgroundcolor = 0;
currentpage = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            // A null result means no handler answered, and it is treated like true: the key counts
            // as consumed.
            Boolean res = (Boolean) processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            // Unhandled back key closes the activity
            if (keyCode == 4) {
                main.this.finish();
                return true;
            }
            return false;
        }
    }
}
