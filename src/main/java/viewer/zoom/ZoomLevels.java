/*
 * Steps a viewer through four fixed zoom scales and maps a scale to its icon resource through one
 * shared instance. The two arrays line up by index, so ZOOM_SCALES[i] pairs with ZOOM_ICON_IDS[i].
 */
package viewer.zoom;

import androidx.annotation.v_2;

import com.cyvenex.viewer.AppResources;

import kotlin.ranges.s_2;

import org.jetbrains.annotations.NotNull;

import org.apache.commons.lang3.ArrayUtils;

public final class ZoomLevels {

    @NotNull
    public static final ZoomLevels INSTANCE = new ZoomLevels();

    @NotNull
    private static final float[] ZOOM_SCALES = new float[]{5, 13, 25, 38};

    @NotNull
    @v_2
    private final static int[] ZOOM_ICON_IDS = new int[]{
            AppResources.DrawableResources.ICON_ZOOM_1,
            AppResources.DrawableResources.ICON_ZOOM_2,
            AppResources.DrawableResources.ICON_ZOOM_3,
            AppResources.DrawableResources.ICON_ZOOM_4
    };


    private ZoomLevels() {
    }

    /**
     * ArrayUtils.indexOf compares floats exactly and returns -1 when absent, so 13f gives 1 + 1 =
     * 2 (25f) and an unlisted 6f gives -1 + 1 = 0 before s_2.I is applied.
     */
    public float nextScale(float currentScale) {
        return ZOOM_SCALES[s_2.I(ArrayUtils.indexOf(ZOOM_SCALES, currentScale) + 1, 0, kotlin.collections.l_2.te(ZOOM_SCALES))];
    }

    public float previousScale(float currentScale) {
        return ZOOM_SCALES[s_2.I(ArrayUtils.indexOf(ZOOM_SCALES, currentScale) - 1, 0, kotlin.collections.l_2.te(ZOOM_SCALES))];
    }

    @v_2
    public int iconForScale(float currentScale) {
        // Uses the scale's own index with no offset, so 25f selects ICON_ZOOM_3.
        return ZOOM_ICON_IDS[s_2.I(ArrayUtils.indexOf(ZOOM_SCALES, currentScale), 0, kotlin.collections.l_2.ue(ZOOM_ICON_IDS))];
    }

}
