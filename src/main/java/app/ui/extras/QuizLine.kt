/*
 * A straight segment between two points, with a type that selects how it is drawn. The Boolean
 * constructor maps true to PRIMARY_TYPE and false to SECONDARY_TYPE.
 */
package app.ui.extras

import android.graphics.Path
import android.graphics.PointF

class QuizLine(
    var startX: Float,
    var startY: Float,
    var endX: Float,
    var endY: Float,
    type: Int,
) {
    private var type: Int

    @JvmOverloads
    constructor(start: PointF, end: PointF, type: Int = PRIMARY_TYPE) : this(start.x, start.y, end.x, end.y, type) {}

    constructor(start: PointF, end: PointF, flag: Boolean) : this(start, end, if (flag) PRIMARY_TYPE else SECONDARY_TYPE) {}

    init {
        this.type = type
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun toPath(): Path {
        val path = Path()
        path.moveTo(startX, startY)
        path.lineTo(endX, endY)
        return path
    }

    /**
     * Equality uses only the endpoints and ignores type, so a line rebuilt from the same points
     * matches a stored one in contains and remove.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is QuizLine) {
            startX == other.startX && startY == other.startY && endX == other.endX && endY == other.endY
        } else {
            false
        }
    }

    companion object {
        const val PRIMARY_TYPE = 1
        const val SECONDARY_TYPE = 2
    }
}
