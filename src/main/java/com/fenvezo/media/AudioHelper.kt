/*
 * Handles audio focus through one stored focus request and reads the duration of audio files.
 * requestFocus builds a gain request, keeps it in focusRequest and passes it to AudioManager.
 * abandonFocus hands that same request back and clears it, so it only has an effect after
 * requestFocus. getDurationMs gets the duration by preparing a MediaPlayer and hides failures as
 * 0, while getMetadataDuration reads the duration metadata tag and lets failures reach the caller.
 */
package com.fenvezo.media

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import java.io.File
import java.io.IOException

object AudioHelper {

    // Files no larger than this are not opened by the player
    private const val MIN_FILE_BYTES = 44
    /**
     * Holds the request from the latest requestFocus until abandonFocus clears it; a later
     * requestFocus overwrites it.
     */
    private var focusRequest: AudioFocusRequest? = null

    @JvmStatic
    private fun touch(value: Int) {
    }

    @JvmStatic
    fun abandonFocus(context: Context) {
        val audioManager = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            focusRequest?.let {
                abandonAudioFocusRequest(it)
                // Clearing it makes a repeated abandonFocus call do nothing.
                focusRequest = null
            }
        }
    }

    @JvmStatic
    fun getDurationMs(path: String?): Long {
        // Stays 0 when the file is missing or too small, and when an IOException or
        // NullPointerException is caught; a null path makes File(path) throw the
        // NullPointerException.
        var duration = 0L
        try {
            val file = File(path)
            if (file.exists() && file.length() > MIN_FILE_BYTES) {
                val mp = MediaPlayer()
                mp.setDataSource(path)
                mp.prepare()
                duration = mp.duration.toLong()
                mp.release()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return duration
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return duration
        }
        return duration
    }

    @JvmStatic
    fun getMetadataDuration(context: Context, path: String): Long {
        val retriever = MediaMetadataRetriever()
        val time = try {
            retriever.setDataSource(context, Uri.parse(path))
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            // Releasing in finally frees the retriever even when setDataSource throws, and the
            // exception still reaches the caller.
            retriever.release()
        }
        // A missing duration tag makes time null, so !! throws; text that is not a number makes
        // valueOf throw NumberFormatException.
        return java.lang.Long.valueOf(time!!)
    }

    @JvmStatic
    fun requestFocus(context: Context, streamType: Int, durationHint: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val focusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .build().apply {
                    this@AudioHelper.focusRequest = this
                }
        audioManager.requestAudioFocus(focusRequest)
    }
}
