/*
 * Scales all views, centres the two mode radios as a pair in pnlmode, centres each gif over its
 * radio and centres pnlshowmerging vertically.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner.designerscripts;

public class LS_main_combine{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	// Treats each radio as 110*scale wide with a 62*scale gap; pnlmode 600 at scale 1 gives (600 -
	// 220 - 62) / 2 = 159.
	views.get("filemoderadio").vw.setLeft((int)(((double)(((double)(views.get("pnlmode").vw.getWidth() - ((double)(((double)(scale * 110.000)) * 2))) - (double)(scale * 62.000)) / (double)2))));
	// Reads the left just set above, so it must run after it: 159 + 110 + 62 = 331.
	views.get("pagemoderadio").vw.setLeft((int)((double)(((double)(views.get("filemoderadio").vw.getLeft() + (double)(scale * 110.000)) + (double)(scale * 62.000)))));
	// These two lines need both radios already placed, since each gif is centred on its radio's
	// new left.
	views.get("filemodegif").vw.setLeft((int)((double)((double)(views.get("filemoderadio").vw.getLeft() + (double)((double)(views.get("filemoderadio").vw.getWidth() - views.get("filemodegif").vw.getWidth()) / (double)2)))));
	views.get("pagemodegif").vw.setLeft((int)((double)((double)(views.get("pagemoderadio").vw.getLeft() + (double)((double)(views.get("pagemoderadio").vw.getWidth() - views.get("pagemodegif").vw.getWidth()) / (double)2)))));
	views.get("pnlshowmerging").vw.setTop((int)(((double)(height * 0.500) - (double)(views.get("pnlshowmerging").vw.getHeight() / 2))));
    
}

}
