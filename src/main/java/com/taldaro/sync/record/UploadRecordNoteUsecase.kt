/*
 * Uploads a recorded audio note. It reads the file at the given path, Base64-encodes it, and sends
 * it in an add request for a user, book and note id. The work runs on the IO dispatcher and is
 * wrapped in a Result.
 */
package com.taldaro.sync.record

import android.util.Base64
import app.sync.AudioNoteSyncApi
import com.cyvenex.middleware.sync.scheme.request.AddAudioNoteRequest
import com.cyvenex.middleware.sync.scheme.response.AddAudioNoteResponse
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class UploadRecordNoteUsecase @Inject constructor(private val service: AudioNoteSyncApi) {

    companion object {
        /**
         * No comma here, because the request adds the comma between prefix and payload.
         */
        private const val AUDIO_PREFIX = "data:audio/aac;base64"
    }

    suspend fun execute(
        userId: String,
        bookId: String,
        noteId: Long,
        filePath: String
    ): Result<AddAudioNoteResponse> = withContext(Dispatchers.IO) {
        runCatching {
            // A missing or unreadable file throws here, and runCatching turns that into a failed
            // Result before any request is sent.
            val base64 = encodeFileToBase64(filePath)

            // The audio is sent as a data URI: prefix, comma, Base64 payload
            service.addAudioNote(
                "eac",
                AddAudioNoteRequest(
                    userId = userId,
                    bid = bookId,
                    audioNoteId = noteId,
                    recordData = "$AUDIO_PREFIX,$base64"
                )
            )
        }
    }

    private fun encodeFileToBase64(path: String): String {
        // This reads the whole file into memory at once. NO_WRAP keeps the output free of line
        // breaks, which would otherwise land inside the data URI string.
        return Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    }

}
