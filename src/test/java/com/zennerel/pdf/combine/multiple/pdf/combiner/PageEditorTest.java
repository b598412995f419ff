/*
 * Robolectric tests of act_pagemode, the page editor. open starts main once per test, switches it
 * to file mode, picks a four-page PDF and waits for main's file list, then taps the file card and
 * builds the editor from the intent main started. Each later open in the same test destroys the
 * previous editor and opens the same file again. pages() prints the editor's page list, which
 * tests compare after sorting, moving, rotating and removing pages; after a save, TestKit.sizes
 * and textSide inspect the written file. answerNextMsgbox and taskByTaskUntil deal with the modal
 * save question, which blocks the test thread until answered.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The page editor (act_pagemode), opened from a multi-page file card in main's file mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PageEditorTest {
    /**
     * Null until the first open; later opens reuse this activity and its picked file.
     */
    main m;
    File src;
    /**
     * Kept so the next open can take the previous editor through pause, stop and destroy.
     */
    ActivityController<act_pagemode> editor;

    /** FileProvider keeps the first test's data folders in a static cache; each test has new ones. */
    /** Picks a 4-page PDF (pages 100x200, 200x300, 300x400, 400x500) in file mode, taps its card, builds the editor. */
    act_pagemode open() throws Exception {
        // Only the first open in a test starts the app and picks the file.
        if (m == null) {
            m = TestKit.startPastSplash();
            main._filemodegif_click();
            File in = TestKit.pdf(RuntimeEnvironment.getApplication().getFilesDir(), "four.pdf",
                    new float[] {100, 200}, new float[] {200, 300}, new float[] {300, 400}, new float[] {400, 500});
            TestKit.pick(m, TestKit.uri(m, in));
            // One entry in main's file list means the pick has been handled.
            assertTrue(AppStart.runUntil(() -> main.mostCurrent._filelist.getSize() == 1, 5000));
        } else if (editor != null) {
            editor.pause().stop().destroy(); // the finished editor goes away, as on a device
        }
        // Calls main's card-tap handler for position 0 directly; the intent it starts must target
        // act_pagemode.
        main._amirfilemode_onitemclick(null, 0);
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(act_pagemode.class.getName(), started.getComponent().getClassName());
        // The edited file comes from act_pagemode's static folder and file name fields, read after
        // main has started the editor.
        src = new File(act_pagemode._pdfdirectory, act_pagemode._pdffilename);
        // setup() takes the editor through create, start and resume with main's intent.
        editor = Robolectric.buildActivity(act_pagemode.class, started).setup();
        // Waits until a card is laid out for every page-list entry, four for four.pdf.
        assertTrue("cards", AppStart.runUntil(() -> cards().getChildCount() == pageList().getSize(), 5000));
        return editor.get();
    }

    static anywheresoftware.b4a.objects.collections.List pageList() {
        return act_pagemode.mostCurrent._pagelist;
    }

    static RecyclerView cards() {
        return (RecyclerView) act_pagemode.mostCurrent._recyclerview.getObject();
    }

    /** Child i (0 image, 4 rotate-left icon, 6 remove icon) of the card at adapter position pos. */
    static View cardView(int pos, int i) {
        RecyclerView rv = cards();
        // Cards are matched by adapter position, not child order, since the recycler's children
        // need not follow it; a card that is not laid out fails the test.
        for (int c = 0; c < rv.getChildCount(); c++)
            if (rv.getChildAdapterPosition(rv.getChildAt(c)) == pos)
                return ((ViewGroup) ((ViewGroup) rv.getChildAt(c)).getChildAt(0)).getChildAt(i);
        throw new AssertionError("no card " + pos);
    }

    /** The list as "page[rRotation] ...". */
    static String pages() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pageList().getSize(); i++) {
            // Each entry is a Map with "page", the 1-based page of the source file, and "rotate"
            // in degrees, so page 4 turned left prints as "4r-90" and unturned pages get no
            // suffix.
            java.util.Map<?, ?> p = (java.util.Map<?, ?>) pageList().Get(i);
            int r = ((Number) p.get("rotate")).intValue();
            sb.append(sb.length() > 0 ? " " : "").append(((Number) p.get("page")).intValue()).append(r != 0 ? "r" + r : "");
        }
        return sb.toString();
    }

    static int mainPageCount() {
        // "numberpage" of main's first file entry; after a save that drops a page it falls from 4
        // to 3.
        return ((Number) ((java.util.Map<?, ?>) main.mostCurrent._filelist.Get(0)).get("numberpage")).intValue();
    }

    /** Answers the next modal Msgbox2 (it blocks the test thread) by clicking the button with this text. */
    static void answerNextMsgbox(String button, String[] title) {
        // Must be called before the click that shows the dialog: the runnable is queued on the
        // main looper and re-queues itself until a showing dialog has the button.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            int tries;
            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // A dialog without a positive button yet is treated as not ready.
                if (d != null && d.isShowing() && d.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                    for (int b : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
                        if (d.getButton(b) != null && button.contentEquals(d.getButton(b).getText())) {
                            // Records the title so the test can tell whether a question was asked;
                            // it stays null if no matching dialog appears.
                            title[0] = String.valueOf(shadowOf(d).getTitle());
                            d.getButton(b).performClick();
                            return;
                        }
                }
                // Gives up after 1001 runs, leaving the title untouched.
                if (tries++ < 1000) h.post(this);
            }
        });
    }

    /** Like AppStart.runUntil, but looks after every main-looper task (to see the state the moment it holds). */
    static boolean taskByTaskUntil(java.util.function.BooleanSupplier done, long maxMillis) throws Exception {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + maxMillis;
        // Returns false once maxMillis of wall time pass, however many tasks have run.
        while (System.currentTimeMillis() < end) {
            if (looper.getNextScheduledTaskTime().isZero()) Thread.sleep(5); // background work running
            else looper.runOneTask();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    static String sizesOf(File f) {
        try {
            // Wraps the checked exception so the call fits inside a BooleanSupplier lambda, as in
            // the Back test.
            return TestKit.sizes(f);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** "left" or "right": the half of the rendered page that holds its (dark) text. */
    static String textSide(File f, int page) throws Exception {
        de.donmanfred.PDFRendererwrapper r = new de.donmanfred.PDFRendererwrapper();
        r.Initialize(null, "", f.getParent(), f.getName());
        Bitmap b = r.renderPageforDisplay(page);
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        int left = 0, right = 0;
        for (int i = 0; i < px.length; i++)
            if (android.graphics.Color.red(px[i]) < 128) {
                if (i % w < w / 2) left++; else right++;
            }
        // "both" also covers a page with no dark pixels at all.
        return left > 0 && right == 0 ? "left" : right > 0 && left == 0 ? "right" : "both";
    }

    /** "Remove range": types the text into the b4xdialog's input template and presses OK. */
    static void removeRange(String text) throws Exception {
        // Cleared so that a valid range leaves no toast, which the test checks with assertNull.
        ShadowToast.reset();
        act_pagemode.mostCurrent._cmdremoverange.getObject().performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // The input sits inside the dialog's custom view, so the decor view tree is searched for
        // it.
        EditText field = findEdit(d.getWindow().getDecorView());
        field.setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait also ends when a rejected range closes the dialog with the list unchanged, so
        // its result is not asserted.
        AppStart.runUntil(() -> !d.isShowing() && cards().getChildCount() == pageList().getSize(), 2000);
    }

    static EditText findEdit(View v) {
        // Depth-first: gives the first EditText found, or null.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void editsPagesAndSavesThemIntoThePdf() throws Exception {
        act_pagemode a = open();
        assertEquals("four.pdf (4 pages)", act_pagemode.mostCurrent._lbltitlecurrentpdffile.getText());
        assertEquals(4, cards().getChildCount());
        assertEquals("1 2 3 4", pages());
        // From ascending order the sort button gives "4 3 2 1".
        act_pagemode.mostCurrent._cmd_sortpage.getObject().performClick();
        assertTrue(AppStart.runUntil(() -> cards().getChildCount() == 4, 3000));
        assertEquals("4 3 2 1", pages());
        // Moves the entry at position 3 to position 1: "4 3 2 1" loses "1" from the end and gets
        // it at index 1, giving "4 1 3 2".
        act_pagemode._amir_onmove(null, 3, null, 1);
        assertEquals("4 1 3 2", pages());
        cardView(0, 4).performClick(); // rotate-left icon
        assertEquals("4r-90 1 3 2", pages());
        // Page 4 is 400x500, so once turned its thumbnail must be wider than tall.
        Bitmap thumb = ((BitmapDrawable) ((ImageView) cardView(0, 0)).getDrawable()).getBitmap();
        assertTrue("thumbnail turned", thumb.getWidth() > thumb.getHeight());
        cardView(2, 6).performClick(); // remove page 3
        assertTrue(AppStart.runUntil(() -> cards().getChildCount() == 3, 3000));
        assertEquals("4r-90 1 2", pages());
        act_pagemode.mostCurrent._cmdsave_result.getObject().performClick();
        assertTrue("saved", AppStart.runUntil(a::isFinishing, 10000));
        // Sizes are read with rotation applied: page 4 turns from 400x500 to 500x400, pages 1 and
        // 2 keep 100x200 and 200x300, and page 3 is gone.
        assertEquals("500x400 100x200 200x300", TestKit.sizes(src));
        assertEquals("turned left: its text runs up the left edge", "left", textSide(src, 0));
        assertTrue("main's list refreshed", AppStart.runUntil(() -> mainPageCount() == 3, 5000));
    }

    @Test
    public void removeRangeTakesOnlyAValidRange() throws Exception {
        open();
        // "0-3" starts below page 1, "3-2" ends before it starts and "3-5" runs past page 4; each
        // gives the toast and keeps all four pages.
        for (String bad : new String[] {"0-3", "3-2", "3-5"}) {
            removeRange(bad);
            assertEquals(bad, "Range is not corrected!", ShadowToast.getTextOfLatestToast());
            assertEquals(bad, "1 2 3 4", pages());
        }
        // Both ends count: 2-3 removes pages 2 and 3, leaving "1 4".
        removeRange("2-3");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("1 4", pages());
        assertEquals(2, cards().getChildCount());
    }

    @Test
    public void exitAndBackAskBeforeDroppingChanges() throws Exception {
        byte[] original;
        String[] asked = {null};
        // no change: closes at once
        act_pagemode a = open();
        // Read before any change so later steps can prove the file was left byte for byte.
        original = Files.readAllBytes(src.toPath());
        answerNextMsgbox("Cancel", asked); // answers the question if it came (it would block)
        act_pagemode.mostCurrent._cmd_exitpagemode.getObject().performClick();
        assertTrue(a.isFinishing());
        assertNull("not asked", asked[0]);
        // a change, exit, "Cancel": closes without saving
        a = open();
        // Turns page 2 left; one change is enough to make exit ask.
        cardView(1, 4).performClick();
        answerNextMsgbox("Cancel", asked);
        act_pagemode.mostCurrent._cmd_exitpagemode.getObject().performClick();
        assertEquals("Save change?", asked[0]);
        assertTrue(a.isFinishing());
        // Leaves time for any background save to write before the bytes are compared.
        AppStart.runUntil(() -> false, 500);
        assertArrayEquals(original, Files.readAllBytes(src.toPath()));
        // a change, Back, "Yes": the save completes
        a = open();
        asked[0] = null;
        cardView(1, 4).performClick();
        answerNextMsgbox("Yes", asked);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A final copy of a for the lambda below, since a is reassigned.
        act_pagemode b = a;
        String[] atFinish = {null}; // a finished editor is paused at once and gets no more events
        // The sizes are read at the first task after which the editor is finishing, so they show
        // what was on disk as it closed.
        assertTrue(taskByTaskUntil(() -> b.isFinishing() && (atFinish[0] = sizesOf(src)) != null, 10000));
        assertEquals("Save change?", asked[0]);
        // Page 2, 200x300, turned left shows as 300x200; the other pages match the original, which
        // also shows the Cancel above saved nothing.
        assertEquals("saved before closing", "100x200 300x200 300x400 400x500", atFinish[0]);
    }

    @Test
    public void failedSaveLeavesTheFileAlone() throws Exception {
        act_pagemode a = open();
        byte[] original = Files.readAllBytes(src.toPath());
        assertTrue(new File(src.getParent(), "TEMP-" + src.getName()).mkdir()); // the merge cannot write its output
        cardView(0, 4).performClick();
        act_pagemode.mostCurrent._cmdsave_result.getObject().performClick();
        assertTrue(AppStart.runUntil(a::isFinishing, 10000));
        // The editor still closes, with this toast, and the source bytes stay as read above.
        assertEquals("Sorry, the changes could not be saved!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(original, Files.readAllBytes(src.toPath()));
    }
}
