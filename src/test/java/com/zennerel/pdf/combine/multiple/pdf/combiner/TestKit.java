package com.zennerel.pdf.combine.multiple.pdf.combiner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Shared test steps: start the app past its splash, write small PDFs, pick them, read results. */
public class TestKit {

    /** Starts the app as AppStart does and runs it until the splash has closed. */
    public static main startPastSplash() throws Exception {
        main a = AppStart.start();
        // Closed means a dialog has been shown and is no longer showing; before the splash
        // appears, the latest dialog is null.
        assertTrue("splash closed", AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing(), 20000));
        return a;
    }

    /** Writes a PDF with one page per {width, height}; each page carries its name and number. */
    public static File pdf(File dir, String name, float[]... sizes) throws Exception {
        File f = new File(dir, name);
        // sizes needs at least one entry, and the document is made with the first page's size.
        Document d = new Document(new Rectangle(sizes[0][0], sizes[0][1]));
        PdfWriter.getInstance(d, new FileOutputStream(f));
        d.open();
        for (int i = 0; i < sizes.length; i++) {
            // A new size takes effect from the next page, so it is set before newPage; for i = 0
            // it is the first page's size again.
            d.setPageSize(new Rectangle(sizes[i][0], sizes[i][1]));
            if (i > 0) d.newPage();
            // This text gives each page the dark pixels that textSide looks for.
            d.add(new Paragraph(name + " p" + (i + 1)));
        }
        // close finishes the file; until then the PDF cannot be read.
        d.close();
        return f;
    }

    /** A content:// URI for the file, as a document picker hands it over. */
    public static Uri uri(Activity a, File f) {
        // The authority must be the package name plus ".provider", as assertProviderUri expects.
        return FileProvider.getUriForFile(a, a.getPackageName() + ".provider", f);
    }

    /** Taps "select files" and answers the system picker with the given documents. */
    public static void pick(main a, Uri... uris) throws Exception {
        main._cmd_selectfiles_click();
        ShadowActivity.IntentForResult request = shadowOf((Activity) a).getNextStartedActivityForResult();
        assertNotNull("picker started", request);
        Intent data = new Intent();
        // The first URI makes the clip, so at least one is needed.
        ClipData clip = ClipData.newRawUri("pdf", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        data.setClipData(clip);
        shadowOf((Activity) a).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** "WxH" of each page as shown (rotation applied), space separated. */
    public static String sizes(File f) throws Exception {
        PdfReader r = new PdfReader(f.getPath());
        StringBuilder sb = new StringBuilder();
        // PdfReader numbers pages from 1.
        for (int i = 1; i <= r.getNumberOfPages(); i++) {
            // For example, a 400x500 page turned 90 degrees gives "500x400".
            Rectangle p = r.getPageSizeWithRotation(i);
            sb.append(sb.length() > 0 ? " " : "").append((int) p.getWidth()).append("x").append((int) p.getHeight());
        }
        r.close();
        return sb.toString();
    }

    /** The PDFs in a folder. */
    public static File[] pdfs(String dir) {
        File[] fs = new File(dir).listFiles((d, n) -> n.endsWith(".pdf"));
        // listFiles gives null when the folder is missing; callers get an empty array instead.
        return fs == null ? new File[0] : fs;
    }
}
