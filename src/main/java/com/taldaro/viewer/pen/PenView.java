/*
 * FingerCanvas shown over a cropped page area. updatePage loads a page's stored strokes, and
 * resize matches the view's size to the page view under it.
 */
package com.taldaro.viewer.pen;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A page's strokes over a cropped page area (focus and exercise screens): the page's drawing as
 * saved by the reading screen, sized with its page view.
 */
public class PenView extends FingerCanvas {

    public PenView(Context context) {
        super(context);
    }

    /** Shows the strokes of the page. */
    public void updatePage(int pageIndex) {
        loadPage(pageIndex);
    }

    /** Sizes the view to its page view. */
    public void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet given layout params gets new ones; otherwise the existing ones are
        // changed and set again so the new size is laid out.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
    }
}
