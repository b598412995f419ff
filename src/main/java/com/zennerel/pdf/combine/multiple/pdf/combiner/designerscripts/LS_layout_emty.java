/*
 * Scales every view, then centres imageview1 horizontally.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner.designerscripts;

public class LS_layout_emty{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    // Integer half of the view width, e.g. width 720 and view width 200 give 360 - 100 = 260.
    views.get("imageview1").vw.setLeft((int)(((double)(width * 0.500) - (double)(views.get("imageview1").vw.getWidth() / 2))));
}

}
