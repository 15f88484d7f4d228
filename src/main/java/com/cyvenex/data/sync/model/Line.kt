/*
 * Converts a drawn stroke between the sync DTO, a CanvasStorage.Stroke and this model, whose
 * points are "x,y" strings. toEntity and fromLineInfo map tool, width and eraser state through
 * DrawingConstant in opposite directions.
 */
package com.cyvenex.data.sync.model

import com.taldaro.viewer.pen.CanvasStorage
import com.cyvenex.middleware.sync.scheme.Line as LineDto

data class Line(
    val type: String,
    val color: String?,
    val thick: Int,
    val paths: List<String>
) {

    fun toDto(): LineDto {
        return LineDto(
            type,
            color,
            thick,
            paths
        )
    }

    fun toEntity(): CanvasStorage.Stroke {
        val line = CanvasStorage.Stroke()
        val type = type
        val isEraser = if (DrawingConstant.isEraser(type)) 1 else 0

        val thick = thick

        // With fewer than two points the stroke is returned blank, with no tool, width or points
        // set.
        if (paths.isEmpty() || paths.size < 2) return line
        // This is the index of the last point after the insert below: two paths become three
        // points, so it is 2, while five paths stay five points, so it is 4.
        val lastIndex = if (paths.size > 2) paths.size - 1 else 2

        line.tool = DrawingConstant.color(type, color)
        line.width = DrawingConstant.thick(thick)
        line.colorIndex = 0
        // sizeIndex carries the eraser flag, 1 or 0, which fromLineInfo passes back to
        // DrawingConstant to recover the type and color.
        line.sizeIndex = isEraser
        line.points = paths.map { CanvasStorage.PathPoint(it) }

        // A two-point line gets its end point doubled so it has a distinct middle point
        if (paths.size == 2) {
            line.points.add(1, CanvasStorage.PathPoint(paths[1], true))
        }

        line.points[0].type = 0
        line.points[lastIndex].type = 2
        return line
    }

    companion object {
        fun LineDto.fromDto(): Line {
            return Line(type, color, thick, paths)
        }

        fun fromLineInfo(lineInfo: CanvasStorage.Stroke): Line {
            val type = DrawingConstant.type(lineInfo.tool, lineInfo.sizeIndex)
            val color = DrawingConstant.color(lineInfo.tool, lineInfo.sizeIndex)
            val thick = DrawingConstant.thick(lineInfo.width.toFloat())
            // Points with both coordinates at or below zero are dropped, and the rest are
            // truncated, so (12.7, 0.0) becomes "12,0".
            val paths =
                lineInfo.points
                    .filter { it.x > 0 || it.y > 0 }
                    .map { "${it.x.toInt()},${it.y.toInt()}" }

            return Line(type, color, thick, paths)
        }
    }
}
