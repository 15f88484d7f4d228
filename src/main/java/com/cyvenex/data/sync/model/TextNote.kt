/*
 * Converts a sticky note between the app model, the sync DTO and the database entity. DTO fields
 * are copied directly, while the entity stores a page index and a color value, which the utility
 * classes translate both ways.
 */
package com.cyvenex.data.sync.model

import com.cyvenex.middleware.sync.scheme.TextNote as TextNoteDto
import com.taldaro.util.PageIndexUtil
import com.taldaro.viewer.note.ColorNoteView
import app.db.note.StickyNoteEntity

data class TextNote(
    val id: Long,
    val pageNumber: Int,
    val text: String,
    val x: Int,
    val y: Int,
    val color: String
) {

    fun toDto(): TextNoteDto {
        return TextNoteDto(id, pageNumber, text, x, y, color)
    }

    /**
     * The model holds no user or book, so the caller must supply both to build the entity.
     */
    fun toEntity(userId: String, bookId: String): StickyNoteEntity {
        return StickyNoteEntity(
            userId,
            bookId,
            PageIndexUtil.toPageIndex(pageNumber),
            id,
            ColorNoteView.colorFromName(color),
            x,
            y,
            text
        )
    }

    companion object {
        fun TextNoteDto.fromDto(): TextNote {
            return TextNote(id, page, text, x, y, color)
        }

        /**
         * A null entity text becomes an empty string, because the model's text cannot be null.
         */
        fun StickyNoteEntity.fromEntity(): TextNote {
            return TextNote(
                noteId,
                PageIndexUtil.toPageNumber(pageIndex),
                text ?: "",
                xPos,
                yPos,
                ColorNoteView.colorName(noteColor)
            )
        }
    }
}
