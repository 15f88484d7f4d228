/*
 * Turns web addresses in the field's text into EditableUrlSpan links, or strips links back to
 * plain text, each time setLinkable runs; text set afterwards is not scanned until it runs again.
 */
package com.taldaro.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.EditText;

import com.taldaro.viewer.note.EditableUrlSpan;

/**
 * Note text field whose web addresses become tappable links ({@link EditableUrlSpan}: open or
 * edit) once {@link #setLinkable(boolean)} is on.
 */
public class LinkableEditText extends EditText {

    private boolean linkable = false;

    public LinkableEditText(Context context) {
        super(context);
    }

    public LinkableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLinkable() {
        return linkable;
    }

    public void setLinkable(boolean linkable) {
        this.linkable = linkable;
        Editable text = getText();
        if (text == null) {
            return;
        }
        // All URLSpans go first, so repeated calls do not stack links and switching off leaves
        // plain text.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            text.removeSpan(span);
        }
        if (linkable) {
            Linkify.addLinks(text, Linkify.WEB_URLS);
            // Each Linkify span is swapped, over the same range, for an EditableUrlSpan with the
            // same address; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the link.
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new EditableUrlSpan(span.getURL()), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without this movement method, taps would not reach the link spans.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
