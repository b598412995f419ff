// Stands in for DonManfred's PdfRenderer B4A wrapper: opens a PDF and renders pages to bitmaps,
// handing the work to pdfbox-android.
package de.donmanfred;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import anywheresoftware.b4a.BA;

public class PDFRendererwrapper {
	/** Longest side of a rendered page, in pixels: enough for the thumbnails and cards. */
	private static final float MAX_SIDE = 600f;
	private static boolean loaderReady;
	private PDDocument document;
	private PDFRenderer renderer;

	/** Opens dir/fileName; throws when the file is missing or is not a readable PDF. */
	public void Initialize(BA ba, String eventName, String dir, String fileName) throws IOException {
		if (!loaderReady) {
			PDFBoxResourceLoader.init(BA.applicationContext);
			loaderReady = true;
		}
		File file = new File(dir, fileName);
		if (!file.isFile())
			throw new FileNotFoundException(file.getPath());
		close();
		document = PDDocument.load(file);
		renderer = new PDFRenderer(document);
	}

	public int getPageCount() {
		return document.getNumberOfPages();
	}

	/** Renders the page (0-based) at a scale that fits MAX_SIDE pixels. */
	public Bitmap renderPageforDisplay(int page) throws IOException {
		PDRectangle box = document.getPage(page).getCropBox();
		float scale = Math.min(1f, MAX_SIDE / Math.max(box.getWidth(), box.getHeight()));
		return renderer.renderImage(page, scale, ImageType.RGB);
	}

	/** Releases the open file; a wrapper that never opened one has nothing to release. */
	public void close() throws IOException {
		if (document != null)
			document.close();
		document = null;
	}
}
