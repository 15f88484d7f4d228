/*
 * Describes how a viewer element is styled: drawable and layout resource ids, a text paint and a
 * highlight paint, a visibility flag and a gravity. The nested Defaults class supplies a static
 * fallback for every getter, taking the style as its first argument in the shape Kotlin uses for
 * interface default methods. An implementer can therefore customise a few values and delegate the
 * rest to the matching Defaults call. Each default returns a fixed value without reading the style
 * it is passed.
 */
package app.viewer;

import android.graphics.Paint;

import androidx.annotation.LayoutRes;
import androidx.annotation.DrawableRes;

import com.taldaro.viewer.R;

import org.jetbrains.annotations.NotNull;

/**
 * Each getter has a static counterpart of the same name in Defaults, so an implementation can
 * return Defaults.getX(this) for anything it does not customise.
 */
public interface ViewerStyle {
    @DrawableRes int getBackgroundRes();
    @DrawableRes int getTextColorRes();
    @LayoutRes int getCornerRadiusDimen();
    @NotNull Paint getTextPaint();
    @DrawableRes int getPaddingDimen();
    @DrawableRes int getStrokeColorRes();
    @DrawableRes int getIndicatorRes();
    @LayoutRes int getShadowRes();
    @NotNull Paint getHighlightPaint();
    @DrawableRes int getLabelRes();
    @DrawableRes int getInsetDimen();
    @DrawableRes int getIconRes();
    @LayoutRes int getDividerRes();
    @LayoutRes int getMarginRes();
    @DrawableRes int getSpacingDimen();
    @LayoutRes int getOffsetDimen();
    boolean isVisible();
    int getGravity();
    @DrawableRes int getTitleRes();
    @DrawableRes int getErrorRes();
    @DrawableRes int getHintRes();
    @DrawableRes int getSubtitleRes();
    @DrawableRes int getFrameRes();
    @DrawableRes int getBorderRes();

    /**
     * Static fallbacks, one per interface method, each taking the style as a parameter and
     * returning a fixed resource id, paint, gravity or flag.
     */
    final class Defaults {
        @DrawableRes
        public static int getBackgroundRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.background;
        }

        @DrawableRes
        public static int getTextColorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.text_color;
        }

        @DrawableRes
        public static int getPaddingDimen(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.padding;
        }

        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        public static int getGravity(@NotNull ViewerStyle viewerStyle) {
            // Gravity.BOTTOM is 0x50 and CENTER_HORIZONTAL is 0x01, so OR-ing them gives 81; the
            // value is a raw int, so it must be kept in line with the comment above if the
            // alignment changes.
            return 81;
        }

        @DrawableRes
        public static int getStrokeColorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.stroke_color;
        }

        /**
         * The two paints are Paint objects rather than resource ids, fetched from ViewerTheme on
         * every call: the solid default for text and the dashed default for highlights. Whether
         * the same object comes back each time depends on ViewerTheme.
         */
        @NotNull
        public static Paint getTextPaint(@NotNull ViewerStyle viewerStyle) {
            return ViewerTheme.INSTANCE.getDefaultSolidPaint();
        }

        @NotNull
        public static Paint getHighlightPaint(@NotNull ViewerStyle viewerStyle) {
            return ViewerTheme.INSTANCE.getDefaultDashedPaint();
        }

        /**
         * Five defaults (corner radius, shadow, divider, margin and offset) point into R.layout,
         * while the other resource defaults point into R.drawable. This follows the annotation on
         * each matching interface getter.
         */
        @LayoutRes
        public static int getCornerRadiusDimen(@NotNull ViewerStyle viewerStyle) {
            return R.layout.corner_radius;
        }

        @LayoutRes
        public static int getShadowRes(@NotNull ViewerStyle viewerStyle) {
            return R.layout.shadow;
        }

        @DrawableRes
        public static int getIndicatorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.indicator;
        }

        @LayoutRes
        public static int getDividerRes(@NotNull ViewerStyle viewerStyle) {
            return R.layout.divider;
        }

        @LayoutRes
        public static int getMarginRes(@NotNull ViewerStyle viewerStyle) {
            return R.layout.margin;
        }

        @LayoutRes
        public static int getOffsetDimen(@NotNull ViewerStyle viewerStyle) {
            return R.layout.offset;
        }

        @DrawableRes
        public static int getLabelRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.label;
        }

        @DrawableRes
        public static int getInsetDimen(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.inset;
        }

        @DrawableRes
        public static int getIconRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @DrawableRes
        public static int getSpacingDimen(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.spacing;
        }

        /**
         * Title and error both fall back to R.drawable.icon, the same id getIconRes returns, so
         * replacing that drawable changes all three unless a style overrides them.
         */
        @DrawableRes
        public static int getTitleRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @DrawableRes
        public static int getErrorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @DrawableRes
        public static int getHintRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.hint;
        }

        @DrawableRes
        public static int getSubtitleRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.subtitle;
        }

        @DrawableRes
        public static int getFrameRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.frame;
        }

        @DrawableRes
        public static int getBorderRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.border;
        }

        /**
         * Visible by default; a style must override isVisible to hide itself.
         */
        public static boolean isVisible(@NotNull ViewerStyle viewerStyle) {
            return true;
        }
    }
}
