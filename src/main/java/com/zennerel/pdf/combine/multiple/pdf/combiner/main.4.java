package com.zennerel.pdf.combine.multiple.pdf.combiner;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import com.sylavio.rv.ViewHolderData;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;

    public static String _cmdremoveall_filemode_click() throws Exception {
        try {
            mostCurrent._filemodelist.Clear();
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // Back to the mode selection screen
        mostCurrent._pnl_pagemode.setVisible(false);
        mostCurrent._pnl_filemode.setVisible(false);
        mostCurrent._pnlmode.setVisible(true);
        mostCurrent._lblhowtouse.setVisible(true);
        // Runs after the panels are switched and returns once its resumable code first waits, so
        // the cache may still be in use when this method returns.
        _deletecache();
        return "";
    }

    public static String _cmdremovepage_click() throws Exception {
        try {
            Common.LogImpl("24718594", "Click xoa", 0);
            new LabelWrapper();
            LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(mostCurrent.activityBA));
            new ViewHolderData();
            ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                    (RecyclerView.ViewHolder) wrapper.getTag());
            Common.LogImpl("24718599", BA.NumberToString(data.getAdapterPosition()), 0);
            // The position is read again after RemoveAt, so the notify calls use the holder's
            // adapter position at that later moment.
            mostCurrent._pagelist.RemoveAt(data.getAdapterPosition());
            mostCurrent._pagerecycler.getAdapter2().NotifyDataItemChanged(data.getAdapterPosition());
            mostCurrent._pagerecycler.getAdapter2().NotifyItemRemoved(data.getAdapterPosition());
            // A full data-set refresh follows the item calls, so every row is rebound and row
            // positions stay in step with the list.
            mostCurrent._pagerecycler.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            // Failures are only recorded as the last exception; the click does not rethrow them.
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _cmdremovepagefilemode_click() throws Exception {
        try {
            Common.LogImpl("26684674", "Click xoa", 0);
            new LabelWrapper();
            LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(mostCurrent.activityBA));
            new ViewHolderData();
            ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                    (RecyclerView.ViewHolder) wrapper.getTag());
            Common.LogImpl("26684679", BA.NumberToString(data.getAdapterPosition()), 0);
            mostCurrent._filemodelist.RemoveAt(data.getAdapterPosition());
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataItemChanged(data.getAdapterPosition());
            mostCurrent._recycler_filemode.getAdapter2().NotifyItemRemoved(data.getAdapterPosition());
            mostCurrent._recycler_filemode.getAdapter2().NotifyDataSetChanged();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static void _cmdremoverange_click() throws Exception {
        // The resumable sub runs until its first wait point and then returns, so the click handler
        // finishes before the removal is done.
        new ResumableSub_cmdremoverange_Click(null).resume(processBA, null);
    }

    public static String _cmdrotateleft_click() throws Exception {
        Common.LogImpl("24587521", "Click xoay trai", 0);
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new Map();
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) wrapper.getTag());
        Common.LogImpl("24587525", BA.ObjectToString(map.Get("rotate")), 0);
        new ImageViewWrapper();
        new ViewHolderData();
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        // The bitmap is rotated from its stored angle plus 90, so the angle in the tag is the
        // running total and not a step; rotating four times stores 360 rather than wrapping to 0.
        image.setBitmap(mostCurrent._imagehelper.rotateBitmap(image.getBitmap(),
                (float) (BA.ObjectToNumber(map.Get("rotate")) + 90.0)));
        // Copy the item with the new rotation and store it back
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        // Must match the angle used for the bitmap above, or the stored angle and the shown image
        // drift apart on the next click.
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) + 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        updated.Put("backgroundcolor", map.Get("backgroundcolor"));
        updated.Put("currentpage", map.Get("currentpage"));
        // The position comes from the view holder kept in the tag, so it follows the row's current
        // place in the adapter, not the position it was bound at.
        _updatepageitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("24587549", "Cap nhat vao mang xoay", 0);
        return "";
    }

    public static String _cmdrotateleftfilemode_click() throws Exception {
        Common.LogImpl("26553601", "Click xoay trai", 0);
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new Map();
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) wrapper.getTag());
        new ImageViewWrapper();
        new ViewHolderData();
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        image.setBitmap(mostCurrent._imagehelper.rotateBitmap(image.getBitmap(),
                (float) (BA.ObjectToNumber(map.Get("rotate")) + 90.0)));
        // The file-mode copy carries only seven keys; backgroundcolor and currentpage are not
        // copied into file-mode items.
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) + 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        _updatefilemodeitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("26553629", "Cap nhat vao mang xoay", 0);
        return "";
    }

    public static String _cmdrotateright_click() throws Exception {
        Common.LogImpl("24521985", "Click xoay trai", 0);
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new Map();
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) wrapper.getTag());
        new ImageViewWrapper();
        new ViewHolderData();
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        // This handler subtracts 90 from the stored angle, the opposite of the rotate-left
        // handlers, which add 90.
        image.setBitmap(mostCurrent._imagehelper.rotateBitmap(image.getBitmap(),
                (float) (BA.ObjectToNumber(map.Get("rotate")) - 90.0)));
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) - 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        updated.Put("backgroundcolor", map.Get("backgroundcolor"));
        updated.Put("currentpage", map.Get("currentpage"));
        _updatepageitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("24522008", "Cap nhat vao mang xoay", 0);
        return "";
    }

    public static String _cmdrotaterightfilemode_click() throws Exception {
        Common.LogImpl("26488065", "Click xoay trai", 0);
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new Map();
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) wrapper.getTag());
        new ImageViewWrapper();
        new ViewHolderData();
        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) map.Get("image"));
        ViewHolderData data = (ViewHolderData) AbsObjectWrapper.ConvertToWrapper(new ViewHolderData(),
                (RecyclerView.ViewHolder) map.Get("vh"));
        image.setBitmap(mostCurrent._imagehelper.rotateBitmap(image.getBitmap(),
                (float) (BA.ObjectToNumber(map.Get("rotate")) - 90.0)));
        Map updated = new Map();
        updated.Initialize();
        updated.Put("folder", map.Get("folder"));
        updated.Put("filename", map.Get("filename"));
        updated.Put("filetmp", map.Get("filetmp"));
        updated.Put("order", map.Get("order"));
        updated.Put("size", map.Get("size"));
        updated.Put("rotate", BA.ObjectToNumber(map.Get("rotate")) - 90.0);
        updated.Put("numberpage", map.Get("numberpage"));
        _updatefilemodeitem(data.getAdapterPosition(), updated, true);
        Common.LogImpl("26488086", "Cap nhat vao mang xoay", 0);
        return "";
    }

    public static void _cmdsave_result_click() throws Exception {
        // Returns as soon as the save routine first waits; the save continues later on the main
        // thread.
        new ResumableSub_cmdsave_result_Click(null).resume(processBA, null);
    }

    public static void _cmdsave_result_filemode_click() throws Exception {
        new ResumableSub_cmdsave_result_filemode_Click(null).resume(processBA, null);
    }

    // Builds the layout of one saved-file row: thumbnail, title, description and rename/share/delete icons
    public static String _createsaveditemlayout(PanelWrapper parent)
            throws Exception {
        // Row height 124 dip leaves a 6 dip margin above and below the 112 dip holder.
        parent.setHeight(Common.DipToCurrent(124));
        PanelWrapper holder = new PanelWrapper();
        holder.Initialize(mostCurrent.activityBA, "SectionHolder");
        parent.AddView(holder.getObject(), Common.DipToCurrent(12), Common.DipToCurrent(6),
                parent.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(112));
        GradientDrawable background = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM");
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.RGB(40, 43, 51);
        gradientColors[1] = Colors.RGB(40, 43, 51);
        // Both gradient stops are the same color, so the background is a flat color with rounded
        // corners.
        background.Initialize(orientation, gradientColors);
        background.setCornerRadius(Common.DipToCurrent(4));
        holder.setBackground(background.getObject());
        holder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        image.setGravity(119);
        holder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(96),
                Common.DipToCurrent(96));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        title.setGravity(Bit.Or(48, 3));
        title.setTextColor(-1);
        title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        title.setTextSize(14.0F);
        View titleView = title.getObject();
        // With the image at left 8 dip and width 96 dip this is 104 dip, so the title starts at
        // 112 dip.
        int imageRight = image.getLeft() + image.getWidth();
        holder.AddView(titleView, Common.DipToCurrent(8) + imageRight, Common.DipToCurrent(8),
                holder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(48, 3));
        // -7829368 is an ARGB int with full alpha, a gray text color.
        description.setTextColor(-7829368);
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        View descriptionView = description.getObject();
        int left = title.getLeft();
        int top = title.getTop();
        // The description sits directly under the title, with the same left and width.
        holder.AddView(descriptionView, left, title.getHeight() + top, title.getWidth(), Common.DipToCurrent(32));
        LabelWrapper renameLabel = new LabelWrapper();
        renameLabel.Initialize(mostCurrent.activityBA, "lblrename");
        renameLabel.setGravity(Bit.Or(48, 3));
        renameLabel.setTextColor(-7829368);
        renameLabel.setTextSize(25.0F);
        renameLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        renameLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57680))));
        renameLabel.setEllipsize("END");
        renameLabel.setVisible(true);
        // The three icons sit 40 dip apart from the right edge, at width - 120, - 80 and - 40 dip;
        // the first two share a top of 112 - 80 = 32 dip.
        holder.AddView(renameLabel.getObject(), holder.getWidth() - Common.DipToCurrent(120),
                holder.getHeight() - Common.DipToCurrent(80), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper shareLabel = new LabelWrapper();
        shareLabel.Initialize(mostCurrent.activityBA, "lblshare");
        shareLabel.setGravity(Bit.Or(48, 3));
        shareLabel.setTextColor(-7829368);
        shareLabel.setTextSize(25.0F);
        shareLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        shareLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59405))));
        shareLabel.setEllipsize("END");
        holder.AddView(shareLabel.getObject(), holder.getWidth() - Common.DipToCurrent(80),
                holder.getHeight() - Common.DipToCurrent(80), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper deleteLabel = new LabelWrapper();
        deleteLabel.Initialize(mostCurrent.activityBA, "lbldelete");
        deleteLabel.setGravity(Bit.Or(48, 3));
        // -65536 is opaque red as an ARGB int.
        deleteLabel.setTextColor(-65536);
        deleteLabel.setTextSize(25.0F);
        deleteLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        deleteLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59691))));
        deleteLabel.setEllipsize("END");
        // This icon's top is height - 40, 72 dip in a 112 dip holder, so it sits lower than the
        // other two.
        holder.AddView(deleteLabel.getObject(), holder.getWidth() - Common.DipToCurrent(40),
                holder.getHeight() - Common.DipToCurrent(40), Common.DipToCurrent(40), Common.DipToCurrent(32));
        // Transparent panel covering the whole row to catch clicks
        PanelWrapper actionPanel = new PanelWrapper();
        actionPanel.Initialize(mostCurrent.activityBA, "ItemActionSave");
        actionPanel.setColor(0);
        // Added last so it is on top and covers the whole holder; color 0 keeps it fully
        // transparent over the icons.
        holder.AddView(actionPanel.getObject(), 0, 0, holder.getWidth(), holder.getHeight());
        return "";
    }

    public static void _deletecache() throws Exception {
        new ResumableSub_DeleteCache(null).resume(processBA, null);
    }

    public static Common.ResumableSubWrapper _docdanhsachfile(boolean firstFlag,
            boolean secondFlag) throws Exception {
        // The sub is started here and a wrapper is returned, so callers can wait for it to
        // complete.
        ResumableSub_DocDanhSachFile sub = new ResumableSub_DocDanhSachFile(null, firstFlag, secondFlag);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }
}
