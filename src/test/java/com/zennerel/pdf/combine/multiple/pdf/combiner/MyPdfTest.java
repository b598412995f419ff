/*
 * Robolectric tests of the saved-PDF tab of main. showTab writes one-page PDFs into
 * starter.storageDir with spaced modification times, taps the tab, then waits until the
 * RecyclerView has bound every row. With no files it instead waits until the list panel holds the
 * empty layout and no recycler is attached. The static helpers read rows straight from the
 * recycler's view holders by child index, so each test can tap a row's icons and check the
 * dialogs, intents and files that follow. nextIntent and assertProviderUri check that open and
 * share hand over a content URI rather than a file path.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.DateTime;

/** The "My PDF" tab lists, opens, shares, renames and deletes the saved PDFs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MyPdfTest {
    /**
     * Width and height in points for TestKit.pdf, so each saved file here has one 300x400 page.
     */
    static final float[] A4 = {300, 400};
    main m;
    /**
     * Set by showTab to the app's storage folder; tests check file presence there directly.
     */
    File dir;

    /** Starts the app with these PDFs saved (the i-th one i hours newer), then taps the "My PDF" tab. */
    void openMyPdf(String... names) throws Exception {
        m = TestKit.startPastSplash();
        showTab(names);
    }

    /**
     * Kept apart from openMyPdf so a test can add files and list the tab again without restarting
     * the app, as the last test does after checking the empty layout.
     */
    void showTab(String... names) throws Exception {
        dir = new File(starter.storageDir);
        dir.mkdirs();
        for (int i = 0; i < names.length; i++)
            TestKit.pdf(dir, names[i], A4).setLastModified(1600000000000L + i * 3600000L);
        ViewGroup tabs = main.mostCurrent._tabstrip1.tabStrip.tabsContainer;
        // Tapping tab 0 first means each call, a second one included, reaches tab 1 from another
        // tab.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(1).performClick();
        int n = names.length;
        // Requiring a bound holder for the last row means the list is laid out to its end before a
        // test taps rows.
        assertTrue("tab listed", AppStart.runUntil(() -> n == 0
                ? main.mostCurrent._pnl_listfile_video.getObject().getChildCount() > 0 && rv() == null
                : rows() == n && row(n - 1) != null, 5000));
    }

    static RecyclerView rv() {
        // Null when the wrapper has no view yet or the view is detached, so a recycler swapped out
        // for the empty layout counts as absent.
        View v = main.mostCurrent._recycler_video.IsInitialized() ? main.mostCurrent._recycler_video.getObject() : null;
        return v != null && v.getParent() != null ? (RecyclerView) v : null;
    }

    static int rows() {
        // -1 when there is no recycler or adapter, which never matches a listed count.
        return rv() == null || rv().getAdapter() == null ? -1 : rv().getAdapter().getItemCount();
    }

    /** The item holder: image, name, time - date, rename, share, delete, tap panel. */
    static ViewGroup row(int i) {
        // Null for positions not laid out; child 0 of the item view is the panel whose children
        // are indexed in the order above, from 0 for the image.
        RecyclerView.ViewHolder h = rv().findViewHolderForAdapterPosition(i);
        return h == null ? null : (ViewGroup) ((ViewGroup) h.itemView).getChildAt(0);
    }

    static String text(ViewGroup row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    Intent nextIntent() {
        Intent i = shadowOf(m).getNextStartedActivity();
        // The start may be recorded on the activity or on the application, so both queues are
        // checked.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertProviderUri(Uri u, String name) {
        assertEquals("content", u.getScheme());
        // The authority must be the package name plus ".provider", the same one TestKit.uri uses.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", u.getAuthority());
        assertTrue(u.toString(), u.getPath().endsWith("/" + name));
    }

    /** Taps the row's rename icon, types the name and presses OK. */
    void rename(int row, String newName) throws Exception {
        row(row).getChildAt(3).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rename file", shadowOf(d).getTitle().toString());
        ((EditText) shadowOf(d).getView()).setText(newName);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is never true, so this just runs the looper for 300 ms, letting the
        // dialog's handler and any reload finish.
        AppStart.runUntil(() -> false, 300);
    }

    static String names() {
        StringBuilder sb = new StringBuilder();
        // Joins the name cells in adapter order, for example "new.pdf old.pdf".
        for (int i = 0; i < rows(); i++) sb.append(i > 0 ? " " : "").append(text(row(i), 1));
        return sb.toString();
    }

    @Test
    public void tabListsSavedPdfsNewestFirstWithTimeAndDate() throws Exception {
        openMyPdf("old.pdf", "new.pdf");
        assertEquals("new.pdf old.pdf", names());
        long ts = new File(dir, "new.pdf").lastModified();
        // The time cell is the newest file's own modification time shown as Time, " - ", Date.
        assertEquals(DateTime.Time(ts) + " - " + DateTime.Date(ts), text(row(0), 2));
    }

    @Test
    public void rowTapOpensAndShareSharesThroughFileProvider() throws Exception {
        openMyPdf("a.pdf");
        // Child 6 is the tap panel over the row.
        row(0).getChildAt(6).performClick();
        Intent view = nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertProviderUri(view.getData(), "a.pdf");
        // Child 4 is the share icon; the send intent must also grant read permission on the URI.
        row(0).getChildAt(4).performClick();
        Intent send = nextIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertProviderUri(send.getParcelableExtra(Intent.EXTRA_STREAM), "a.pdf");
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void renameThroughDialogRenamesFileAndReloadsList() throws Exception {
        openMyPdf("report.pdf");
        rename(0, "final");
        assertTrue(AppStart.runUntil(() -> "final.pdf".equals(names()), 3000));
        assertTrue(new File(dir, "final.pdf").exists());
        assertFalse(new File(dir, "report.pdf").exists());
    }

    @Test
    public void deleteAfterConfirmationDeletesFileAndReloadsList() throws Exception {
        openMyPdf("keep.pdf", "gone.pdf");
        // Row 0 is gone.pdf, written second and so one hour newer; child 5 is its delete icon.
        row(0).getChildAt(5).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete gone.pdf?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppStart.runUntil(() -> "keep.pdf".equals(names()), 3000));
        assertFalse(new File(dir, "gone.pdf").exists());
    }

    @Test
    public void rules_emptyListShowsEmptyLayout_renameToEmptyOrTakenNameChangesNothing() throws Exception {
        openMyPdf();
        View empty = main.mostCurrent._pnl_listfile_video.getObject().findViewById(R.id.imageview1);
        assertNotNull("layout_emty loaded", empty);

        showTab("a.pdf", "b.pdf");
        // Blanks alone count as an empty name.
        rename(0, "  ");
        assertEquals("The file name can not be empty!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // ".pdf" is added before the check, so "a" collides with the existing a.pdf.
        rename(0, "a");
        assertEquals("A file named a.pdf already exists!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Neither rejected rename changed the order or the number of files.
        assertEquals("b.pdf a.pdf", names());
        assertEquals(2, TestKit.pdfs(dir.getPath()).length);
    }
}
