package com.taldaro.viewer.view.audio

import android.content.Context
import android.media.MediaPlayer
import app.viewer.state.PageViewState
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.player.PlaybackEngine
import com.taldaro.viewer.util.FileNames
import java.io.File
import java.io.IOException

/**
 * Plays the audio file at [path] with a MediaPlayer and controls a separate PlaybackEngine.
 */
class AudioPlayer2 {
    private var player: MediaPlayer? = null

    private var controller: PlaybackEngine? = null

    var path: String? = null

    fun getSpeed(): Double {
        return if (controller == null) 0.0 else controller!!.getLevel().toDouble()
    }

    val duration: Int
        get() = if (player == null) 0 else player!!.duration

    val currentPosition: Int
        get() = if (player == null) 0 else player!!.currentPosition

    val timestamp: Long
        get() = if (controller == null) 0 else controller!!.getElapsedMillis()

    val isPlaying: Boolean
        get() = if (player == null) false else player!!.isPlaying

    val isBuffering: Boolean
        get() = if (controller == null) false else controller!!.isRecording()

    /**
     * Pause playback.
     */
    fun pause() {
        if (player != null) {
            player!!.pause()
        }
    }

    /**
     * Resumes the current player if it has a position, otherwise prepares the file at [path] and starts it.
     */
    fun play(listener: MediaPlayer.OnCompletionListener?) {
        // A paused player keeps a position above zero, so it is resumed in place; a player at
        // position zero, or none, is rebuilt from path.
        if ((if (player == null) 0 else player!!.currentPosition) > 0) {
            player!!.start()
            return
        }
        try {
            // Throws if path is null; only IOException is caught below.
            val f = File(path!!)
            if (!f.exists()) {
                return
            }
            // Any previous player is stopped and released before being replaced so two
            // MediaPlayers never hold the same file.
            if (player != null) {
                player!!.stop()
                player!!.release()
            }
            player = MediaPlayer()
            player!!.setDataSource(f.absolutePath)
            // prepare() is synchronous, so the prepared callback fires during prepare() and starts
            // playback.
            player!!.setOnPreparedListener { player!!.start() }
            player!!.setOnCompletionListener(listener)
            player!!.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun close() {
        // The player is released whether it is playing or paused.
        if (player != null) {
            releasePlayer()
        }
        if (isBuffering) {
            stop()
        }
        releaseController()
    }

    /**
     * Close internal playback controller and release resources.
     */
    fun releaseController() {
        if (controller != null) {
            // The same 700 value is passed to open() in prepareController.
            controller!!.stop(700)
            controller = null
        }
    }

    fun seekTo(msec: Int) {
        if (player == null) {
            return
        }
        player!!.seekTo(msec)
    }

    /**
     * Resolve the audio file path for the given book.
     */
    fun resolvePath(context: Context?, book: String?) {
        path = FileNames.getAudioName(context, book)
    }

    /**
     * Start a new playback controller on the current path.
     */
    fun prepareController() {
        // Any earlier controller is closed first, so at most one engine is held at a time.
        releaseController()
        controller = PlaybackEngine()
        controller!!.start(path, 700)
        EventBus.post(PageViewState.EmptyLockEvent())
    }

    /**
     * Release internal media player and free resources.
     */
    fun releasePlayer() {
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
            // not prepared yet
        }
        player?.release()
        player = null
    }

    /**
     * Stop internal playback controller.
     */
    fun stop() {
        releaseController()
    }

    companion object {
        const val MAX_PLAY_DURATION = 600000
    }
}
