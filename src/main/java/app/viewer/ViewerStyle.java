package app.viewer;

import android.graphics.Paint;

import androidx.annotation.J_2;
import androidx.annotation.v_2;

import com.taldaro.viewer.R;

import l5.l_2;

/**
 * Style contract for the viewer; Defaults gives fallback values that implementations can delegate
 * to.
 */
public interface ViewerStyle {
    @v_2 int getBackgroundRes();
    @v_2 int getTextColorRes();
    @J_2 int getCornerRadiusDimen();
    @l_2 Paint getTextPaint();
    @v_2 int getPaddingDimen();
    @v_2 int getStrokeColorRes();
    @v_2 int getIndicatorRes();
    @J_2 int getShadowRes();
    @l_2 Paint getHighlightPaint();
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
        public static int getBackgroundRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.background;
        }

        @v_2
        public static int getTextColorRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.text_color;
        }

        @v_2
        public static int getPaddingDimen(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.padding;
        }

        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        public static int getGravity(@l_2 ViewerStyle viewerStyle) {
            return 81;
        }

        @v_2
        public static int getStrokeColorRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.stroke_color;
        }

        @l_2
        public static Paint getTextPaint(@l_2 ViewerStyle viewerStyle) {
            // Default paints come from the shared ViewerTheme instance, so styles using them share
            // the same Paint objects.
            return ViewerTheme.INSTANCE.getDefaultSolidPaint();
        }

        @l_2
        public static Paint getHighlightPaint(@l_2 ViewerStyle viewerStyle) {
            return ViewerTheme.INSTANCE.getDefaultDashedPaint();
        }

        /**
         * Methods marked J_2 return layout ids, not drawable ids; keep the resource type matching
         * the annotation.
         */
        @J_2
        public static int getCornerRadiusDimen(@l_2 ViewerStyle viewerStyle) {
            return R.layout.corner_radius;
        }

        @J_2
        public static int getShadowRes(@l_2 ViewerStyle viewerStyle) {
            return R.layout.shadow;
        }

        @v_2
        public static int getIndicatorRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.indicator;
        }

        @J_2
        public static int getDividerRes(@l_2 ViewerStyle viewerStyle) {
            return R.layout.divider;
        }

        @J_2
        public static int getMarginRes(@l_2 ViewerStyle viewerStyle) {
            return R.layout.margin;
        }

        @J_2
        public static int getOffsetDimen(@l_2 ViewerStyle viewerStyle) {
            return R.layout.offset;
        }

        @v_2
        public static int getLabelRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.label;
        }

        @v_2
        public static int getInsetDimen(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.inset;
        }

        @v_2
        public static int getIconRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @v_2
        public static int getSpacingDimen(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.spacing;
        }

        /**
         * Title and error share the icon drawable by default, so changing the icon changes all
         * three.
         */
        @v_2
        public static int getTitleRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @v_2
        public static int getErrorRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.icon;
        }

        @v_2
        public static int getHintRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.hint;
        }

        @v_2
        public static int getSubtitleRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.subtitle;
        }

        @v_2
        public static int getFrameRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.frame;
        }

        @v_2
        public static int getBorderRes(@l_2 ViewerStyle viewerStyle) {
            return R.drawable.border;
        }

        /**
         * Styles are visible unless an implementation overrides this.
         */
        public static boolean isVisible(@l_2 ViewerStyle viewerStyle) {
            return true;
        }
    }
}
