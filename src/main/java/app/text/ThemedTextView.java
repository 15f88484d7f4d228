/*
 * A text view that can take its line height from its text appearance style. Each constructor first
 * passes the context through ThemeOverlayWrapper.wrap and then calls applyTextAppearanceStyle.
 * That method checks the theme flag textAppearanceLineHeightEnabled and returns early if the
 * view's own attributes or default style already give a line height. Otherwise it reads the
 * textAppearance resource and applies that appearance's line height. setTextAppearance repeats
 * only the last step, guarded by the flag alone, and firstAttributeValue reads every line height
 * as pixels, with -1 meaning not set.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import overlay.ThemeOverlayWrapper;
import res.R;

public class ThemedTextView extends AppCompatTextView {
    public ThemedTextView(@NonNull Context context) {
        this(context, null);
    }

    public ThemedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Falls back to the platform textViewStyle theme attribute as the default style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlayWrapper.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        // Runs after super, so getContext() returns the wrapped context and any line height set
        // here comes after the superclass's own styling.
        applyTextAppearanceStyle(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public ThemedTextView(
        @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes reaches the overlay wrapper and the line-height lookup but not the
        // superclass, whose constructor here takes three arguments.
        super(ThemeOverlayWrapper.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        applyTextAppearanceStyle(attrs, defStyleAttr, defStyleRes);
    }

    private void applyLineHeightFromStyle(@NonNull Resources.Theme theme, int resId) {
        TypedArray textAppearance =
            theme.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        int lineHeight =
            firstAttributeValue(
                getContext(),
                textAppearance,
                R.styleable.TextAppearance_android_lineHeight,
                R.styleable.TextAppearance_lineHeight);
        textAppearance.recycle();
        // A negative value means neither index held a dimension, so the current line height is
        // kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isThemeTextAppearanceEnabled(Context context) {
        // Defaults to true, so appearance line heights apply unless the theme sets this attribute
        // to false.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int resolveTextAppearanceResId(
        @NonNull Resources.Theme theme,
        @Nullable AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes
    ) {
        TypedArray textViewStyle =
            theme.obtainStyledAttributes(attrs, R.styleable.ThemedTextView, defStyleAttr, defStyleRes);
        int resourceId = textViewStyle.getResourceId(R.styleable.ThemedTextView_textAppearance, -1);
        textViewStyle.recycle();
        return resourceId;
    }

    private void applyTextAppearanceStyle(
        @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        boolean isThemeTextAppearanceEnabled = isThemeTextAppearanceEnabled(context);
        if (!isThemeTextAppearanceEnabled) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // An explicit line height on the view or its default style takes precedence over one from
        // the text appearance.
        if (hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }
        int textAppearanceResId = resolveTextAppearanceResId(theme, attrs, defStyleAttr, defStyleRes);
        if (textAppearanceResId != -1) {
            applyLineHeightFromStyle(theme, textAppearanceResId);
        }
    }

    // Returns the first non-negative dimension found at the given indices, or -1.
    private static int firstAttributeValue(
        @NonNull Context context, @NonNull TypedArray textAppearance, @NonNull @StyleableRes int... indices
    ) {
        int value = -1;
        // Stops at the first non-negative value. For example, with indices {a, b}, a unset and b =
        // 24px, the result is 24; with no indices it stays -1.
        for (int i = 0; i < indices.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, textAppearance, indices[i], -1);
        }
        return value;
    }

    private static boolean hasLineHeightAttribute(
        @NonNull Context context,
        @NonNull Resources.Theme theme,
        @Nullable AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes
    ) {
        TypedArray textViewStyle =
            theme.obtainStyledAttributes(attrs, R.styleable.ThemedTextView, defStyleAttr, defStyleRes);
        int lineHeight =
            firstAttributeValue(
                context, textViewStyle, R.styleable.ThemedTextView_lineHeight, R.styleable.ThemedTextView_android_lineHeight);
        textViewStyle.recycle();
        return lineHeight != -1;
    }

    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        super.setTextAppearance(context, resId);
        boolean isThemeTextAppearanceEnabled = isThemeTextAppearanceEnabled(context);
        if (isThemeTextAppearanceEnabled) {
            // Unlike construction, this does not check for an explicit line height, so an
            // appearance that has one replaces the current value.
            applyLineHeightFromStyle(context.getTheme(), resId);
        }
    }
}
