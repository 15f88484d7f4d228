/*
 * Holds process-wide, mutable theme state for the viewer: drawable and layout resource ids, two
 * stroke paints, a visibility flag, a gravity and a map of keyed drawables. applyFromContext
 * rewrites every one of these in a single call, either from a ViewerStyle context or back to
 * built-in defaults, so readers see whatever the last call set. currentResId picks between two
 * private drawables at read time, based on BookConfig's slide-paging flag. Until the first
 * applyFromContext, the fields hold their initializers and resIdByKey is empty.
 */
package app.viewer

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.SparseIntArray
import android.view.Gravity

import androidx.annotation.LayoutRes
import androidx.annotation.DrawableRes

import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R

/**
 * Resource ids and paints for the viewer, taken from a [ViewerStyle] context or reset to the defaults.
 */
internal object ViewerTheme {

    @DrawableRes
    @JvmStatic
    var primaryResId = R.drawable.theme_default

    @DrawableRes
    @JvmStatic
    var secondaryResId = R.drawable.theme_default

    @DrawableRes
    @JvmStatic
    var accentResId = R.drawable.theme_accent

    @DrawableRes
    @JvmStatic
    var borderResId = R.drawable.theme_border

    @DrawableRes
    @JvmStatic
    var iconResId = R.drawable.theme_icon

    @DrawableRes
    @JvmStatic
    var titleResId = R.drawable.theme_title

    @DrawableRes
    @JvmStatic
    var subtitleResId = R.drawable.theme_subtitle

    /**
     * Opaque dark gray (32, 32, 32), drawn as an anti-aliased 3.5 px outline rather than a fill.
     */
    val defaultSolidPaint: Paint = Paint().apply {
        color = Color.argb(255, 32, 32, 32)
        strokeWidth = 3.5f
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
    }

    /**
     * The same stroke as the solid paint, with 5 px dashes separated by 5 px gaps starting at
     * phase 0.
     */
    val defaultDashedPaint: Paint = Paint().apply {
        color = Color.argb(255, 32, 32, 32)
        strokeWidth = 3.5f
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }

    /**
     * This starts as the default instance itself, not a copy, so changing its properties also
     * changes defaultSolidPaint.
     */
    @JvmStatic
    var solidPaint: Paint = defaultSolidPaint

    @JvmStatic
    var dashedPaint: Paint = defaultDashedPaint

    @LayoutRes
    @JvmStatic
    var labelGap = R.layout.label_gap

    @LayoutRes
    @JvmStatic
    var labelWidth = R.layout.label_width

    @LayoutRes
    @JvmStatic
    var labelHeight = R.layout.label_height

    @LayoutRes
    @JvmStatic
    var markerWidth = R.layout.marker_width

    @LayoutRes
    @JvmStatic
    var markerHeight = R.layout.marker_height

    @JvmStatic
    var enabled = true

    /**
     * Combines the two flags, so the item is centred horizontally and pinned to the bottom.
     */
    @JvmStatic
    var gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

    /**
     * Returned by currentResId when slide paging is off.
     */
    @DrawableRes
    private var dayResId = R.drawable.theme_default


    @DrawableRes
    private var nightResId = R.drawable.theme_slide_paging

    /**
     * Only keys 100 to 105 are written, by both branches of applyFromContext.
     */
    private val resIdByKey = SparseIntArray()

    @JvmStatic
    @DrawableRes
    fun getResId(key: Int): Int = resIdByKey.get(key)

    /**
     * Takes all values from [context] when it is a [ViewerStyle], otherwise restores the defaults.
     */
    @JvmStatic
    fun applyFromContext(context: Context) {
        // The smart cast lets the ViewerStyle properties be read directly. Each target field takes
        // the style property shown in its assignment, so go by the code, not by similar-looking
        // names.
        if (context is ViewerStyle) {
            val style = context

            dayResId = style.indicatorRes
            nightResId = style.backgroundRes

            primaryResId = style.dividerRes
            secondaryResId = style.shadowRes

            accentResId = style.marginRes
            borderResId = style.hintRes

            gravity = style.gravity
            enabled = style.isVisible
            markerWidth = style.offsetDimen
            markerHeight = style.spacingDimen

            labelWidth = style.paddingDimen
            labelHeight = style.insetDimen
            labelGap = style.cornerRadiusDimen

            // Both branches put the same six keys, so each call replaces every earlier entry and
            // leaves nothing stale.
            resIdByKey.put(100, style.strokeColorRes);
            resIdByKey.put(101, style.textColorRes);
            resIdByKey.put(102, style.subtitleRes);
            resIdByKey.put(103, style.iconRes);
            resIdByKey.put(104, style.titleRes);
            resIdByKey.put(105, style.errorRes);

            titleResId = style.frameRes
            subtitleResId = style.labelRes
            iconResId = style.borderRes

            // The style's paint objects are kept by reference, so later changes the style makes to
            // them show up here.
            solidPaint = style.textPaint
            dashedPaint = style.highlightPaint
        } else {
            // Fill the defaults.
            primaryResId = R.drawable.theme_default
            secondaryResId = R.drawable.theme_default
            accentResId = R.drawable.theme_accent
            borderResId = R.drawable.theme_border

            // This must come after the primaryResId assignment so that dayResId copies
            // theme_default.
            dayResId = primaryResId
            nightResId = R.drawable.theme_slide_paging

            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            enabled = true

            markerWidth = R.layout.marker_width
            markerHeight = R.layout.marker_height
            labelWidth = R.layout.label_width
            labelHeight = R.layout.label_height
            labelGap = R.layout.label_gap

            resIdByKey.put(100, R.drawable.keyed_stroke);
            resIdByKey.put(101, R.drawable.keyed_text);
            resIdByKey.put(102, R.drawable.keyed_subtitle);
            resIdByKey.put(103, R.drawable.keyed_icon);
            resIdByKey.put(104, R.drawable.keyed_title);
            resIdByKey.put(105, R.drawable.keyed_error);

            titleResId = R.drawable.theme_title
            subtitleResId = R.drawable.theme_subtitle
            iconResId = R.drawable.theme_icon

            // This points back to the shared default instances, undoing any paints taken from an
            // earlier ViewerStyle.
            solidPaint = defaultSolidPaint
            dashedPaint = defaultDashedPaint
        }
    }

    /**
     * Returns [nightResId] while slide paging, otherwise [dayResId].
     */
    @JvmStatic
    val currentResId: Int
        get() = if (BookConfig.isSlidePaging()) nightResId else dayResId

}
