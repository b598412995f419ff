/*
 * Sets the scale rate but scales no views, then centres img_logoapp horizontally: width 720 and
 * logo 200 give 360 - 100 = 260.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner.designerscripts;

public class LS_splashingapp{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
    views.get("img_logoapp").vw.setLeft((int)((double)((double)(width * 1.000)/(double)2 - views.get("img_logoapp").vw.getWidth() / 2)));
}

}
