/*
 * A sticky note in one of three colors (yellow, pink or green), built on the expandable note base.
 * Expanding inflates the note_color layout and applies the color again. After the base wiring it
 * hooks the three color buttons and turns on link handling. Collapsing animates the view back to
 * its stored note position, and a page change collapses an expanded note. Color names map to and
 * from the integer codes, and yellow is the fallback in both directions.
 */
package com.taldaro.viewer.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvezo.widget.ViewPropertyAnimators;
import oxford.learners.bookshelf.R;
import com.squareup.otto.Subscribe;

import app.viewer.state.PageViewState;

@SuppressLint("ViewConstructor")
public class ColorNoteView extends BaseNoteView2 implements View.OnClickListener {

    public static final int TYPE_NOTE = 1;
    /**
     * The codes start at 1000. colorName and setColor treat any unknown code as yellow.
     */
    public static final int COLOR_YELLOW = 1000;
    public static final int COLOR_PINK = 1001;
    public static final int COLOR_GREEN = 1002;
    public static final int COLOR_DEFAULT = COLOR_YELLOW;
    private int color = COLOR_DEFAULT;

    public ColorNoteView(
            Context context, long noteId, int pageIndex, int noteX, int noteY, int color) {
        super(context, TYPE_NOTE, noteId, pageIndex, noteX, noteY);
        setColor(color);
    }

    /**
     * The match ignores case. null, "yellow" or any other name gives COLOR_DEFAULT.
     */
    public static int colorFromName(String colorName) {
        if ("green".equalsIgnoreCase(colorName)) {
            return COLOR_GREEN;
        } else if ("pink".equalsIgnoreCase(colorName)) {
            return COLOR_PINK;
        }
        return COLOR_DEFAULT;
    }

    public static String colorName(int color) {
        switch (color) {
            case COLOR_GREEN:
                return "green";
            case COLOR_PINK:
                return "pink";
            default:
                return "yellow";
        }
    }

    @Override
    public int getAnswerId() {
        // Color notes carry no answer, so their saves pass 0.
        return 0;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void onClick(View v) {
        // Color buttons are handled here. Every other click (save, delete, tap to expand) goes to
        // the base handler.
        int id = v.getId();
        if (id == R.id.color_green) {
            setColor(COLOR_GREEN);
        } else if (id == R.id.color_pink) {
            setColor(COLOR_PINK);
        } else if (id == R.id.color_yellow) {
            setColor(COLOR_YELLOW);
        } else {
            super.onClick(v);
        }
    }

    @Subscribe
    @Override
    public void onPageChanged(PageViewState.PagePerViewState ev) {
        if (isExpanded()) {
            collapse();
        }
    }

    @Override
    public void onCollapseStart() {
    }

    @Override
    public void onCollapseEnd() {
        // The base step saves or deletes first. Then x and y animate over 120 ms from where the
        // view is now, for example after the scroll helper lifted it, back to the stored drag
        // position.
        super.onCollapseEnd();
        ViewPropertyAnimators.animatePropertyFromToWithDuration(this, "x", getX(), getNoteX(), 120L);
        ViewPropertyAnimators.animatePropertyFromToWithDuration(this, "y", getY(), getNoteY(), 120L);
    }

    @Override
    public void onExpandEnd() {
        super.onExpandEnd();

        View includeLayout = findViewById(R.id.note_include);
        if (includeLayout != null) {
            // These lookups have no null checks, so the note_color layout must hold all three
            // color buttons whenever note_include is found.
            includeLayout.findViewById(R.id.color_green).setOnClickListener(this);
            includeLayout.findViewById(R.id.color_pink).setOnClickListener(this);
            includeLayout.findViewById(R.id.color_yellow).setOnClickListener(this);
            enableLinks();
        }
    }

    @Override
    public void onExpandStart() {
        // Clears old children so the layout is not added twice. It then applies the color again,
        // because setColor finds the body and buttons among the freshly inflated views.
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.note_color, null));
        setColor(color);
    }

    public void setColor(int colorType) {
        // Works whether or not the layout is inflated: child 0 is taken as the body, missing
        // buttons are skipped, and the view's own background always changes. All buttons are
        // deselected before the matching one is selected. The given code is stored as it is, even
        // when it fell through to the yellow default.
        View body = (getChildCount() > 0) ? getChildAt(0) : null;

        View yellowButton;
        View greenButton;
        View pinkButton;

        yellowButton = findViewById(R.id.color_yellow);
        greenButton = findViewById(R.id.color_green);
        pinkButton = findViewById(R.id.color_pink);

        if (yellowButton != null) {
            yellowButton.setSelected(false);
        }
        if (greenButton != null) {
            greenButton.setSelected(false);
        }
        if (pinkButton != null) {
            pinkButton.setSelected(false);
        }

        switch (colorType) {
            case COLOR_GREEN:
                if (body != null) {
                    body.setBackgroundResource(R.drawable.note_green_body);
                }
                if (greenButton != null) {
                    greenButton.setSelected(true);
                }
                setBackgroundResource(R.drawable.note_green_background);
                break;
            case COLOR_PINK:
                if (body != null) {
                    body.setBackgroundResource(R.drawable.note_pink_body);
                }
                if (pinkButton != null) {
                    pinkButton.setSelected(true);
                }
                setBackgroundResource(R.drawable.note_pink_background);
                break;
            default:
                if (body != null) {
                    body.setBackgroundResource(R.drawable.note_yellow_body);
                }
                if (yellowButton != null) {
                    yellowButton.setSelected(true);
                }
                setBackgroundResource(R.drawable.note_yellow_background);
                break;
        }

        this.color = colorType;
    }
}
