/*
 * Checks parts of the app outside the combine tab: the one-page preview activity, the
 * multifilesselect list with its row text and tap selection, and the static helpers in mdlcolor,
 * starter and xuiviewsutils. Each test starts past the splash through TestKit and calls the app's
 * underscore-prefixed methods directly, passing main.mostCurrent's activityBA where a BA is
 * needed. Views are added to the main activity so they lay out, and the tests wait on the main
 * loop with AppStart.runUntil before reading them. MediaStore is a content provider registered
 * under the "media" authority so that starter's column lookup runs a real SQL query.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/** Page preview, the multifilesselect list, and the mdlcolor, starter and xuiviewsutils helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ModulesTest {

    /** FileProvider keeps the first test's data folders in a static cache; each test has new ones. */
    @Test
    public void pagePreviewShowsTheTappedPage() throws Exception {
        main m = TestKit.startPastSplash();
        // Calls the page-mode click handler directly to choose page mode.
        main._pagemodegif_click();
        // Page 1 is 200x400 and page 2 is 400x100, so the two pages have clearly different shapes.
        File in = TestKit.pdf(RuntimeEnvironment.getApplication().getFilesDir(), "two.pdf",
                new float[] {200, 400}, new float[] {400, 100});
        TestKit.pick(m, TestKit.uri(m, in));
        assertTrue(AppStart.runUntil(() -> main.mostCurrent._pagelist.getSize() == 2, 5000));
        // Invokes the list's item-click handler for position 1, the second page, with no sender.
        main._amir_onitemclick(null, 1);
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(act_pageoneview.class.getName(), started.getComponent().getClassName());
        // Builds the viewer from the very intent main started and runs it through its setup
        // lifecycle.
        act_pageoneview v = Robolectric.buildActivity(act_pageoneview.class, started).setup().get();
        AppStart.runUntil(() -> false, 200);
        // The viewer is still open after the wait and has not finished.
        assertFalse(v.isFinishing());
        // The title counts pages 1-based over the file's total.
        assertEquals("two.pdf (page 2/2)", act_pageoneview.mostCurrent._lbltitleonepage.getText());
        Bitmap b = ((BitmapDrawable) act_pageoneview.mostCurrent._imgonepage.getObject().getDrawable()).getBitmap();
        // 400 / 100 is 4, so the image shows page 2; page 1 would give 0.5.
        assertEquals(4.0, b.getWidth() / (double) b.getHeight(), 0.05);
    }

    @Test
    public void multiFilesSelectListsAndSelectsFiles() throws Exception {
        TestKit.startPastSplash();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // 1536 bytes is 1.5 KB in 1024-byte units.
        sized(new File(dir, "a.pdf"), 1536);
        // 2 × 1048576 bytes is exactly 2 MB, shown without decimals.
        sized(new File(dir, "b.pdf"), 2 * 1048576);
        multifilesselect s = new multifilesselect();
        // Initialized against the main activity's BA before its list is filled.
        s._initialize(main.mostCurrent.activityBA);
        for (String n : new String[] {"a.pdf", "b.pdf"}) {
            Map e = new Map();
            e.Initialize();
            e.Put("filename", n);
            e.Put("path", dir.getPath());
            // Each row is a map with "filename" and "path", the keys the rows show.
            s._filelist.Add(e.getObject());
        }
        // The recycler must be in the activity's view tree to lay out and bind rows.
        main.mostCurrent._activity.AddView(s._recycler.getObject(), 0, 0, 300, 400);
        RecyclerView rv = (RecyclerView) s._recycler.getObject();
        assertTrue(AppStart.runUntil(() -> rv.getChildCount() == 2, 3000));
        // Name, folder and size come from row children 1, 2 and 3.
        assertEquals("a.pdf " + dir.getPath() + " 1.5 KB", rowText(rv, 0));
        assertEquals("b.pdf " + dir.getPath() + " 2 MB", rowText(rv, 1));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.runUntil(() -> false, 300);
        assertEquals(1, s._multiselection.getSelectedCount());
        // The tap selects by adapter position.
        assertTrue(s._multiselection.IsSelected(1));
        ViewGroup row = (ViewGroup) rv.findViewHolderForAdapterPosition(1).itemView;
        TextView check = (TextView) row.getChildAt(5);
        // Child 5 of the row shows the check mark while the row is selected.
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals("\ue5ca", check.getText().toString());
        // Selection also gives the row this background colour.
        assertEquals(0xffe7e7e7, ((ColorDrawable) row.getBackground()).getColor());
        // A second tap on a selected row toggles it off.
        row.performClick(); // unselect
        AppStart.runUntil(() -> false, 300);
        assertEquals(0, s._multiselection.getSelectedCount());
        check = (TextView) ((ViewGroup) rv.findViewHolderForAdapterPosition(1).itemView).getChildAt(5);
        assertNotEquals(View.VISIBLE, check.getVisibility());
    }

    static void sized(File f, long n) throws Exception {
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength grows the empty file to n bytes without writing content, which is enough
            // for the size a row shows.
            r.setLength(n);
        }
    }

    static String rowText(RecyclerView rv, int pos) {
        ViewGroup row = (ViewGroup) rv.findViewHolderForAdapterPosition(pos).itemView;
        // Joins the texts of row children 1, 2 and 3 with single spaces.
        return ((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(2)).getText() + " "
                + ((TextView) row.getChildAt(3)).getText();
    }

    @Test
    public void helpersDoWhatTheirCallersExpect() throws Exception {
        main m = TestKit.startPastSplash();
        BA ba = main.mostCurrent.activityBA;
        // mdlcolor: angles fold into 0..360 for the merge
        int[][] angles = {{-90, 270}, {-450, 270}, {0, 0}, {90, 90}, {360, 360}, {450, 90}, {720, 360}};
        // Negative angles are lifted by whole turns, e.g. -450 gives 270; 0 stays 0 while 360 and
        // 720 both give 360, and 450 gives 90.
        for (int[] a : angles) assertEquals("angle " + a[0], a[1], mdlcolor._normalizeangle(ba, a[0]));
        // mdlcolor: picked paths split into folder and name
        assertEquals("c.pdf", mdlcolor._getfilename(ba, "/a/b/c.pdf"));
        assertEquals("/a/b", mdlcolor._getparentpath(ba, "/a/b/c.pdf"));
        // A trailing slash is ignored, so "/a/b/" has parent "/a"; a top-level entry and the root
        // both give "/".
        assertEquals("/a", mdlcolor._getparentpath(ba, "/a/b/"));
        assertEquals("/", mdlcolor._getparentpath(ba, "/a"));
        assertEquals("/", mdlcolor._getparentpath(ba, "/"));
        assertEquals("c", mdlcolor._getfilenamewithoutextension(ba, "/a/b/c.pdf"));
        assertEquals("c", mdlcolor._getfilenamewithoutextension(ba, "/a.b/c"));
        assertEquals("pdf", mdlcolor._getfileextension(ba, "/a/b/c.pdf"));
        // Only the last segment counts, so a dot in a folder name gives no extension.
        assertEquals("", mdlcolor._getfileextension(ba, "/a.b/c"));
        // starter: a media URI's column comes from the row with the URI's id
        Robolectric.setupContentProvider(MediaStore.class, "media");
        // The provider ignores the URI and filters only by the selection it is given, so getting
        // seven.pdf shows that starter selects by the trailing id 7.
        assertEquals("seven.pdf", starter._getcolumnvalue("_display_name", "content://media/external/file/7"));
        // starter: service_create set the storage folder (SDK >= 29: the app's external files folder)
        assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath(), starter.storageDir);
        // xuiviewsutils: a filler panel takes the free space under the last list item, and only then
        customlistview clv = new customlistview();
        clv._initialize(ba, null, "clv");
        View clvView = (View) clv._asview().getObject();
        main.mostCurrent._activity.AddView(clvView, 0, 0, 300, 600);
        // Waits until the list view has its full 600 px height, which the filler size depends on.
        AppStart.runUntil(() -> clvView.getHeight() == 600, 2000);
        xuiviewsutils._addbottomfillerpanel(ba, clv, Color.RED);
        // An empty list gets no filler.
        assertEquals("empty list", 0, clv._getsize());
        clv._add(panel(ba, 150), "");
        xuiviewsutils._addbottomfillerpanel(ba, clv, Color.RED);
        assertEquals(2, clv._getsize());
        B4XViewWrapper filler = clv._getrawlistitem(1).Panel;
        // The filler takes the rest: 600 minus the 150 px item minus 3 dip.
        assertEquals(600 - 150 - anywheresoftware.b4a.keywords.Common.DipToCurrent(3), filler.getHeight());
        assertEquals(Color.RED, ((ColorDrawable) ((View) filler.getObject()).getBackground()).getColor());
        customlistview full = new customlistview();
        full._initialize(ba, null, "full");
        View fullView = (View) full._asview().getObject();
        main.mostCurrent._activity.AddView(fullView, 0, 0, 300, 600);
        AppStart.runUntil(() -> fullView.getHeight() == 600, 2000);
        full._add(panel(ba, 700), "");
        xuiviewsutils._addbottomfillerpanel(ba, full, Color.RED);
        // An item taller than the list leaves no free space, so no filler is added.
        assertEquals("list already full", 1, full._getsize());
    }

    /** A media store as the system keeps one: a table of files that queries run SQL on. */
    public static class MediaStore extends android.content.ContentProvider {
        /**
         * Database created in onCreate and used by every query.
         */
        android.database.sqlite.SQLiteDatabase db;

        public boolean onCreate() {
            // A null path keeps the SQLite database in memory.
            db = android.database.sqlite.SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT)");
            db.execSQL("INSERT INTO files VALUES (6, 'six.pdf'), (7, 'seven.pdf')");
            return true;
        }

        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // Passes projection, selection, arguments and sort order straight to the files table;
            // the URI itself is not used.
            return db.query("files", p, s, a, null, null, o);
        }

        /**
         * The remaining operations do nothing; the test only queries.
         */
        public String getType(android.net.Uri u) { return null; }
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    static B4XViewWrapper panel(BA ba, int height) {
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // A zero duration applies the layout, 300 wide and height tall, at once.
        p.SetLayoutAnimated(0, 0, 0, 300, height);
        return p;
    }
}
