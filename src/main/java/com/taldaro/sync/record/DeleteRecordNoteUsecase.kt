/*
 * Asks the audio-note sync service to delete one note for a user and book, running the call on the
 * IO dispatcher and turning any thrown exception into a failed Result.
 */
package com.taldaro.sync.record

import app.sync.AudioNoteSyncApi
import com.cyvenex.middleware.sync.scheme.request.DeleteAudioNoteRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class DeleteRecordNoteUsecase @Inject constructor(private val service: AudioNoteSyncApi) {

    suspend fun execute(userId: String, bookId: String, noteId: Long): Result<Response<ResponseBody>> = withContext(Dispatchers.IO) {
        // The Result fails only if the call throws, so callers must still check the HTTP status of
        // the returned Response.
        runCatching {
            service.deleteAudioNote(
                "eac",
                DeleteAudioNoteRequest(
                    userId = userId,
                    bid = bookId,
                    audioNoteId = noteId
                )
            )
        }
    }

}
