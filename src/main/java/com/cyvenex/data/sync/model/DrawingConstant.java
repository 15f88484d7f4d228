/*
 * Translates pen strokes between the canvas's integer ARGB colours and float widths and the string
 * names and thickness levels of the sync model. The colour constants start with the FingerCanvas
 * values and are replaced by resource colours when init(Context) runs, so each conversion compares
 * against whichever values are current. type() and color(int, int) turn a stroke into names,
 * color(String, String) turns names back, and the two thick() overloads convert widths in each
 * direction.
 */
package com.cyvenex.data.sync.model;

import resources2.ContextResources;

import android.content.Context;

import oxford.learners.bookshelf.R;
import com.taldaro.viewer.pen.FingerCanvas;

public class DrawingConstant {

    /**
     * Alpha byte written as two uppercase hex digits; type() treats any colour whose formatted
     * ARGB value begins with it as a highlight.
     */
    private static final String HIGHLIGHT_ALPHA = "66";

    /**
     * Non-final so that init(Context) can overwrite them; until then they hold the FingerCanvas
     * values.
     */
    public static int COLOR_RED = FingerCanvas.COLOR_RED;
    public static int COLOR_ORANGE = FingerCanvas.COLOR_ORANGE;
    public static int COLOR_YELLOW = FingerCanvas.COLOR_YELLOW;
    public static int COLOR_PINK = FingerCanvas.COLOR_PINK;
    public static int COLOR_GREEN = FingerCanvas.COLOR_GREEN;
    public static int COLOR_BLUE = FingerCanvas.COLOR_BLUE;
    public static int COLOR_NAVY = FingerCanvas.COLOR_NAVY;
    public static int COLOR_PURPLE = FingerCanvas.COLOR_PURPLE;
    public static int COLOR_BROWN = FingerCanvas.COLOR_BROWN;
    public static int COLOR_BLACK = FingerCanvas.COLOR_BLACK;
    public static int COLOR_WHITE = FingerCanvas.COLOR_WHITE;
    public static int COLOR_GREY = FingerCanvas.COLOR_GREY;

    public static int HIGHLIGHT_ORANGE = FingerCanvas.HIGHLIGHT_ORANGE;
    public static int HIGHLIGHT_YELLOW = FingerCanvas.HIGHLIGHT_YELLOW;
    public static int HIGHLIGHT_PINK = FingerCanvas.HIGHLIGHT_PINK;
    public static int HIGHLIGHT_GREEN = FingerCanvas.HIGHLIGHT_GREEN;
    public static int HIGHLIGHT_BLUE = FingerCanvas.HIGHLIGHT_BLUE;
    public static int HIGHLIGHT_PURPLE = FingerCanvas.HIGHLIGHT_PURPLE;

    public static String type(int color, int xfermode) {
        // xfermode 1 marks an eraser stroke
        if (1 == xfermode) {
            return "eraser";
        }
        // %08X pads to eight digits so the alpha byte always leads: 0x66FFEB3B formats as
        // "66FFEB3B" and counts as a highlight, while 0xFF000000 gives "FF000000" and falls
        // through to pen.
        if (String.format("%08X", color).startsWith(HIGHLIGHT_ALPHA)) {
            return "highlight";
        }
        return "pen";
    }

    public static boolean isEraser(String type) {
        return "eraser".equals(type);
    }

    /**
     * An eraser (xfermode 1) is reported as white before any colour test. The pen and highlight
     * variants of a hue share one name, and any unmatched value becomes "black". If two constants
     * hold the same value, the earlier branch wins.
     */
    public static String color(int color, int xfermode) {
        if (1 == xfermode) {
            return "white";
        } else if (COLOR_RED == color) {
            return "red";
        } else if (COLOR_ORANGE == color || HIGHLIGHT_ORANGE == color) {
            return "orange";
        } else if (COLOR_YELLOW == color || HIGHLIGHT_YELLOW == color) {
            return "yellow";
        } else if (COLOR_PINK == color || HIGHLIGHT_PINK == color) {
            return "pink";
        } else if (COLOR_GREEN == color || HIGHLIGHT_GREEN == color) {
            return "green";
        } else if (COLOR_BLUE == color || HIGHLIGHT_BLUE == color) {
            return "blue";
        } else if (COLOR_NAVY == color) {
            return "navy";
        } else if (COLOR_PURPLE == color || HIGHLIGHT_PURPLE == color) {
            return "purple";
        } else if (COLOR_BROWN == color) {
            return "brown";
        } else if (COLOR_BLACK == color) {
            return "black";
        } else if (COLOR_WHITE == color) {
            return "white";
        } else if (COLOR_GREY == color) {
            return "grey";
        } else {
            return "black";
        }
    }

    public static int color(String type, String color) {
        // A "#" prefix means hex: "#66FFEB3B" becomes "0x66FFEB3B". Long.decode accepts
        // eight-digit values above Integer.MAX_VALUE, and intValue keeps the low 32 bits, so the
        // alpha byte survives; a six-digit "#FF0000" yields alpha 0. Malformed hex throws
        // NumberFormatException.
        if (null != color && color.startsWith("#")) {
            return Long.decode(color.replace("#", "0x")).intValue();
        }

        // The type matches case-insensitively but colour names are case-sensitive. For highlights,
        // any name outside the five listed, including null, "pink", "navy" or "red", returns
        // HIGHLIGHT_PINK.
        if ("highlight".equalsIgnoreCase(type)) {
            if ("orange".equals(color)) {
                return HIGHLIGHT_ORANGE;
            } else if ("yellow".equals(color)) {
                return HIGHLIGHT_YELLOW;
            } else if ("green".equals(color)) {
                return HIGHLIGHT_GREEN;
            } else if ("blue".equals(color)) {
                return HIGHLIGHT_BLUE;
            } else if ("purple".equals(color)) {
                return HIGHLIGHT_PURPLE;
            } else {
                return HIGHLIGHT_PINK;
            }
        } else if ("red".equals(color)) {
            return COLOR_RED;
        } else if ("orange".equals(color)) {
            return COLOR_ORANGE;
        } else if ("yellow".equals(color)) {
            return COLOR_YELLOW;
        } else if ("pink".equals(color)) {
            return COLOR_PINK;
        } else if ("green".equals(color)) {
            return COLOR_GREEN;
        } else if ("blue".equals(color)) {
            return COLOR_BLUE;
        } else if ("navy".equals(color)) {
            return COLOR_NAVY;
        } else if ("purple".equals(color)) {
            return COLOR_PURPLE;
        } else if ("brown".equals(color)) {
            return COLOR_BROWN;
        } else if ("white".equals(color)) {
            return COLOR_WHITE;
        } else if ("grey".equals(color)) {
            return COLOR_GREY;
        } else {
            return COLOR_BLACK;
        }
    }

    /**
     * Maps thickness levels 1, 3, 5 and 7 to stroke widths; any other level, such as 0 or 2, gets
     * 13f, the width of level 3.
     */
    public static float thick(int thickness) {
        switch (thickness) {
            case 1:
                return 5f;
            case 3:
                return 13f;
            case 5:
                return 25f;
            case 7:
                return 38f;
        }

        return 13f;
    }

    /**
     * Inverse of thick(int), using exact float equality; 25f and every unmatched width return 5.
     * The defaults differ, so level 2 becomes 13f in thick(int) and comes back here as 3.
     */
    public static int thick(final float thickness) {
        if (5f == thickness) {
            return 1;
        } else if (13f == thickness) {
            return 3;
        } else if (38f == thickness) {
            return 7;
        } else {
            return 5;
        }
    }

    /**
     * Replaces all eighteen colour constants with resource colours from the Context; conversions
     * that run before this call compare against the FingerCanvas values instead.
     */
    public static void init(Context context) {
        COLOR_RED = ContextResources.getColor(context, R.color.pen_red);
        COLOR_ORANGE = ContextResources.getColor(context, R.color.pen_orange);
        COLOR_YELLOW = ContextResources.getColor(context, R.color.pen_yellow);
        COLOR_PINK = ContextResources.getColor(context, R.color.pen_pink);
        COLOR_GREEN = ContextResources.getColor(context, R.color.pen_green);
        COLOR_BLUE = ContextResources.getColor(context, R.color.pen_blue);
        COLOR_NAVY = ContextResources.getColor(context, R.color.pen_navy);
        COLOR_PURPLE = ContextResources.getColor(context, R.color.pen_purple);
        COLOR_BROWN = ContextResources.getColor(context, R.color.pen_brown);
        COLOR_BLACK = ContextResources.getColor(context, R.color.pen_black);
        COLOR_WHITE = ContextResources.getColor(context, R.color.pen_white);
        COLOR_GREY = ContextResources.getColor(context, R.color.pen_grey);

        HIGHLIGHT_ORANGE = ContextResources.getColor(context, R.color.highlight_orange);
        HIGHLIGHT_YELLOW = ContextResources.getColor(context, R.color.highlight_yellow);
        HIGHLIGHT_PINK = ContextResources.getColor(context, R.color.highlight_pink);
        HIGHLIGHT_GREEN = ContextResources.getColor(context, R.color.highlight_green);
        HIGHLIGHT_BLUE = ContextResources.getColor(context, R.color.highlight_blue);
        HIGHLIGHT_PURPLE = ContextResources.getColor(context, R.color.highlight_purple);
    }
}
