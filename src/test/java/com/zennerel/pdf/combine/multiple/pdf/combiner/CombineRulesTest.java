/*
 * Drives the combine tab under Robolectric through its real buttons and dialogs, and checks the
 * rules it applies to bad input. The range and move tools must answer reversed, out-of-range or
 * zero positions with an alert and leave the list as it was, while a valid answer changes it.
 * Sorting flips direction on each click, and rotation clicks are folded into one angle before
 * merging. Unreadable picks are reported by toast, and a merge whose cached copy has gone shows an
 * error. Each test starts past the splash through TestKit, builds PDFs and taps views with
 * CombineTest's static helpers, and reads results from main.mostCurrent's fields.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static com.zennerel.pdf.combine.multiple.pdf.combiner.CombineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules under the "Combines PDF" tab: range and move checks, sorting, angles, bad input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CombineRulesTest {

    /**
     * Exact alert text both removal tools show when first or last is rejected; the move tool
     * answers with its own "Position" message instead.
     */
    private static final String BAD_RANGE = "Range is not corrected!";

    /** Opens the range tool, answers it and returns the message shown (null when none). */
    private static String range(Object tool, String first, String last) throws Exception {
        click(tool);
        answer(first, last);
        // alert() dismisses what it reads, so repeated calls on one tool each see only their own
        // message; null means the tool took the input without complaint.
        return alert();
    }

    @Test
    public void pageRange_reversedOutOfBoundsOrZero_saysSoAndKeepsPages() throws Exception {
        main a = TestKit.startPastSplash();
        pick(a, 4, pdfs(a, "a", "b", "c", "d"));
        Object tool = main.mostCurrent._cmdremoverange.getObject();
        // Positions are 1-based and inclusive over the four items: 3..2 is reversed, 5 is past the
        // end and 0 is below the first item.
        assertEquals(BAD_RANGE, range(tool, "3", "2"));
        assertEquals(BAD_RANGE, range(tool, "2", "5"));
        assertEquals(BAD_RANGE, range(tool, "0", "1"));
        // After three rejections the page list still holds the four single pages in pick order.
        assertEquals("a#1 b#1 c#1 d#1", items(main.mostCurrent._pagelist));
        // A valid 2..4 removes the second, third and fourth items, leaving only the first page.
        assertEquals(null, range(tool, "2", "4"));
        assertEquals("a#1", items(main.mostCurrent._pagelist));
    }

    @Test
    public void fileRange_reversedOutOfBoundsOrZero_saysSoAndKeepsFiles() throws Exception {
        main a = TestKit.startPastSplash();
        // Switching to file mode before picking sends the files to _filelist and makes the
        // file-mode tools the current ones.
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 4, pdfs(a, "a", "b", "c", "d"));
        Object tool = main.mostCurrent._cmd_deleterangefilemodemain.getObject();
        assertEquals(BAD_RANGE, range(tool, "3", "2"));
        assertEquals(BAD_RANGE, range(tool, "2", "5"));
        assertEquals(BAD_RANGE, range(tool, "0", "1"));
        assertEquals("a b c d", items(main.mostCurrent._filelist));
        // First equal to last is accepted and deletes just that one file, here the fourth.
        assertEquals(null, range(tool, "4", "4"));
        assertEquals("a b c", items(main.mostCurrent._filelist));
    }

    @Test
    public void moveFile_positionPastTheListOrZero_changesNothing() throws Exception {
        main a = TestKit.startPastSplash();
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 3, pdfs(a, "a", "b", "c"));
        Object tool = main.mostCurrent._cmd_movetoolfilemode.getObject();
        // The first answer is the file to move and the second the target position; both are
        // checked against 1..3, so 4 or 0 on either side is refused.
        assertEquals("Position is not corrected!", range(tool, "4", "1"));
        assertEquals("Position is not corrected!", range(tool, "1", "4"));
        assertEquals("Position is not corrected!", range(tool, "1", "0"));
        assertEquals("Position is not corrected!", range(tool, "0", "1"));
        assertEquals("a b c", items(main.mostCurrent._filelist));
        // Moving position 1 to position 3 takes a out and puts it last, shifting b and c up: a b c
        // becomes b c a.
        assertEquals(null, range(tool, "1", "3"));
        assertEquals("b c a", items(main.mostCurrent._filelist));
    }

    @Test
    public void sort_flipsOnEveryClickInBothModes_pagesOfAFileKeepTheirOrder() throws Exception {
        main a = TestKit.startPastSplash();
        // Two pages of different sizes, so z contributes z#1 and z#2.
        File z = TestKit.pdf(a.getFilesDir(), "z.pdf", new float[]{200, 300}, new float[]{210, 310});
        File m = pdfs(a, "m")[0];
        pick(a, 3, z, m);
        Object sort = main.mostCurrent._cmd_sortpage.getObject();
        click(sort);
        // The first click sorts by file name ascending, so m comes before z while z's pages keep
        // their 1, 2 order.
        assertEquals("m#1 z#1 z#2", items(main.mostCurrent._pagelist));
        click(sort);
        // Descending puts z first but still leaves its pages as 1 then 2, so the sort orders files
        // and never reorders pages within one.
        assertEquals("z#1 z#2 m#1", items(main.mostCurrent._pagelist));
        // Empties the page list before switching to file mode.
        click(main.mostCurrent._cmdremoveall.getObject());
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 3, pdfs(a, "b", "c", "a"));
        sort = main.mostCurrent._cmd_sortfile_filemode.getObject();
        click(sort);
        assertEquals("a b c", items(main.mostCurrent._filelist));
        click(sort);
        assertEquals("c b a", items(main.mostCurrent._filelist));
        // A third click returns to ascending, so the direction flips on every click.
        click(sort);
        assertEquals("a b c", items(main.mostCurrent._filelist));
    }

    @Test
    public void merge_normalisesAngles_negativeAnd360_pagesComeOutTurned() throws Exception {
        main a = TestKit.startPastSplash();
        pick(a, 4, pdfs(a, "a", "b", "c", "d"));
        // Each rotate-right click on icon 4 subtracts 90 and each rotate-left click on icon 5 adds
        // 90, as the stored angles in CombineTest show; the notes give the summed angle and what
        // it ends up as.
        turn(0, 4, 2); // -180 -> 180
        turn(1, 5, 1); // +90
        turn(2, 4, 1); // -90 -> 270
        turn(3, 5, 4); // +360 -> 0
        File out = combine(main.mostCurrent._cmdsave_result.getObject());
        // Sizes start at 200+10i x 300+10i; the 90 and 270 turns of b and c swap width and height,
        // while 180 and a full turn leave a and d at their own size.
        assertEquals("200x300 310x210 320x220 230x330", TestKit.sizes(out));
        // turns() reads the placing matrix, so a full turn places d exactly like no turn and
        // reports 0.
        assertEquals("180 90 270 0", turns(out));
    }

    private static void turn(int pos, int icon, int times) throws Exception {
        // card(pos) is looked up again on every pass, so each click reaches whatever view holder
        // shows that position at the time.
        for (int i = 0; i < times; i++) click(card(pos).getChildAt(icon));
    }

    /** Files in the app's cache folder that this process holds open (Linux: /proc/self/fd). */
    static int openCacheFiles(main a) throws Exception {
        // toRealPath resolves links in the cache path so the comparison below matches the resolved
        // targets that the descriptor links point to.
        java.nio.file.Path cache = a.getCacheDir().toPath().toRealPath();
        int n = 0;
        // Each entry of /proc/self/fd is a symbolic link from an open descriptor to its file, so
        // this count only works on Linux.
        for (File fd : new File("/proc/self/fd").listFiles())
            try {
                // Path.startsWith compares whole name elements, so only files inside the cache
                // folder count, not siblings whose names merely begin with the same text.
                if (java.nio.file.Files.readSymbolicLink(fd.toPath()).startsWith(cache)) n++;
            } catch (java.io.IOException closedMeanwhile) {
            }
        return n;
    }

    @Test
    public void cardsShownInBothModes_leaveNoPdfOpen() throws Exception {
        main a = TestKit.startPastSplash();
        pick(a, 3, pdfs(a, "a", "b", "c"));
        assertEquals(3, rv().getChildCount());
        // Three cards are bound, so their thumbnails have been drawn, yet no descriptor to a
        // cached PDF stays open afterwards.
        assertEquals(0, openCacheFiles(a));
        click(main.mostCurrent._cmdremoveall.getObject());
        click(main.mostCurrent._filemodegif.getObject());
        pick(a, 3, pdfs(a, "d", "e", "f"));
        assertEquals(3, rv().getChildCount());
        assertEquals(0, openCacheFiles(a));
    }

    @Test
    public void pick_passwordProtectedBrokenOrUncopyablePdf_saysSoAndAddsOnlyGoodFiles() throws Exception {
        main a = TestKit.startPastSplash();
        File locked = new File(a.getFilesDir(), "locked.pdf");
        Document d = new Document();
        // Encryption has to be set on the writer before the document is opened.
        PdfWriter w = PdfWriter.getInstance(d, new FileOutputStream(locked));
        // Standard 128-bit encryption with a user password and no permissions, so the file cannot
        // be read without that password.
        w.setEncryption("user".getBytes(), "owner".getBytes(), 0, PdfWriter.STANDARD_ENCRYPTION_128);
        d.open();
        d.add(new Paragraph("secret"));
        d.close();
        File broken = new File(a.getFilesDir(), "broken.pdf");
        try (FileOutputStream o = new FileOutputStream(broken)) {
            // Plain text bytes with no PDF structure at all.
            o.write("not a pdf".getBytes());
        }
        File good = pdfs(a, "good")[0];
        // its cache copy is named after its full path, which is too long for a file name
        File longName = pdfs(a, new String(new char[230]).replace('\0', 'n'))[0];
        // All four files are picked in one request, the good one among the bad ones.
        TestKit.pick(a, TestKit.uri(a, locked), TestKit.uri(a, good), TestKit.uri(a, broken), TestKit.uri(a, longName));
        String tail = ". Please try to remove password first!";
        // Waits up to 20 s for the toast about the file whose cache copy could not be made; the
        // checks after it only look at toasts already shown.
        assertTrue(AppStart.runUntil(() -> ShadowToast.showedToast("Can not copy file " + longName.getName() + "!"), 20000));
        // A file that is not a PDF gets the same password message as the encrypted one.
        assertTrue(ShadowToast.showedToast("Need password to open file broken.pdf" + tail));
        assertTrue(ShadowToast.showedToast("Need password to open file locked.pdf" + tail));
        // Only the good file's single page reaches the list.
        assertEquals("good#1", items(main.mostCurrent._pagelist));
    }

    @Test
    public void merge_failing_showsErrorAndKeepsTheList() throws Exception {
        main a = TestKit.startPastSplash();
        pick(a, 1, pdfs(a, "a"));
        java.util.Map<?, ?> page = (java.util.Map<?, ?>) main.mostCurrent._pagelist.Get(0);
        // "filetmp" names the page's copy inside the cache folder; assertTrue makes sure that copy
        // existed before the merge is asked for.
        assertTrue(new File(a.getCacheDir(), String.valueOf(page.get("filetmp"))).delete()); // cache cleared
        click(main.mostCurrent._cmdsave_result.getObject());
        // Waits up to 20 s for an alert to be showing after the tap.
        assertTrue(AppStart.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20000));
        assertEquals("Sorry app can not merge PDF. Can you try again??", alert());
        // The failed merge keeps the one page, whereas a successful merge empties the list, as
        // CombineTest checks.
        assertEquals(1, main.mostCurrent._pagelist.getSize());
    }
}
