/*
 * Converts a page's pen strokes between the sync DTO, the in-memory Drawing and the strokes stored
 * by CanvasStorage. Drawing keeps a page number, while storage is addressed by page index;
 * PageIndexUtil converts between them.
 */
package com.cyvenex.data.sync.model

import android.content.Context
import com.cyvenex.middleware.sync.scheme.Drawing as DrawingDto
import com.taldaro.util.PageIndexUtil
import com.taldaro.viewer.pen.CanvasStorage
import com.taldaro.viewer.pen.CanvasStorage.Stroke
import com.taldaro.viewer.util.FileNames

data class Drawing(
    val page: Int,
    val lines: List<Line>,
) {
    fun toDto(): DrawingDto = DrawingDto(page, lines.map { it.toDto() })

    // only lines with more than one path are converted
    fun toEntity(): List<Stroke> = lines.filter { it.paths.size > 1 }.map { line -> line.toEntity() }

    companion object {
        fun DrawingDto.fromDto(): Drawing =
            Drawing(page = this.page, lines = this.lines.map { with(Line) { it.fromDto() } })

        fun fromPageIndex(
            pageIndex: Int,
            context: Context,
            baseDir: String,
        ): Drawing {
            val strokeList =
                CanvasStorage.loadDrawing(FileNames.getPageImagePath(context, baseDir, pageIndex), false)
            // The strokes are loaded by index, but the Drawing stores the converted page number.
            return Drawing(PageIndexUtil.toPageNumber(pageIndex), strokeList.map { Line.fromLineInfo(it) })
        }

        /**
         * Loads and parses the page's whole stroke file just to test whether it holds any stroke.
         */
        fun isDrawed(
            pageIndex: Int,
            context: Context,
            baseDir: String,
        ): Boolean = CanvasStorage
            .loadDrawing(FileNames.getPageImagePath(context, baseDir, pageIndex), false)
            .isNotEmpty()
    }
}
