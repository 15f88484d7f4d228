package app.viewer;

import android.graphics.Paint;

import androidx.annotation.J_2;
import androidx.annotation.v_2;

import com.taldaro.viewer.R;

import org.jetbrains.annotations.NotNull;

/**
 * Style contract for the viewer; Defaults gives fallback values that implementations can delegate
 * to.
 */
public interface ViewerStyle {
    @v_2 int getBackgroundRes();
    @v_2 int getTextColorRes();
    @J_2 int getCornerRadiusDimen();
    @NotNull Paint getTextPaint();
    @v_2 int getPaddingDimen();
    @v_2 int getStrokeColorRes();
    @v_2 int getIndicatorRes();
    @J_2 int getShadowRes();
    @NotNull Paint getHighlightPaint();
    @v_2 int getLabelRes();
    @v_2 int getInsetDimen();
    @v_2 int getIconRes();
    @J_2 int getDividerRes();
    @J_2 int getMarginRes();
    @v_2 int getSpacingDimen();
    @J_2 int getOffsetDimen();
    boolean isVisible();
    int getGravity();
    @v_2 int getTitleRes();
    @v_2 int getErrorRes();
    @v_2 int getHintRes();
    @v_2 int getSubtitleRes();
    @v_2 int getFrameRes();
    @v_2 int getBorderRes();

    /**
     * Each default ignores its argument and returns a fixed value, so every style delegating here
     * looks alike.
     */
    final class Defaults {
        @v_2
        public static int getBackgroundRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.background;
        }

        @v_2
        public static int getTextColorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.text_color;
        }

        @v_2
        public static int getPaddingDimen(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.padding;
        }

        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        public static int getGravity(@NotNull ViewerStyle viewerStyle) {
            return 81;
        }

        @v_2
        public static int getStrokeColorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.stroke_color;
        }

        @NotNull
        public static Paint getTextPaint(@NotNull ViewerStyle viewerStyle) {
            // Default paints come from the shared ViewerTheme instance, so styles using them share
            // the same Paint objects.
            return ViewerTheme.INSTANCE.getDefaultSolidPaint();
        }

        @NotNull
        public static Paint getHighlightPaint(@NotNull ViewerStyle viewerStyle) {
            return ViewerTheme.INSTANCE.getDefaultDashedPaint();
        }

        /**
         * Methods marked J_2 return layout ids, not drawable ids; keep the resource type matching
         * the annotation.
         */
        @J_2
        public static int getCornerRadiusDimen(@NotNull ViewerStyle viewerStyle) {
            return R.layout.corner_radius;
        }

        @J_2
        public static int getShadowRes(@NotNull ViewerStyle viewerStyle) {
            return R.layout.shadow;
        }

        @v_2
        public static int getIndicatorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.indicator;
        }

        @J_2
        public static int getDividerRes(@NotNull ViewerStyle viewerStyle) {
            return R.layout.divider;
        }

        @J_2
        public static int getMarginRes(@NotNull ViewerStyle viewerStyle) {
            return R.layout.margin;
        }

        @J_2
        public static int getOffsetDimen(@NotNull ViewerStyle viewerStyle) {
            return R.layout.offset;
        }

        @v_2
        public static int getLabelRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.label;
        }

        @v_2
        public static int getInsetDimen(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.inset;
        }

        @v_2
        public static int getIconRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @v_2
        public static int getSpacingDimen(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.spacing;
        }

        /**
         * Title and error share the icon drawable by default, so changing the icon changes all
         * three.
         */
        @v_2
        public static int getTitleRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @v_2
        public static int getErrorRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @v_2
        public static int getHintRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.hint;
        }

        @v_2
        public static int getSubtitleRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.subtitle;
        }

        @v_2
        public static int getFrameRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.frame;
        }

        @v_2
        public static int getBorderRes(@NotNull ViewerStyle viewerStyle) {
            return R.drawable.border;
        }

        /**
         * Styles are visible unless an implementation overrides this.
         */
        public static boolean isVisible(@NotNull ViewerStyle viewerStyle) {
            return true;
        }
    }
}
