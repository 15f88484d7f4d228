/*
 * A button for one link on a page, set up from a parsed LObject. bind reads the link's type,
 * index, page and visibility flags. applyStyle then sets the background from linkType, so bind
 * must run first; bindWithBase and bindWithOffset call them in that order. Answer-note buttons
 * show a filled or empty background depending on whether a note exists, and switch it on bus
 * events. Audio buttons can pulse their alpha. Only those two types register with EventBus, and
 * only while attached to a window.
 */
package com.taldaro.viewer.layer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.room.dao.note.AnswerNoteDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.R;
import com.taldaro.viewer.layer.LayerItem.LayerOptions;
import com.squareup.otto.Subscribe;

import database.UserAccount;
import app.viewer.state.PageEvents;
import lib.xmlparser.LObject;

public class LinkButton extends AppCompatButton {
    /**
     * Zero-based, set from pageNumber - 1 in bind.
     */
    private int pageIndex;
    private int linkIndex;
    private String linkType;
    /**
     * True when the link's "dimming" value is exactly "on"; startDimming checks it.
     */
    private boolean dimming;

    private ObjectAnimator alphaAnimator;

    public LinkButton(Context context) {
        super(context);
    }

    public LinkButton(Context context, AttributeSet attrs) {
        // Passes borderlessButtonStyle as the default style attribute.
        super(context, attrs, android.R.attr.borderlessButtonStyle);
    }

    public void applyStyle(LObject link, LayerItem target) {
        String userId = UserAccount.getUserId(getContext());
        String icon = link.getValue("Icon");
        // A missing Icon value splits to a one-element array holding "".
        String[] iconKeys = (icon == null ? "" : icon).split(",");

        target.applyTo(this);
        // linkType is set in bind; calling this before bind leaves it null, and the switch throws
        // NullPointerException.
        switch (linkType) {
            case "answernote":
                // Looks up a stored note for this user, book, zero-based page and link index to
                // choose the background.
                if (AnswerNoteDao.from(getContext()).existsByAnswer(userId, BookConfig.bid, pageIndex, linkIndex)) {
                    setBackgroundResource(R.drawable.answerNoteFilled);
                } else {
                    setBackgroundResource(R.drawable.answerNoteEmpty);
                }
                break;
            case "audio":
                int audioType = Integer.parseInt(iconKeys[0]);
                // Type 0 uses the theme's selectable background as touch feedback instead of an
                // icon image.
                if (audioType == 0) { // default touchable feedback
                    TypedValue outValue = new TypedValue();
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    setBackgroundResource(outValue.resourceId);
                } else {
                    // linkType is passed as the link name, so the asset prefix is derived from the
                    // type string.
                    Drawable iconDrawable = IconStateDrawable.createIconDrawable(getContext(), linkType, iconKeys, target.width, target.height);
                    setBackgroundDrawable(iconDrawable);
                }
                startDimming();
                break;
            default:
                setBackgroundDrawable(IconStateDrawable.createIconDrawable(getContext(), linkType, iconKeys, target.width, target.height));
                break;
        }
    }

    /**
     * A missing, empty or non-numeric Index gives 0. For example, "12" gives 12, and "x" prints a
     * stack trace and gives 0.
     */
    public int parseIndex(LObject linkObject) {
        int parsedIndex = 0;

        try {
            String indexString = linkObject.getValue("Index");

            if (!TextUtils.isEmpty(indexString)) {
                parsedIndex = Integer.parseInt(indexString);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return parsedIndex;
    }

    public boolean isDimming() {
        return dimming;
    }

    public void bind(LObject link, int pageNumber) {
        // Keeps the link object as the view's tag.
        super.setTag(link);
        linkType = link.name;
        linkIndex = parseIndex(link);
        pageIndex = pageNumber - 1;
        dimming = "on".equals(link.getValue("dimming"));

        // When links are disabled for the book the button is both hidden and unclickable;
        // "invisible" below only hides it.
        if (BookConfig.linksDisabled) {
            setClickable(false);
            setVisibility(View.GONE);
        }
        if ("on".equals(link.getValue("invisible"))) setVisibility(View.GONE);
    }

    public void bindWithBase(LObject link, int pageNumber, LayerOptions base) {
        bind(link, pageNumber);
        LayerItem target = new LayerItem(link, base);
        applyStyle(link, target);
    }

    public void bindWithOffset(LObject link, int pageNumber, LayerOptions base, int offsetX, int offsetY) {
        bind(link, pageNumber);
        LayerItem target = new LayerItem(link, base, offsetX, offsetY);
        applyStyle(link, target);
    }

    /**
     * Fades alpha from 1 to 0 and back every 1200 ms with acceleration, repeating forever. Each
     * call creates a new animator, and stopDimming ends the most recent one.
     */
    public void startDimming() {
        if (dimming) {
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            alphaAnimator.setDuration(1200);
            alphaAnimator.setInterpolator(new AccelerateInterpolator());
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            alphaAnimator.start();
        }
    }

    public void stopDimming() {
        if (alphaAnimator != null) {
            // end() jumps the animator to an end value, so alpha is set back to fully opaque
            // afterwards.
            alphaAnimator.end();
            setAlpha(1f);
        }
    }

    @Subscribe
    public void onAnswerNoteAdded(PageEvents.PageSelect event) {
        // Matches on the zero-based page and the link index parsed in bind.
        if (pageIndex == event.pageIndex && event.answerId == linkIndex) {
            setBackgroundResource(R.drawable.answerNoteFilled);
        }
    }

    @Subscribe
    public void onAnswerNoteDelete(PageEvents.PageSwipe event) {
        if (pageIndex == event.pageIndex && event.answerId == linkIndex) {
            setBackgroundResource(R.drawable.answerNoteEmpty);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // linkType comes from bind, so a button attached before bind never registers. The same
        // test in onDetachedFromWindow keeps register and unregister paired.
        if ("answernote".equals(linkType) || "audio".equals(linkType)) {
            EventBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if ("answernote".equals(linkType) || "audio".equals(linkType)) {
            EventBus.unregister(this);
        }
    }
}
