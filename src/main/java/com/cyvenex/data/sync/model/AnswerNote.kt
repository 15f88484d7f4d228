/*
 * Converts an answer note between the scheme DTO, this model and the stored AnswerNoteEntity. The
 * DTO and model carry a page number, which becomes a page index in the entity and is turned back
 * on the way out. The entity gets a fixed 0,0 position and a noteId derived from the current time.
 */
package com.cyvenex.data.sync.model

import com.taldaro.util.toPageIndex
import com.taldaro.util.toPageNumber
import app.db.note.AnswerNoteEntity

data class AnswerNote(
  val id: Int,
  val pageNumber: Int,
  val text: String,
) {
  fun toDto(): com.cyvenex.middleware.sync.scheme.AnswerNote {
    return com.cyvenex.middleware.sync.scheme.AnswerNote(
      id = id,
      page = pageNumber,
      text = text
    )
  }

  /**
   * For example, with pageIndex 2 and id 3, noteId becomes the current time minus 2030, so each
   * call yields a different noteId.
   */
  fun toEntity(userId: String, bookId: String): AnswerNoteEntity {
    return AnswerNoteEntity(
      userId = userId,
      bookId = bookId,
      pageIndex = pageNumber.toPageIndex(),
      // Offset by page index and id so the notes get distinct, ordered timestamps
      noteId = System.currentTimeMillis() - (pageNumber.toPageIndex() * 1000 + id * 10),
      answerId = id,
      xPos = 0,
      yPos = 0,
      text = text
    )
  }

  companion object {
    fun com.cyvenex.middleware.sync.scheme.AnswerNote.fromDto(): AnswerNote {
      return AnswerNote(
        id = id,
        pageNumber = page,
        text = text
      )
    }

    /**
     * A null text in the entity becomes an empty string, so the model never holds null text.
     */
    fun AnswerNoteEntity.fromEntity(): AnswerNote {
      return AnswerNote(
        id = answerId,
        pageNumber = pageIndex.toPageNumber(),
        text = text ?: ""
      )
    }
  }
}
