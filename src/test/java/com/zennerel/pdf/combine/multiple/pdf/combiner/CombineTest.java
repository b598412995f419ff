/*
 * Tests the combine tab the way a user drives it, and holds the static helpers that
 * CombineRulesTest shares. Test PDFs come from pdfs() or TestKit.pdf. pick() hands their URIs to
 * the app and waits until the current list reaches a given size, while click() and answer() tap
 * views and fill the range dialog, each followed by a short run of the main loop. The file-mode
 * radio decides which list and which recycler list(), rv(), card() and thumb() use, so a test must
 * tap the file-mode image before picking if it wants file mode. Results are read back as text with
 * items(), alert() and turns(), or from the merged file that combine() finds through its success
 * toast.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab "Combines PDF", driven as the user drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CombineTest {

    // ---- helpers shared with CombineRulesTest ----

    /** Writes one-page PDFs "NAME.pdf" whose page sizes differ (200+10i x 300+10i). */
    static File[] pdfs(main a, String... names) throws Exception {
        // The i-th name gets a page of 200+10i by 300+10i points, so sizes follow argument order,
        // not the name: pdfs(a, "a", "b") gives a.pdf 200x300 and b.pdf 210x310.
        File[] fs = new File[names.length];
        for (int i = 0; i < names.length; i++)
            fs[i] = TestKit.pdf(a.getFilesDir(), names[i] + ".pdf", new float[]{200 + 10 * i, 300 + 10 * i});
        return fs;
    }

    static anywheresoftware.b4a.objects.collections.List list() {
        // Page mode is used whenever the file-mode radio is not checked.
        return main.mostCurrent._filemoderadio.getChecked() ? main.mostCurrent._filelist : main.mostCurrent._pagelist;
    }

    /** Picks the files in the current mode and waits until the list holds `expect` items. */
    static void pick(main a, int expect, File... fs) throws Exception {
        android.net.Uri[] uris = new android.net.Uri[fs.length];
        // Each file becomes a URI through TestKit before the app is asked to pick them all at
        // once.
        for (int i = 0; i < fs.length; i++) uris[i] = TestKit.uri(a, fs[i]);
        TestKit.pick(a, uris);
        // expect is the total size of the list, not the number just added, so picking one file
        // into a list of two waits for 3.
        assertTrue("picked", AppStart.runUntil(() -> list().getSize() == expect, 20000));
        // A condition that never holds keeps the loop running the full 300 ms so the recycler can
        // bind the new items before the test touches its cards.
        AppStart.runUntil(() -> false, 300);
    }

    /** The list as "name#page" (page list) or "name" (file list), in order. */
    static String items(anywheresoftware.b4a.objects.collections.List l) {
        ArrayList<String> out = new ArrayList<>();
        for (Object o : l.getObject()) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            // File name without ".pdf", the form every expected string uses.
            String n = String.valueOf(m.get("filename")).replace(".pdf", "");
            // The page list is told apart by identity; its stored currentpage is 0-based, so the
            // second page of two.pdf prints as two#2.
            out.add(l == main.mostCurrent._pagelist ? n + "#" + (((Number) m.get("currentpage")).intValue() + 1) : n);
        }
        return String.join(" ", out);
    }

    static void click(Object view) throws Exception {
        ((View) view).performClick();
        // The same 300 ms run after each click lets the handlers and any redraw finish before the
        // next assertion.
        AppStart.runUntil(() -> false, 300);
    }

    static RecyclerView rv() {
        // Picks the recycler of the mode currently checked, matching list().
        return (RecyclerView) (main.mostCurrent._filemoderadio.getChecked()
                ? main.mostCurrent._recycler_filemode : main.mostCurrent._recycler_pagemode).getObject();
    }

    /** The card of list item `pos`: 0 thumbnail, 4 rotate right, 5 rotate left, 6 remove. */
    static ViewGroup card(int pos) {
        // The item view wraps the card as its first child; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, so pos must be on screen.
        return (ViewGroup) ((ViewGroup) rv().findViewHolderForAdapterPosition(pos).itemView).getChildAt(0);
    }

    static Bitmap thumb(int pos) {
        // The thumbnail ImageView is child 0 of the card and is expected to hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) card(pos).getChildAt(0)).getDrawable()).getBitmap();
    }

    /** Fills the xml_dialog fields of the dialog just shown and taps OK. */
    static void answer(String first, String last) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // Waits until the dialog's first field exists and sits in the window of the dialog just
        // shown, so the text never goes into fields left from an earlier dialog.
        assertTrue("range dialog", AppStart.runUntil(() -> main.mostCurrent._dialogfirstname.IsInitialized()
                && main.mostCurrent._dialogfirstname.getEditText().getObject().getRootView() == d.getWindow().getDecorView(), 5000));
        main.mostCurrent._dialogfirstname.getEditText().getObject().setText(first);
        main.mostCurrent._dialoglastname.getEditText().getObject().setText(last);
        // OK is found by its text inside the dialog window.
        click(button(d.getWindow().getDecorView(), "OK"));
        AppStart.runUntil(() -> false, 300);
    }

    static View button(View v, String text) {
        // Depth-first search in child order; the first Button whose text equals text wins, and
        // null means none matched.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    /** The message of the alert on screen (then closed), or null. */
    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // No alert, or one already closed, yields null, which the tests read as the tool accepting
        // the input.
        if (d == null || !d.isShowing()) return null;
        // Dismissing here keeps the next call from reading the same alert again.
        d.dismiss();
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** Taps a combine button and returns the PDF named in the success toast. */
    static File combine(Object button) throws Exception {
        // Clearing earlier toasts keeps a previous success toast from ending the wait below.
        ShadowToast.reset();
        click(button);
        // Waits up to 20 s for a toast containing "saved in ".
        assertTrue("merged", AppStart.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("saved in "), 20000));
        String t = ShadowToast.getTextOfLatestToast().toString();
        // The path is everything after "saved in ", which is nine characters long.
        File f = new File(t.substring(t.indexOf("saved in ") + 9));
        // The merged file must land directly in starter.storageDir.
        assertEquals(new File(starter.storageDir), f.getParentFile());
        return f;
    }

    /** How each page of the PDF is turned (0/90/180/270), read from the matrix that places it. */
    static String turns(File f) throws Exception {
        PdfReader r = new PdfReader(f.getPath());
        ArrayList<String> out = new ArrayList<>();
        // Captures the first two operands of a six-number cm operator, the a and b entries of the
        // matrix that places the page.
        Pattern cm = Pattern.compile("(\\S+) (\\S+) \\S+ \\S+ \\S+ \\S+ cm");
        for (int i = 1; i <= r.getNumberOfPages(); i++) {
            // ISO-8859-1 maps each byte to one char, so the content stream becomes text unchanged;
            // only the first cm on a page is read.
            Matcher m = cm.matcher(new String(r.getPageContent(i), "ISO-8859-1"));
            assertTrue("placed page " + i, m.find());
            float a = Float.parseFloat(m.group(1)), b = Float.parseFloat(m.group(2));
            // a > 0 means upright; otherwise the sign of b, then of a, picks the turn, e.g. a = 0,
            // b = -1 gives 90 and a = 0, b = 1 gives 270.
            out.add(a > 0 ? "0" : b < 0 ? "90" : a < 0 ? "180" : "270");
        }
        r.close();
        return String.join(" ", out);
    }

    // ---- the tests ----

    @Test
    public void pickPdfs_listsPagesInPickOrderAndShowsPagePanel() throws Exception {
        main a = TestKit.startPastSplash();
        File two = TestKit.pdf(a.getFilesDir(), "two.pdf", new float[]{200, 300}, new float[]{210, 310});
        File[] one = pdfs(a, "one");
        pick(a, 3, two, one[0]);
        // A two-page file followed by a one-page file lists each file's pages in page order and
        // the files in pick order.
        assertEquals("two#1 two#2 one#1", items(main.mostCurrent._pagelist));
        assertTrue(main.mostCurrent._pnl_pagemode.getVisible());
        assertFalse(main.mostCurrent._pnlmode.getVisible());
        // Card child 2 labels the page 1-based, so item 1, two's second page, reads "Page: 2".
        assertEquals("Page: 2", ((TextView) card(1).getChildAt(2)).getText().toString());
    }

    @Test
    public void modeChoice_checksOneRadioAndPicksIntoThatList() throws Exception {
        main a = TestKit.startPastSplash();
        click(main.mostCurrent._filemodegif.getObject());
        assertTrue(main.mostCurrent._filemoderadio.getChecked());
        assertFalse(main.mostCurrent._pagemoderadio.getChecked());
        // Tapping the other image checks its radio and unchecks the first, so exactly one mode is
        // checked after each tap.
        click(main.mostCurrent._pagemodegif.getObject());
        assertTrue(main.mostCurrent._pagemoderadio.getChecked());
        assertFalse(main.mostCurrent._filemoderadio.getChecked());
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 2, pdfs(a, "x", "y"));
        assertEquals("x y", items(main.mostCurrent._filelist));
        // Picking in file mode leaves the page list empty.
        assertEquals(0, main.mostCurrent._pagelist.getSize());
        assertTrue(main.mostCurrent._pnl_filemode.getVisible());
        assertFalse(main.mostCurrent._pnlmode.getVisible());
    }

    @Test
    public void dragThirdToFirst_movesItemInBothModes() throws Exception {
        main a = TestKit.startPastSplash();
        File[] f = pdfs(a, "a", "b", "c", "d");
        pick(a, 4, f);
        // Calls the drag helper's onMove directly from position 3 to 1, as a drag would; d lands
        // second and b and c shift down.
        main.mostCurrent._pagedraghelper.getObject().onMove(rv(), rv().findViewHolderForAdapterPosition(3), rv().findViewHolderForAdapterPosition(1));
        assertEquals("a#1 d#1 b#1 c#1", items(main.mostCurrent._pagelist));
        click(main.mostCurrent._cmdremoveall.getObject());
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 4, f);
        main.mostCurrent._filedraghelper.getObject().onMove(rv(), rv().findViewHolderForAdapterPosition(3), rv().findViewHolderForAdapterPosition(1));
        assertEquals("a d b c", items(main.mostCurrent._filelist));
    }

    @Test
    public void sortButton_ascendingThenDescending() throws Exception {
        main a = TestKit.startPastSplash();
        pick(a, 3, pdfs(a, "b", "c", "a"));
        click(main.mostCurrent._cmd_sortpage.getObject());
        // Ascending by name, whatever the pick order b c a was.
        assertEquals("a#1 b#1 c#1", items(main.mostCurrent._pagelist));
        click(main.mostCurrent._cmd_sortpage.getObject());
        assertEquals("c#1 b#1 a#1", items(main.mostCurrent._pagelist));
    }

    @Test
    public void rotateCards_storesAngleRedrawsThumbAndMergesTurned() throws Exception {
        main a = TestKit.startPastSplash();
        pick(a, 2, pdfs(a, "p", "q"));
        // p is 200x300, so its thumbnail starts taller than wide.
        assertTrue(thumb(0).getHeight() > thumb(0).getWidth());
        click(card(0).getChildAt(4)); // rotate right
        click(card(1).getChildAt(5)); // rotate left
        java.util.List<Object> pages = main.mostCurrent._pagelist.getObject();
        // Rotate right stores -90 and rotate left +90 in the page's "rotate" entry.
        assertEquals(-90.0, ((Number) ((java.util.Map<?, ?>) pages.get(0)).get("rotate")).doubleValue(), 0);
        assertEquals(90.0, ((Number) ((java.util.Map<?, ?>) pages.get(1)).get("rotate")).doubleValue(), 0);
        // After a quarter turn the thumbnail's width equals the page height, 300 for p and 310 for
        // q.
        assertEquals(300, thumb(0).getWidth());
        assertEquals(310, thumb(1).getWidth());
        File out = combine(main.mostCurrent._cmdsave_result.getObject());
        assertEquals("300x200 310x210", TestKit.sizes(out));
        // The stored -90 comes out as 270 in the merged file, while +90 stays 90.
        assertEquals("270 90", turns(out));
    }

    @Test
    public void remove_oneCardAllAndClearAfterConfirmation() throws Exception {
        main a = TestKit.startPastSplash();
        File[] f = pdfs(a, "a", "b", "c");
        pick(a, 3, f);
        // Child 6 of a card removes just that item.
        click(card(1).getChildAt(6));
        assertEquals("a#1 c#1", items(main.mostCurrent._pagelist));
        click(main.mostCurrent._cmd_removelistpagemode.getObject());
        // Removing the whole list asks first, so nothing changes until the positive button is
        // tapped.
        assertEquals("a#1 c#1", items(main.mostCurrent._pagelist)); // asks first
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, main.mostCurrent._pagelist.getSize());
        // With the list empty, remove-all brings back the mode chooser and hides the page panel.
        click(main.mostCurrent._cmdremoveall.getObject());
        assertTrue(main.mostCurrent._pnlmode.getVisible());
        assertFalse(main.mostCurrent._pnl_pagemode.getVisible());

        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 3, f);
        click(card(0).getChildAt(6));
        assertEquals("b c", items(main.mostCurrent._filelist));
        click(main.mostCurrent._cmd_removelistfilemode.getObject());
        assertEquals("b c", items(main.mostCurrent._filelist));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, main.mostCurrent._filelist.getSize());
        pick(a, 1, f[0]);
        // In file mode remove-all empties the list and returns to the chooser without a
        // confirmation step.
        click(main.mostCurrent._cmdremoveall_filemode.getObject());
        assertEquals(0, main.mostCurrent._filelist.getSize());
        assertTrue(main.mostCurrent._pnlmode.getVisible());
        assertFalse(main.mostCurrent._pnl_filemode.getVisible());
    }

    @Test
    public void rangeTools_removePagesDeleteFilesAndMoveFile() throws Exception {
        main a = TestKit.startPastSplash();
        File[] f = pdfs(a, "a", "b", "c", "d");
        pick(a, 4, f);
        click(main.mostCurrent._cmdremoverange.getObject());
        // Removes pages 2 and 3 of a b c d, leaving a and d.
        answer("2", "3");
        assertEquals("a#1 d#1", items(main.mostCurrent._pagelist));
        click(main.mostCurrent._cmdremoveall.getObject());
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 4, f);
        click(main.mostCurrent._cmd_deleterangefilemodemain.getObject());
        // Deletes files 1 and 2, leaving c d.
        answer("1", "2");
        assertEquals("c d", items(main.mostCurrent._filelist));
        // a is added at the end, giving c d a, so the list holds 3.
        pick(a, 3, f[0]);
        click(main.mostCurrent._cmd_movetoolfilemode.getObject());
        // Moves the third file to position 1: c d a becomes a c d.
        answer("3", "1");
        assertEquals("a c d", items(main.mostCurrent._filelist));
        // None of the three answers raised an alert.
        assertEquals(null, alert());
    }

    @Test
    public void openItem_pageEditorForMultiPageFileElsePreview() throws Exception {
        main a = TestKit.startPastSplash();
        File two = TestKit.pdf(a.getFilesDir(), "two.pdf", new float[]{200, 300}, new float[]{210, 310});
        File one = pdfs(a, "one")[0];
        pick(a, 3, two, one);
        // Tapping a page opens the one-page viewer at that page; currentpage is 0-based, so two's
        // second page is 1.
        click(rv().findViewHolderForAdapterPosition(1).itemView);
        Intent started = shadowOf((Activity) a).getNextStartedActivity();
        assertEquals(act_pageoneview.class.getName(), started.getComponent().getClassName());
        assertEquals("two.pdf", act_pageoneview._filename);
        assertEquals(1, act_pageoneview._currentpage);
        // The viewer gets a folder and name that point at an existing file.
        assertTrue(new File(act_pageoneview._folder, act_pageoneview._filename).isFile());

        click(main.mostCurrent._cmdremoveall.getObject());
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 2, two, one);
        click(rv().findViewHolderForAdapterPosition(0).itemView);
        started = shadowOf((Activity) a).getNextStartedActivity();
        // In file mode a multi-page file opens the page editor on an existing copy, and
        // _orginal_filename keeps the picked name.
        assertEquals(act_pagemode.class.getName(), started.getComponent().getClassName());
        assertTrue(new File(act_pagemode._pdfdirectory, act_pagemode._pdffilename).isFile());
        assertEquals("two.pdf", act_pagemode._orginal_filename);
        click(rv().findViewHolderForAdapterPosition(1).itemView);
        started = shadowOf((Activity) a).getNextStartedActivity();
        // A one-page file opens the preview at page 0 instead.
        assertEquals(act_pageoneview.class.getName(), started.getComponent().getClassName());
        assertEquals("one.pdf", act_pageoneview._filename);
        assertEquals(0, act_pageoneview._currentpage);
    }

    @Test
    public void combine_pageAndFileModeWriteListInOrderTurnedThenShowMyPdf() throws Exception {
        main a = TestKit.startPastSplash();
        File two = TestKit.pdf(a.getFilesDir(), "two.pdf", new float[]{200, 300}, new float[]{210, 310});
        File one = TestKit.pdf(a.getFilesDir(), "one.pdf", new float[]{400, 250});
        pick(a, 3, two, one);
        // one#1, 400x250, is turned +90 by rotate left, so it comes out 250x400.
        click(card(2).getChildAt(5)); // one#1 turned +90
        // The drag moves it from position 2 to the top, ahead of both pages of two.
        main.mostCurrent._pagedraghelper.getObject().onMove(rv(), rv().findViewHolderForAdapterPosition(2), rv().findViewHolderForAdapterPosition(0));
        File out = combine(main.mostCurrent._cmdsave_result.getObject());
        assertEquals("250x400 200x300 210x310", TestKit.sizes(out));
        assertEquals("90 0 0", turns(out));
        // A successful merge switches to the second tab, empties the list and shows the mode
        // chooser with the merging panel hidden.
        assertEquals(1, main.mostCurrent._tabstrip1.pager.getCurrentItem());
        assertEquals(0, main.mostCurrent._pagelist.getSize());
        assertTrue(main.mostCurrent._pnlmode.getVisible());
        assertFalse(main.mostCurrent._pnlshowmerging.getVisible());

        // Returns to the combine tab without animation before the file-mode round.
        main.mostCurrent._tabstrip1.ScrollTo(0, false);
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 2, one, two);
        // Rotating a file in file mode turns every page of it: both pages of two come out with
        // width and height swapped and turned 270.
        click(card(1).getChildAt(4)); // two turned -90
        out = combine(main.mostCurrent._cmdsave_result_filemode.getObject());
        assertEquals("400x250 300x200 310x210", TestKit.sizes(out));
        assertEquals("0 270 270", turns(out));
        assertEquals(1, main.mostCurrent._tabstrip1.pager.getCurrentItem());
        assertEquals(0, main.mostCurrent._filelist.getSize());
        assertTrue(main.mostCurrent._pnlmode.getVisible());
    }
}
