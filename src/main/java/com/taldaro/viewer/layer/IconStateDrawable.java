/*
 * Builds button backgrounds that change when the button is pressed. createIconDrawable reads
 * iconKeys[0] as an image type. Type 0 returns the plain noIcon drawable. Type 1 loads "on_" and
 * "off_" PNG assets named from linkName's page prefix and iconKeys[1]. Type 3 loads "_on" and
 * "_off" images by name. The off image is loaded only under curl paging; otherwise a fallback icon
 * is used. addState records each state attribute it receives. onStateChange uses that record to
 * dim the button to alpha 150 while pressed, but only when no pressed image was registered.
 */
package com.taldaro.viewer.layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.R;
import com.taldaro.viewer.util.AppConstants;

@SuppressLint("UseSparseArrays")
public class IconStateDrawable extends StateListDrawable {
    /**
     * Alpha out of 255, used as press feedback when there is no pressed image.
     */
    private static final int PRESSED_ALPHA = 150;
    private static final int OPAQUE_ALPHA = 255;

    /**
     * Keyed by state attribute id; holds true for every attribute that appeared in any addState
     * call.
     */
    private final SparseArray<Boolean> checkedStates = new SparseArray<>();

    public static Drawable createIconDrawable(Context context, String linkName, String[] iconKeys, int width, int height) {
        IconStateDrawable stateList = new IconStateDrawable();
        Drawable onDrawable = null;
        Drawable offDrawable = null;

        // A non-numeric first key, including the empty string, throws NumberFormatException here.
        int imageType = Integer.parseInt(iconKeys[0]);
        // Type values with no case leave both drawables null, and an empty state list is returned.
        switch (imageType) {
            case 0: // No icon
                return ContextCompat.getDrawable(context, R.drawable.noIcon);
            case 1: // asset normal image
                if (iconKeys.length >= 2) {
                    String identifier = AppConstants.getPagePrefix(linkName);
                    if (BookConfig.isCurlPaging()) {
                        // Example: with iconKeys {"1","play"}, this loads prefix + "off_play.png"
                        // here and prefix + "on_play.png" below.
                        Bitmap offBitmap = AppConstants.loadButtonAsset(context, identifier + "off_" + iconKeys[1] + ".png", width, height);
                        offDrawable = new BitmapDrawable(offBitmap);
                    } else {
                        offDrawable = ContextCompat.getDrawable(context, R.drawable.fallbackIcon);
                    }
                    Bitmap onBitmap = AppConstants.loadButtonAsset(context, identifier + "on_" + iconKeys[1] + ".png", width, height);
                    onDrawable = new BitmapDrawable(onBitmap);
                }
                break;
            case 3: // Drawable from file.
                if (iconKeys.length >= 2) {
                    if (BookConfig.isCurlPaging()) {
                        Bitmap offBitmap = AppConstants.loadButtonImage(iconKeys[1] + "_off", width, height);
                        offDrawable = new BitmapDrawable(offBitmap);
                    } else {
                        offDrawable = ContextCompat.getDrawable(context, R.drawable.fallbackIcon);
                    }
                    Bitmap onBitmap = AppConstants.loadButtonImage(iconKeys[1] + "_on", width, height);
                    // If the on image is missing, no pressed state is added, and onStateChange
                    // falls back to dimming.
                    if (onBitmap != null) {
                        onDrawable = new BitmapDrawable(onBitmap);
                    }
                }
                break;
        }

        // The pressed entry must go in first because StateListDrawable uses the first matching
        // entry, and the empty state set below matches every state.
        if (onDrawable != null) {
            stateList.addState(new int[]{android.R.attr.state_pressed}, onDrawable);
        }
        if (offDrawable != null) {
            stateList.addState(new int[] {}, offDrawable);
        }

        return stateList;
    }

    /**
     * SparseArray.get returns null for an absent key, which counts as false.
     */
    private boolean hasState(int key) {
        return checkedStates.get(key) != null ? checkedStates.get(key) : false;
    }

    private boolean isPressed(final int[] stateSet) {
        boolean pressed = false;

        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed) {
                pressed = true;
                break;
            }
        }
        return pressed;
    }

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);

        // The empty default state set adds no key, so createIconDrawable only ever records
        // state_pressed.
        for (int state: stateSet) {
            checkedStates.put(state, true);
        }
    }

    @Override
    public boolean onStateChange(final int[] stateSet) {
        // Example: with only an off image registered, pressing sets alpha 150 and releasing sets
        // 255. With an on image registered, alpha stays 255 and the on image shows instead.
        if (isPressed(stateSet) && !hasState(android.R.attr.state_pressed)) {
            setAlpha(PRESSED_ALPHA);
        } else {
            setAlpha(OPAQUE_ALPHA);
        }

        return super.onStateChange(stateSet);
    }
}
