/*
 * Converts an audio note between the scheme DTO, this model and the stored RecordNoteEntity. The
 * id is kept as noteId in both directions, and the page number becomes a page index in the entity.
 * toEntity marks the entity synced and fills its file path through getLocalAudioPath, which asks
 * BookDao for the book's directory before building the page audio path.
 */
package com.cyvenex.data.sync.model

import android.content.Context
import com.taldaro.StoragePaths
import com.taldaro.room.dao.BookDao
import com.taldaro.util.toPageIndex
import com.taldaro.util.toPageNumber
import com.taldaro.viewer.util.FileNames
import com.fenvezo.io.FileReader
import app.db.note.RecordNoteEntity

data class AudioNote(
  val id: Long,
  val pageNumber: Int,
  val x: Int,
  val y: Int,
) {
  fun toDto(): com.cyvenex.middleware.sync.scheme.AudioNote {
    return com.cyvenex.middleware.sync.scheme.AudioNote(
      id = id,
      page = pageNumber,
      x = x,
      y = y
    )
  }

  /**
   * Each call does a book lookup and a file existence check to fill filepath.
   */
  fun toEntity(context: Context, userId: String, bookId: String): RecordNoteEntity {
    return RecordNoteEntity(
      userId = userId,
      bookId = bookId,
      pageIndex = pageNumber.toPageIndex(),
      noteId = id,
      xPos = x,
      yPos = y,
      filepath = getLocalAudioPath(context, bookId, id, pageNumber.toPageIndex()),
      synced =  true
    )
  }

  companion object {
    private fun getLocalAudioPath(
      context: Context,
      bookId: String,
      id: Long,
      pageIndex: Int,
    ): String {
      // If the book is not found or has no directory, the storage base is joined directly with
      // bookId, with no separator added here.
      val bookDir =
        BookDao.create(context).getBook(bookId)?.bookDirectory
          ?: (StoragePaths.getStorageBase(0) + bookId)
      val path =
        FileNames.getPageAudioPath(
          context,
          bookDir,
          pageIndex,
          id
        )
      // Fall back to the .mp3 path when nothing exists at the .wav path
      return if (FileReader.exists(path)) {
        path!!
      } else {
        // The .mp3 path is returned without its own existence check.
        path!!.replace(".wav", ".mp3")
      }
    }

    fun com.cyvenex.middleware.sync.scheme.AudioNote.fromDto(): AudioNote {
      return AudioNote(
        id = id,
        pageNumber = page,
        x = x,
        y = y,
      )
    }

    /**
     * filepath and synced are not carried back; only id, position and page survive the round trip.
     */
    fun RecordNoteEntity.fromEntity(): AudioNote {
      return AudioNote(
        id = noteId,
        pageNumber = pageIndex.toPageNumber(),
        x = xPos,
        y = yPos,
      )
    }
  }
}
