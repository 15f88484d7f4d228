/*
 * Runs the server transfers of recorded-note audio in the view model's coroutine scope, so they
 * are cancelled when the view model is cleared. Each call starts its own coroutine and returns at
 * once. A download reports back through its PlaybackCallback, and an upload through the synced
 * flag of the note's row in RecordNoteDao.
 */
package com.taldaro.viewer.note

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync2.EventScheduler
import app.sync2.PlaybackCallback
import com.taldaro.room.dao.note.RecordNoteDao
import com.taldaro.sync.record.DeleteRecordNoteUsecase
import com.taldaro.sync.record.DownloadRecordNoteUsecase
import com.taldaro.sync.record.UploadRecordNoteUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the recorded audio notes: the server's download, upload and delete of a note's
 * file, and the notes stored on the device. The player panel schedules its downloads here.
 */
@HiltViewModel
class RecordNoteViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val downloadRecordNoteUsecase: DownloadRecordNoteUsecase,
    val uploadRecordNoteUsecase: UploadRecordNoteUsecase,
    val deleteRecordNoteUsecase: DeleteRecordNoteUsecase,
    val recordNoteDao: RecordNoteDao,
) : ViewModel(), EventScheduler {

    /** Downloads the note's file of the book to filePath, reporting to the player panel. */
    override fun schedule(bookId: String, noteId: Long, filePath: String, callback: PlaybackCallback) {
        viewModelScope.launch {
            // The user id is read when the coroutine runs, unlike upload and delete, which read it
            // before launching.
            downloadRecordNoteUsecase.execute(UserAccount.userId(context), bookId, noteId, filePath, callback)
        }
    }

    /** Uploads a saved note's recording; the row is marked synced once the server has it. */
    fun upload(bid: String, noteId: Long, filePath: String) {
        val userId = UserAccount.userId(context)
        viewModelScope.launch {
            uploadRecordNoteUsecase.execute(userId, bid, noteId, filePath).onSuccess {
                // Only a successful upload marks the row; after a failure it stays unsynced.
                recordNoteDao.updateSynced(userId, noteId, true)
            }
        }
    }

    /** Removes a note's recording from the server. */
    fun delete(bid: String, noteId: Long) {
        val userId = UserAccount.userId(context)
        viewModelScope.launch {
            // The result is not checked, and the local row is not touched here.
            deleteRecordNoteUsecase.execute(userId, bid, noteId)
        }
    }
}
