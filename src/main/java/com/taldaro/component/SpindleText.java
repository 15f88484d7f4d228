/*
 * Subclasses AppCompatTextView unchanged, offering only the constructor used when inflating from
 * layout XML.
 */
package com.taldaro.component;

import android.content.Context;
import android.util.AttributeSet;

public class SpindleText extends androidx.appcompat.widget.AppCompatTextView {
    public SpindleText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
