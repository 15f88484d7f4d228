/*
 * FingerCanvas with nothing of its own beyond the one-argument constructor.
 */
package com.taldaro.viewer.pen;

import android.content.Context;

/**
 * The drawing surface laid into a page's pen container while the pen or highlighter is open; the
 * toolbar takes it as the container's first child.
 */
public class PenLayer extends FingerCanvas {

    public PenLayer(Context context) {
        super(context);
    }
}
