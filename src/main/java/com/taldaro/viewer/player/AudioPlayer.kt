/*
 * Wraps one MediaPlayer at a time and plays a queue of file paths in order. play stops whatever is
 * playing, fills the queue and calls playNext, and each completion releases the player and starts
 * the next path. Every state change goes through setState, which tells all listeners; a player
 * that fails is released and the state becomes STOPPED. A delayed resume is posted on the main
 * looper and is cancelled by pause and stop.
 */
package com.taldaro.viewer.player

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays one audio file, or a list of files one after another, with a play speed. Listeners hear
 * every change of state.
 */
class AudioPlayer {

    enum class State { STOPPED, PREPARING, PLAYING, PAUSED, COMPLETED }

    interface AudioListener {
        fun onAudioStateChanged(state: State)
    }

    private var mediaPlayer: MediaPlayer? = null
    private val queue = ArrayDeque<String>()
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside its callback.
     */
    private val listeners = CopyOnWriteArrayList<AudioListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var speed = 1f
    private var state = State.STOPPED

    fun play(context: Context, path: String) = play(context, listOf(path))

    fun play(context: Context, paths: List<String>) {
        stop()
        // An empty list reaches COMPLETED at once in playNext.
        queue.addAll(paths)
        playNext()
    }

    private fun playNext() {
        val path = queue.removeFirstOrNull()
        if (path == null) {
            setState(State.COMPLETED)
            return
        }
        val player = MediaPlayer()
        mediaPlayer = player
        setState(State.PREPARING)
        try {
            player.setDataSource(path)
            player.setOnPreparedListener {
                // The speed is set before start, so each file in the queue plays at the current
                // speed.
                applySpeed(it)
                it.start()
                setState(State.PLAYING)
            }
            player.setOnCompletionListener {
                it.release()
                mediaPlayer = null
                playNext()
            }
            // Returning true marks the error as handled, so the completion listener does not also
            // run and the rest of the queue is not played.
            player.setOnErrorListener { mp, _, _ ->
                mp.release()
                mediaPlayer = null
                setState(State.STOPPED)
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
            mediaPlayer = null
            setState(State.STOPPED)
        }
    }

    private fun applySpeed(player: MediaPlayer) {
        try {
            player.playbackParams = PlaybackParams().setSpeed(speed)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun setState(newState: State) {
        state = newState
        listeners.forEach { it.onAudioStateChanged(newState) }
    }

    fun pause() {
        val player = mediaPlayer ?: return
        // Also drops a resume still waiting to run.
        handler.removeCallbacksAndMessages(null)
        if (state == State.PLAYING) {
            player.pause()
            setState(State.PAUSED)
        }
    }

    /** Plays on after a pause, once delayMs have passed (e.g. after a panel has opened). */
    fun resume(delayMs: Long) {
        handler.postDelayed({
            val player = mediaPlayer
            // The state is checked when the delay ends, so nothing starts unless the player is
            // still paused.
            if (player != null && state == State.PAUSED) {
                applySpeed(player)
                player.start()
                setState(State.PLAYING)
            }
        }, delayMs)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        queue.clear()
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // not prepared yet
            }
            it.release()
        }
        mediaPlayer = null
        // Listeners are not told again when the player is already stopped.
        if (state != State.STOPPED) setState(State.STOPPED)
    }

    /** Jumps back by the given ms, not before the start. */
    fun rewind(ms: Long) {
        // Example: at 3000 ms, rewind(5000) seeks to 0.
        mediaPlayer?.let { it.seekTo(maxOf(0L, it.currentPosition - ms).toInt()) }
    }

    fun seekTo(ms: Long) {
        mediaPlayer?.seekTo(ms.toInt())
    }

    fun setPlaySpeed(speed: Float) {
        this.speed = speed
        // Only a playing player gets the speed now; a paused one gets it when resume starts it.
        mediaPlayer?.let { if (state == State.PLAYING) applySpeed(it) }
    }

    fun getPlaySpeed() = speed

    fun getCurrentPosition(): Long =
        if (state == State.PLAYING || state == State.PAUSED) mediaPlayer?.currentPosition?.toLong() ?: 0L else 0L

    fun getDuration(): Long =
        if (state == State.PLAYING || state == State.PAUSED) mediaPlayer?.duration?.toLong() ?: 0L else 0L

    fun isPlaying() = state == State.PLAYING

    fun getState() = state

    fun addAudioListener(listener: AudioListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeAudioListener(listener: AudioListener) {
        listeners.remove(listener)
    }
}
