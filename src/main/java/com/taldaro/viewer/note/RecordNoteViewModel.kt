package com.taldaro.viewer.note

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taldaro.room.dao.note.RecordNoteDao
import com.taldaro.sync.record.DeleteRecordNoteUsecase
import com.taldaro.sync.record.DownloadRecordNoteUsecase
import com.taldaro.sync.record.UploadRecordNoteUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * View model of the recorded audio notes: the server's download, upload and delete of a note's
 * file, and the notes stored on the device.
 */
@HiltViewModel
class RecordNoteViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val downloadRecordNoteUsecase: DownloadRecordNoteUsecase,
    val uploadRecordNoteUsecase: UploadRecordNoteUsecase,
    val deleteRecordNoteUsecase: DeleteRecordNoteUsecase,
    val recordNoteDao: RecordNoteDao,
) : ViewModel()
