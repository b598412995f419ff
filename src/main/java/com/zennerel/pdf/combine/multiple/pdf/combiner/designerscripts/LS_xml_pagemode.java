/*
 * Scales every view of this layout with the fixed rate set just before, and moves no view on its
 * own.
 */
package com.zennerel.pdf.combine.multiple.pdf.combiner.designerscripts;

public class LS_xml_pagemode{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    
}

}
