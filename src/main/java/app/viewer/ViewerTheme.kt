package app.viewer

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.SparseIntArray
import android.view.Gravity

import androidx.annotation.J_2
import androidx.annotation.v_2

import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.R

/**
 * Resource ids and paints for the viewer, taken from a [ViewerStyle] context or reset to the defaults.
 */
internal object ViewerTheme {

    @v_2
    @JvmStatic
    var primaryResId = R.Drawable2.theme_default

    @v_2
    @JvmStatic
    var secondaryResId = R.Drawable2.theme_default

    @v_2
    @JvmStatic
    var accentResId = R.Drawable2.theme_accent

    @v_2
    @JvmStatic
    var borderResId = R.Drawable2.theme_border

    @v_2
    @JvmStatic
    var iconResId = R.Drawable2.theme_icon

    @v_2
    @JvmStatic
    var titleResId = R.Drawable2.theme_title

    @v_2
    @JvmStatic
    var subtitleResId = R.Drawable2.theme_subtitle

    /**
     * Default paints share colour, width and stroke style; the only difference is the dash effect
     * on the second one.
     */
    val defaultSolidPaint: Paint = Paint().apply {
        color = Color.argb(255, 32, 32, 32)
        strokeWidth = 3.5f
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
    }

    val defaultDashedPaint: Paint = Paint().apply {
        color = Color.argb(255, 32, 32, 32)
        strokeWidth = 3.5f
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        // Dashes and gaps of 5 pixels each, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }

    /**
     * These start as the shared default instances, so mutating solidPaint or dashedPaint also
     * mutates the defaults until a style replaces them.
     */
    @JvmStatic
    var solidPaint: Paint = defaultSolidPaint

    @JvmStatic
    var dashedPaint: Paint = defaultDashedPaint

    @J_2
    @JvmStatic
    var labelGap = R.Layout.label_gap

    @J_2
    @JvmStatic
    var labelWidth = R.Layout.label_width

    @J_2
    @JvmStatic
    var labelHeight = R.Layout.label_height

    @J_2
    @JvmStatic
    var markerWidth = R.Layout.marker_width

    @J_2
    @JvmStatic
    var markerHeight = R.Layout.marker_height

    @JvmStatic
    var enabled = true

    @JvmStatic
    var gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

    /**
     * Only read through currentResId; it is picked according to BookConfig.isSlidePaging.
     */
    @v_2
    private var dayResId = R.Drawable2.theme_default


    @v_2
    private var nightResId = R.Drawable2.theme_slide_paging

    /**
     * Filled for keys 100 to 105 by applyFromContext; before the first call, or for any other key,
     * getResId returns 0.
     */
    private val resIdByKey = SparseIntArray()

    @JvmStatic
    @v_2
    fun getResId(key: Int): Int = resIdByKey.get(key)

    /**
     * Takes all values from [context] when it is a [ViewerStyle], otherwise restores the defaults.
     */
    @JvmStatic
    fun applyFromContext(context: Context) {
        // Each field is overwritten in both branches, so switching from a styled context back to a
        // plain one leaves no styled value behind.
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

            // Keys 100 to 105 are the same in both branches; getResId callers depend on exactly
            // these numbers.
            resIdByKey.put(100, style.strokeColorRes);
            resIdByKey.put(101, style.textColorRes);
            resIdByKey.put(102, style.subtitleRes);
            resIdByKey.put(103, style.iconRes);
            resIdByKey.put(104, style.titleRes);
            resIdByKey.put(105, style.errorRes);

            titleResId = style.frameRes
            subtitleResId = style.labelRes
            iconResId = style.selectionRes

            solidPaint = style.textPaint
            dashedPaint = style.highlightPaint
        } else {
            // Fill the defaults.
            primaryResId = R.Drawable2.theme_default
            secondaryResId = R.Drawable2.theme_default
            accentResId = R.Drawable2.theme_accent
            borderResId = R.Drawable2.theme_border

            // Copies primaryResId after it has been reset above, so this assignment must stay
            // after the primaryResId reset.
            dayResId = primaryResId
            nightResId = R.Drawable2.theme_slide_paging

            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            enabled = true

            markerWidth = R.Layout.marker_width
            markerHeight = R.Layout.marker_height
            labelWidth = R.Layout.label_width
            labelHeight = R.Layout.label_height
            labelGap = R.Layout.label_gap

            resIdByKey.put(100, R.Drawable2.keyed_stroke);
            resIdByKey.put(101, R.Drawable2.keyed_text);
            resIdByKey.put(102, R.Drawable2.keyed_subtitle);
            resIdByKey.put(103, R.Drawable2.keyed_icon);
            resIdByKey.put(104, R.Drawable2.keyed_title);
            resIdByKey.put(105, R.Drawable2.keyed_error);

            titleResId = R.Drawable2.theme_title
            subtitleResId = R.Drawable2.theme_subtitle
            iconResId = R.Drawable2.theme_icon

            // Reassigns the shared default instances, not copies.
            solidPaint = defaultSolidPaint
            dashedPaint = defaultDashedPaint
        }
    }

    /**
     * Returns [nightResId] while slide paging, otherwise [dayResId].
     */
    @JvmStatic
    val currentResId: Int
        get() = if (BookConfig.isSlidePaging) nightResId else dayResId

}
