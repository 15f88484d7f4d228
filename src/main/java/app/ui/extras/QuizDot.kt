/*
 * Base image view for quiz dots. load positions the view from layer XML, stores its bounds in rect
 * and reads Index. center, hitTest and distanceTo dereference rect, so load must run first.
 * hitTest widens the bounds by a touch margin on every side.
 */
package app.ui.extras

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.layer.LayerItem.LayerOptions
import util.GeometryUtil
import lib.xmlparser.LObject

abstract class QuizDot(context: Context) : AppCompatImageView(context) {
    var index: Int = 0
    var rect: RectF? = null
    var quizData: LObject? = null

    private fun applyLayer(xml: LObject, layerOptions: LayerOptions?) {
        val item = LayerItem(xml, layerOptions)
        if (item.isValid) {
            item.applyTo(this)
        }
        // rect is set even when the item is not valid.
        rect = item.toRectF()
    }

    fun distanceTo(x: Float, y: Float): Int = GeometryUtil.distance(center.x, x, center.y, y)

    fun hitTest(x: Float, y: Float): Boolean {
        val resources = resources
        val tolerance = resources.getDimension(R.dimen.quiz_dot_touch_margin)
        return RectF(
            rect!!.left - tolerance,
            rect!!.top - tolerance,
            rect!!.right + tolerance,
            rect!!.bottom + tolerance
        ).contains(x, y)
    }

    fun contains(rect: RectF, offsetX: Int, offsetY: Int): Boolean {
        val newX = x + offsetX
        val newY = y + offsetY
        // Uses the view's current x, y and size, not rect, shifted by the offsets; e.g. x=10 with
        // offsetX=5 tests from 15 to 15+width.
        return rect.contains(newX, newY, newX + width, newY + height)
    }

    open fun load(xml: LObject, layerOptions: LayerOptions?) {
        try {
            applyLayer(xml, layerOptions)
            // A non-numeric Index throws here after the layer was applied, leaving index and
            // quizData unchanged.
            index = xml.getValue("Index").toInt()
            quizData = xml
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    val center: PointF
        get() {
            val center = PointF()
            center.x = rect!!.left + rect!!.width() / 2
            center.y = rect!!.top + rect!!.height() / 2
            return center
        }
}
