package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public activity_settings _activity_settings = null;

    // Builds the card layout of one item in page mode.
    public static String _card_mobile_oncreate(PanelWrapper panel, int index) throws Exception {
        // Every child position below is read back from views added earlier in this method, so the
        // views must be added in this order; moving one breaks the offsets of all that follow.
        panel.setHeight(Common.DipToCurrent(124));
        PanelWrapper sectionHolder = new PanelWrapper();
        sectionHolder.Initialize(mostCurrent.activityBA, "SectionHolder");
        // The card keeps a 12dip side margin and 6dip top margin inside the 124dip row: 6 + 112 +
        // 6 = 124.
        panel.AddView(sectionHolder.getObject(), Common.DipToCurrent(12), Common.DipToCurrent(6),
                panel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(112));
        GradientDrawable drawable = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM");
        // Both stops hold the same color, so the gradient fills evenly; it is used for its corner
        // radius, not for shading.
        int[] gradientColors = new int[2];
        gradientColors[0] = -1;
        gradientColors[1] = -1;
        drawable.Initialize(orientation, gradientColors);
        drawable.setCornerRadius(Common.DipToCurrent(4));
        sectionHolder.setBackground(drawable.getObject());
        sectionHolder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        // 119 is Android's Gravity.FILL, so the image is stretched to its 96x96dip box.
        image.setGravity(119);
        sectionHolder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(96),
                Common.DipToCurrent(96));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        // 48 | 3 is Gravity.TOP | Gravity.LEFT.
        title.setGravity(Bit.Or(48, 3));
        title.setTextColor(-12303292);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(14.0F);
        View titleView = title.getObject();
        // The title starts 8dip right of the image: 8 + 96 + 8 = 112dip from the card's left edge.
        int imageRight = image.getLeft() + image.getWidth();
        // The width leaves 16dip after the image's right edge. For a 300dip-wide card that is 300
        // - (104 + 16) = 180dip.
        sectionHolder.AddView(titleView, Common.DipToCurrent(8) + imageRight, Common.DipToCurrent(8),
                sectionHolder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(48, 3));
        description.setTextColor(-7829368);
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        View descriptionView = description.getObject();
        int titleLeft = title.getLeft();
        int titleTop = title.getTop();
        // The description sits directly under the title and takes the title's left edge and width.
        // It is read back only after the title has been added.
        sectionHolder.AddView(descriptionView, titleLeft, title.getHeight() + titleTop, title.getWidth(), Common.DipToCurrent(32));
        LabelWrapper dragHandler = new LabelWrapper();
        dragHandler.Initialize(mostCurrent.activityBA, "DragHandler");
        dragHandler.setText(BA.ObjectToCharSequence("DRAGME"));
        View dragHandlerView = dragHandler.getObject();
        int dragLeft = title.getLeft();
        int descriptionTop = description.getTop();
        // The drag handle sits under the description, aligned with the title, so its top is 8 + 32
        // + 32 = 72dip.
        sectionHolder.AddView(dragHandlerView, dragLeft, description.getHeight() + descriptionTop, Common.DipToCurrent(56), Common.DipToCurrent(56));
        LabelWrapper rotateRight = new LabelWrapper();
        rotateRight.Initialize(mostCurrent.activityBA, "CmdRotateright");
        rotateRight.setText(BA.ObjectToCharSequence("RIGHT"));
        View rotateRightView = rotateRight.getObject();
        int dragRight = dragHandler.getLeft() + dragHandler.getWidth();
        // The three 36dip buttons follow the drag handle left to right with 2dip gaps. Each one is
        // placed from the right edge of the view before it.
        sectionHolder.AddView(rotateRightView, Common.DipToCurrent(2) + dragRight, dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper rotateLeft = new LabelWrapper();
        rotateLeft.Initialize(mostCurrent.activityBA, "CmdRotateLeft");
        rotateLeft.setText(BA.ObjectToCharSequence("LEFT"));
        View rotateLeftView = rotateLeft.getObject();
        int rotateRightEnd = rotateRight.getLeft() + rotateRight.getWidth();
        sectionHolder.AddView(rotateLeftView, Common.DipToCurrent(2) + rotateRightEnd, dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper removePage = new LabelWrapper();
        removePage.Initialize(mostCurrent.activityBA, "CmdRemovePage");
        removePage.setText(BA.ObjectToCharSequence("DELETE"));
        View removePageView = removePage.getObject();
        int rotateLeftEnd = rotateLeft.getLeft() + rotateLeft.getWidth();
        sectionHolder.AddView(removePageView, Common.DipToCurrent(2) + rotateLeftEnd, dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        // This panel is added last and covers the whole card, so it is drawn above every other
        // child of the card.
        PanelWrapper itemAction = new PanelWrapper();
        itemAction.Initialize(mostCurrent.activityBA, "ItemAction");
        itemAction.setColor(-65536);
        // It takes the card's full size, read back after the card was added to the row.
        sectionHolder.AddView(itemAction.getObject(), 0, 0, sectionHolder.getWidth(), sectionHolder.getHeight());
        return "";
    }

    // Builds the card layout of one item in file mode.
    public static String _card_mobile_oncreatefilemode(PanelWrapper panel, int index) throws Exception {
        // In file mode the row itself is colored behind the card's margins as well.
        panel.setColor(-16711681);
        panel.setHeight(Common.DipToCurrent(124));
        PanelWrapper sectionHolder = new PanelWrapper();
        sectionHolder.Initialize(mostCurrent.activityBA, "SectionHolder");
        panel.AddView(sectionHolder.getObject(), Common.DipToCurrent(12), Common.DipToCurrent(6),
                panel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(112));
        GradientDrawable drawable = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM");
        int[] gradientColors = new int[2];
        gradientColors[0] = -1;
        gradientColors[1] = -1;
        drawable.Initialize(orientation, gradientColors);
        drawable.setCornerRadius(Common.DipToCurrent(4));
        sectionHolder.setBackground(drawable.getObject());
        sectionHolder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        image.setGravity(119);
        sectionHolder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(96),
                Common.DipToCurrent(96));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        title.setGravity(Bit.Or(48, 3));
        title.setTextColor(-12303292);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(14.0F);
        View titleView = title.getObject();
        int imageRight = image.getLeft() + image.getWidth();
        sectionHolder.AddView(titleView, Common.DipToCurrent(8) + imageRight, Common.DipToCurrent(8),
                sectionHolder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(48, 3));
        description.setTextColor(-7829368);
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        View descriptionView = description.getObject();
        int titleLeft = title.getLeft();
        int titleTop = title.getTop();
        // Unlike page mode, the description here spans the full card width from the title's left
        // edge, so it runs past the card's right side.
        sectionHolder.AddView(descriptionView, titleLeft, title.getHeight() + titleTop, sectionHolder.getWidth(), Common.DipToCurrent(32));
        LabelWrapper dragHandler = new LabelWrapper();
        // File mode uses its own event names for the drag handle and buttons, so its clicks reach
        // separate handlers from page mode.
        dragHandler.Initialize(mostCurrent.activityBA, "DragHandlerFileMode");
        dragHandler.setText(BA.ObjectToCharSequence("DRAGME"));
        View dragHandlerView = dragHandler.getObject();
        int dragLeft = title.getLeft();
        int descriptionTop = description.getTop();
        sectionHolder.AddView(dragHandlerView, dragLeft, description.getHeight() + descriptionTop, Common.DipToCurrent(56), Common.DipToCurrent(56));
        LabelWrapper rotateRight = new LabelWrapper();
        rotateRight.Initialize(mostCurrent.activityBA, "CmdRotaterightFileMode");
        rotateRight.setText(BA.ObjectToCharSequence("RIGHT"));
        View rotateRightView = rotateRight.getObject();
        int dragRight = dragHandler.getLeft() + dragHandler.getWidth();
        sectionHolder.AddView(rotateRightView, Common.DipToCurrent(2) + dragRight, dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper rotateLeft = new LabelWrapper();
        rotateLeft.Initialize(mostCurrent.activityBA, "CmdRotateLeftFileMode");
        rotateLeft.setText(BA.ObjectToCharSequence("LEFT"));
        View rotateLeftView = rotateLeft.getObject();
        int rotateRightEnd = rotateRight.getLeft() + rotateRight.getWidth();
        sectionHolder.AddView(rotateLeftView, Common.DipToCurrent(2) + rotateRightEnd, dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        LabelWrapper removePage = new LabelWrapper();
        removePage.Initialize(mostCurrent.activityBA, "CmdRemovePageFileMode");
        removePage.setText(BA.ObjectToCharSequence("DELETE"));
        View removePageView = removePage.getObject();
        int rotateLeftEnd = rotateLeft.getLeft() + rotateLeft.getWidth();
        sectionHolder.AddView(removePageView, Common.DipToCurrent(2) + rotateLeftEnd, dragHandler.getTop(), Common.DipToCurrent(36),
                Common.DipToCurrent(36));
        // This covering panel keeps its default background, unlike the colored one in page mode.
        PanelWrapper itemAction = new PanelWrapper();
        itemAction.Initialize(mostCurrent.activityBA, "ItemAction");
        sectionHolder.AddView(itemAction.getObject(), 0, 0, sectionHolder.getWidth(), sectionHolder.getHeight());
        return "";
    }

    /**
     * The resumable sub starts at once and runs until its first wait. The returned wrapper lets a
     * caller wait for it to finish.
     */
    public static Common.ResumableSubWrapper _checkpassvathemvaolist(String indextxt,
            String paths) throws Exception {
        ResumableSub_checkpassvathemvaolist sub_checkpassvathemvaolist = new ResumableSub_checkpassvathemvaolist(null,
                indextxt, paths);
        // A null parent means no caller is resumed when this sub ends, apart from one waiting on
        // the returned wrapper.
        sub_checkpassvathemvaolist.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sub_checkpassvathemvaolist);
    }

    /**
     * Same pattern as above: the check runs as a resumable sub that callers can wait on.
     */
    public static Common.ResumableSubWrapper _checkpdfisvalid(String path)
            throws Exception {
        ResumableSub_CheckPDFisValid valid = new ResumableSub_CheckPDFisValid(null, path);
        valid.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), valid);
    }

    public static void _checkpdfisvalid_finishedcheckpdf(boolean result, String message) throws Exception {}

    public static Common.ResumableSubWrapper _checkrange(String rangetxt)
            throws Exception {
        ResumableSub_Checkrange checkrange = new ResumableSub_Checkrange(null, rangetxt);
        checkrange.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                checkrange);
    }

    // Asks the context's "openfile" method for an intent and hands it on.
    public static String _openfilefromintent() throws Exception {
        // The context must be set up before RunMethod can call "openfile" on it.
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        // The returned Intent is wrapped so that _handleintent gets the same type it takes from
        // other sources.
        _handleintent((IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                (Intent) context.RunMethod("openfile", (Object[]) Common.Null)));
        return "";
    }

    public static void _cmd_deleterangefilemodemain_click() throws Exception {
        new ResumableSub_cmd_deleterangefilemodemain_Click(null).resume(processBA, null);
    }

    public static void _dialog_result(int result) throws Exception {}

    public static String _cmd_downloadapp_click() throws Exception {
        // This instance is never used; the sender is wrapped in a new one below.
        new ButtonWrapper();
        // Sender is the button that raised the click, and its tag holds the package id placed
        // after "details?id=".
        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        IntentWrapper intent = new IntentWrapper();
        // A market: URI with ACTION_VIEW opens the store listing for that id.
        intent.Initialize("android.intent.action.VIEW", "market://details?id=" + BA.ObjectToString(button.getTag()));
        Common.StartActivity(processBA, intent.getObject());
        return "";
    }

    public static void _cmd_movetoolfilemode_click() throws Exception {
        new ResumableSub_cmd_movetoolfilemode_Click(null).resume(processBA, null);
    }

    public static void _cmd_removelistfilemode_click() throws Exception {
        new ResumableSub_cmd_removelistfilemode_Click(null).resume(processBA, null);
    }

    public static void _msgbox_result(int result) throws Exception {}

    public static void _cmd_removelistpagemode_click() throws Exception {
        new ResumableSub_cmd_removelistpagemode_Click(null).resume(processBA, null);
    }

    public static void _cmd_selectfiles_click() throws Exception {
        new ResumableSub_cmd_selectfiles_Click(null).resume(processBA, null);
    }

    public static void _activity_permissionresult(String permission, boolean result) throws Exception {}

    public static String _cmd_settingpage_click() throws Exception {
        // Runs before the settings activity starts, so any state it prepares is ready when
        // settings opens.
        _beforeopensettings();
        Common.StartActivity(processBA, activity_settings.getObject());
        // The transition must be set right after StartActivity to apply to this launch.
        _setanimation("zoom_enter", "zoom_exit");
        return "";
    }

    // Toggles the sort direction of the file list; the button text shows the current direction.
    public static String _cmd_sortfile_filemode_click() throws Exception {
        // Both the size check and the button are skipped while the list is not initialized.
        if (mostCurrent._fileitems.IsInitialized()) {
            if (mostCurrent._fileitems.getSize() > 0) {
                // The button text holds one of two characters and serves as the direction flag.
                // Each click swaps it and sorts the other way. The tag keeps the same flag as a
                // boolean.
                if (mostCurrent._cmd_sortfile_filemode.getText().equals(BA.ObjectToString(Common.Chr(61794)))) {
                    mostCurrent._cmd_sortfile_filemode.setTag(false);
                    mostCurrent._cmd_sortfile_filemode.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61795))));
                    // The sort runs after the text and tag change, so they already show the new
                    // direction when it starts.
                    _sortfilelist(false);
                } else {
                    mostCurrent._cmd_sortfile_filemode.setTag(true);
                    mostCurrent._cmd_sortfile_filemode.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61794))));
                    _sortfilelist(true);
                }
            } else {
                // With an empty list nothing changes and only a log line is written.
                Common.LogImpl("23473421", "Bao loi chua co file them vao ", 0);
            }
        }
        return "";
    }

    // Toggles the sort direction of the page list; the button text shows the current direction.
    public static String _cmd_sortpage_click() throws Exception {
        // Same toggle as the file list, but this list is not checked for initialization first.
        if (mostCurrent._pageitems.getSize() > 0) {
            if (mostCurrent._cmd_sortpage.getText().equals(BA.ObjectToString(Common.Chr(61794)))) {
                mostCurrent._cmd_sortpage.setTag(false);
                mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61795))));
                _sortpagelist(false);
            } else {
                mostCurrent._cmd_sortpage.setTag(true);
                mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61794))));
                _sortpagelist(true);
            }
        } else {
            Common.LogImpl("23407884", "Bao loi chua co file them vao ", 0);
        }
        return "";
    }

    public static String _cmdremoveall_click() throws Exception {
        // If clearing or refreshing the list throws, the error is only stored as the last
        // exception. The panels below are still reset either way.
        try {
            mostCurrent._pageitems.Clear();
            mostCurrent._pagelistview.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // Both mode panels are hidden before the mode picker is shown, so only one layer stays
        // visible.
        mostCurrent._pnl_pagemode.setVisible(false);
        mostCurrent._pnl_filemode.setVisible(false);
        mostCurrent._pnlmode.setVisible(true);
        // The callback runs after the panels have switched, so it sees the empty-list screen.
        _onlistcleared();
        mostCurrent._lblhowtouse.setVisible(true);
        return "";
    }
}
