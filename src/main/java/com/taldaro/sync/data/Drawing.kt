/*
 * Converts a page's canvas storage entries to the sync Drawing model and back, mapping each entry
 * or line through Line.
 */
package com.taldaro.sync.data

import com.taldaro.viewer.pen.CanvasStorage

data class Drawing(val page: Int, val lines: Array<Line>) {

    companion object {

        fun fromEntity(
            pageNumber: Int,
            drawing: List<CanvasStorage.Entry>
        ): Drawing {
            // Entry order is kept, and every entry becomes a line with no filtering, unlike
            // toEntity.
            val drawingArray = drawing.map {
                Line.fromEntity(it)
            }.toTypedArray()
            return Drawing(pageNumber, drawingArray)
        }

        fun toEntity(drawing: Drawing): ArrayList<CanvasStorage.Entry> {
            // only lines with more than one path point are kept
            val drawingList = drawing.lines.filter { it.paths.size > 1 }
                .map { Line.toEntity(it) }
            return ArrayList(drawingList)
        }
    }
}
