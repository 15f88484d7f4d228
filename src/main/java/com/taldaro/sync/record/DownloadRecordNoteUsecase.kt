/*
 * Downloads the audio recording attached to a note and reports each stage to a PlaybackCallback.
 * execute asks AudioNoteSyncApi for the note. On a 200 reply it streams the file at the returned
 * signed URL to filePath and reports progress as bytes arrive. A 400 whose error body carries code
 * EC016 is reported as a missing file. Every other status, and any exception along the way, is
 * reported as a failed download. Network and file work run on Dispatchers.IO, and every callback
 * is switched to Dispatchers.Main.immediate.
 */
package com.taldaro.sync.record

import app.sync.AudioNoteSyncApi
import app.sync2.EventUploader
import app.sync2.PlaybackCallback
import com.cyvenex.middleware.sync.scheme.response.GetAudioNoteResponse
import com.fenvezo.io.FileReader
import com.fenvezo.io.FileWriter2 as FileManager
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * A single shared instance whose only field is the injected API, so concurrent calls share nothing
 * but that service.
 */
@Singleton
class DownloadRecordNoteUsecase @Inject constructor(
    private val audioNoteService: AudioNoteSyncApi
) : EventUploader {
    override suspend fun execute(
        userId: String,
        bid: String,
        noteId: Long,
        filePath: String,
        callback: PlaybackCallback
    ) {
        withContext(Dispatchers.IO) {
            notifyDownloadStarted(
                noteId = noteId, listener = callback
            )

            // Exceptions from the request, from the non-null assertions or from the download all
            // end in onFailure, so each of them becomes a failed-download report.
            runCatching {
                fetchAudioNote(
                    userId = userId,
                    bookId = bid,
                    noteId = noteId
                )
            }.mapCatching { response ->
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        // Both the body and its signedUrl must be non-null; a null throws here and
                        // is handled as a failure.
                        val signedUrl = response.body()!!.signedUrl!!
                        downloadAudioFile(
                            noteId = noteId,
                            url = signedUrl,
                            filePath = filePath,
                            listener = callback
                        )
                        // Reached only after downloadAudioFile has written and closed the whole
                        // file.
                        notifyDownloadComplete(
                            noteId = noteId, filePath = filePath, listener = callback
                        )
                    }

                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        // EC016: the server has no audio file for this note
                        // Retrofit hands a 400's body over as errorBody, not body.
                        val error = response.errorBody()?.string()?.let { com.google.gson.Gson().fromJson(it, GetAudioNoteResponse::class.java) }
                        if (error?.code == "EC016") {
                            notifyFileNotFound(
                                noteId = noteId, listener = callback
                            )
                        } else {
                            notifyDownloadFailed(
                                noteId = noteId, listener = callback
                            )
                        }
                    }

                    else -> {
                        notifyDownloadFailed(
                            noteId = noteId, listener = callback
                        )
                    }
                }
            }.onFailure {
                notifyDownloadFailed(
                    noteId = noteId, listener = callback
                )
            }
        }
    }

    private suspend fun fetchAudioNote(
        userId: String,
        bookId: String,
        noteId: Long
    ): Response<GetAudioNoteResponse> {
        // noteId is sent as its decimal string, so 42L becomes "42".
        return audioNoteService.getAudioNote(
            "eac", userId, bookId, noteId.toString()
        )
    }

    private suspend fun downloadAudioFile(
        noteId: Long, url: String, filePath: String, listener: PlaybackCallback
    ) {
        withContext(Dispatchers.IO) {
            // Removes any earlier copy at filePath before the new download is written.
            if (FileReader.exists(filePath)) {
                FileManager.deleteFile(filePath)
            }

            val conn = URL(url).openConnection()
            // Both timeouts are in milliseconds, so 120 * 1000 allows two minutes for connecting
            // and for each read.
            conn.connectTimeout = 120 * 1000
            conn.readTimeout = 120 * 1000
            conn.connect()
            // Taken from the response's content length and used as the denominator of the progress
            // percentage.
            val totalSize = conn.contentLengthLong

            BufferedInputStream(conn.getInputStream()).use { input ->
                val parentPath = filePath.substringBeforeLast("/")
                FileManager.ensureDirectory(parentPath)

                FileOutputStream(filePath).use { output ->
                    var downloadedSize = 0L
                    val buffer = ByteArray(2048)

                    while (true) {
                        // Returns -1 only at end of stream; otherwise it returns the number of
                        // bytes placed in buffer, which may be fewer than 2048.
                        val bytesRead = input.read(buffer, 0, buffer.size)

                        if (bytesRead == -1) {
                            break
                        }
                        output.write(buffer, 0, bytesRead)

                        downloadedSize += bytesRead
                        // Percentage as a float: after 1024 of 4096 bytes it is 1024 * 100 / 4096
                        // = 25.0, and a progress report follows every chunk.
                        val progress = (downloadedSize.toFloat() * 100) / totalSize
                        notifyProgress(noteId = noteId, progress = progress, listener = listener)
                    }

                }
            }
        }
    }

    /**
     * Each notify helper switches to the main dispatcher, without a redispatch if it is already
     * there, before calling the listener, so callbacks run on the main thread while the download
     * stays on IO.
     */
    private suspend fun notifyDownloadStarted(
        noteId: Long, listener: PlaybackCallback
    ) = withContext(Dispatchers.Main.immediate) {
        listener.onPause(noteId)
    }

    private suspend fun notifyFileNotFound(
        noteId: Long, listener: PlaybackCallback
    ) = withContext(Dispatchers.Main.immediate) {
        listener.onPlay(noteId)
    }

    private suspend fun notifyProgress(
        noteId: Long, progress: Float, listener: PlaybackCallback
    ) = withContext(Dispatchers.Main.immediate) {
        listener.onSpeedChange(noteId, progress)
    }

    private suspend fun notifyDownloadComplete(
        noteId: Long, filePath: String, listener: PlaybackCallback
    ) = withContext(Dispatchers.Main.immediate) {
        // Completion carries filePath so the listener receives the location of the saved file.
        listener.onError(noteId, filePath)
    }

    private suspend fun notifyDownloadFailed(
        noteId: Long, listener: PlaybackCallback
    ) = withContext(Dispatchers.Main.immediate) {
        // The single report used for a 400 without EC016, for any other status and for every
        // thrown exception.
        listener.onStop(noteId)
    }

}
