/*
 * Parses an item's Rect string and tests its centre against a PageArea; quiz checkboxes without a
 * Rect fall back to CheckRect. Anything unparsable counts as outside.
 */
package com.taldaro.viewer.focus;

import com.taldaro.viewer.util.PageContent;

import lib.xmlparser.LObject;

/**
 * Which page items fall inside a PageArea. An item's Rect ("x,y,w,h", content pixels) is in the
 * area when its centre is.
 */
public class LinkHitTester {

    public static boolean isLinkInArea(PageArea area, LObject obj) {
        return isRectInArea(area, obj.getValue("Rect"));
    }

    /** Links that play or show something; page links (jumps) are not kept in an area. */
    public static boolean isMediaLink(LObject obj) {
        // A null object is not a media link; every other name except the page link is.
        return obj != null && !PageContent.PAGE_LINK.equals(obj.name);
    }

    public static boolean isQuizInArea(PageArea area, LObject obj) {
        String rect = obj.getValue("Rect");
        // Only CBQ items fall back; a missing Rect on any other item reads as outside.
        if (PageContent.CBQ.equals(obj.name) && (rect == null || rect.isEmpty())) {
            rect = obj.getValue("CheckRect");
        }
        return isRectInArea(area, rect);
    }

    public static boolean hasRevealAnswer(LObject obj) {
        return obj != null && obj.getValue("Rect") != null;
    }

    public static boolean isRevealAnswerInArea(PageArea area, LObject obj) {
        return isLinkInArea(area, obj);
    }

    private static boolean isRectInArea(PageArea area, String rect) {
        if (area == null || rect == null) return false;
        String[] parts = rect.split(",");
        // Anything but exactly four comma-separated parts is outside.
        if (parts.length != 4) return false;
        try {
            // Example: "10,20,100,40" has its centre at (60,40), inside an area at left 0, top 0,
            // 100 wide and 50 high; points on the edges count as inside.
            float centreX = Float.parseFloat(parts[0].trim()) + Float.parseFloat(parts[2].trim()) / 2;
            float centreY = Float.parseFloat(parts[1].trim()) + Float.parseFloat(parts[3].trim()) / 2;
            return centreX >= area.left && centreX <= area.left + area.width
                    && centreY >= area.top && centreY <= area.top + area.height;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
