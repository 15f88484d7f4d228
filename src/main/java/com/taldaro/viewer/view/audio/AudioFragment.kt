/*
 * Keeps one AudioPlayer at a time and rebuilds it on each playFile or playFiles call, carrying
 * over the previous speed and every listener added through addListener. Getters and controls
 * forward to that player and return idle values when there is none. While resumed, the fragment is
 * registered on the EventBus, so a VideoResumed event pauses playback. A shared flag records
 * whether the host activity paused without finishing, and it is cleared 180 ms after the next
 * resume.
 */
package com.taldaro.viewer.view.audio

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.player.AudioPlayer
import com.squareup.otto.Subscribe
import app.viewer.state.SourceCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Singleton Fragment managing audio playback, retained with setRetainInstance(true).
 * Auto-pauses on video resume.
 */
class AudioFragment : Fragment() {

    /**
     * Null until the first playFile or playFiles call and again after onDestroy; the getters then
     * return 0, 1x, STOPPED or false.
     */
    private var audioPlayer: AudioPlayer? = null
    private var sourcePaths: List<String>? = null
    /**
     * Kept here as well as on the player so that each replacement player built in playFile or
     * playFiles gets the same listeners.
     */
    private val audioListeners = mutableListOf<AudioPlayer.AudioListener>()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    fun getCurrentPosition(): Long = audioPlayer?.getCurrentPosition() ?: 0L

    fun getDuration(): Long = audioPlayer?.getDuration() ?: 0L

    fun getPlaySpeed(): Float = audioPlayer?.getPlaySpeed() ?: 1f

    fun getSourcePaths(): List<String>? = sourcePaths

    fun getState(): AudioPlayer.State = audioPlayer?.getState() ?: AudioPlayer.State.STOPPED

    fun isPlaying(): Boolean = audioPlayer?.isPlaying() ?: false

    fun pause() {
        audioPlayer?.pause()
    }

    fun play(path: String) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        playFile(requireContext(), path)
    }

    fun playFiles(context: Context, sources: List<String>) {
        // The speed is read before stop so the new player keeps it; with no current player it
        // starts at 1x.
        val speed = audioPlayer?.getPlaySpeed() ?: 1f
        audioPlayer?.stop()
        audioPlayer = AudioPlayer().apply {
            setPlaySpeed(speed)
            audioListeners.forEach { addAudioListener(it) }
            play(context, sources)
        }
        sourcePaths = sources
    }

    fun playFile(context: Context, source: String) {
        val speed = audioPlayer?.getPlaySpeed() ?: 1f
        audioPlayer?.stop()
        audioPlayer = AudioPlayer().apply {
            setPlaySpeed(speed)
            audioListeners.forEach { addAudioListener(it) }
            play(context, source)
        }
        sourcePaths = listOf(source)
    }

    fun stop() {
        audioPlayer?.stop()
    }

    fun addListener(listener: AudioPlayer.AudioListener) {
        audioListeners.add(listener)
        audioPlayer?.addAudioListener(listener)
    }

    fun removeListener(listener: AudioPlayer.AudioListener) {
        audioListeners.remove(listener)
        audioPlayer?.removeAudioListener(listener)
    }

    fun resume(visibleDelay: Long) {
        audioPlayer?.resume(visibleDelay)
    }

    fun rewind() {
        audioPlayer?.rewind(REWIND_MS)
    }

    fun seekTo(millis: Long) {
        audioPlayer?.seekTo(millis)
    }

    /**
     * With no current player the speed is not stored anywhere, so the next playFile starts at 1x.
     */
    fun setPlaySpeed(speed: Float) {
        audioPlayer?.setPlaySpeed(speed)
    }

    @Subscribe
    fun onVideoResume(event: SourceCodes.VideoResumed) {
        if (isPlaying()) pause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main) {
            delay(180)
            activityAlive = false
        }

        EventBus.register(this)
    }

    override fun onPause() {
        super.onPause()
        // True only when the activity pauses without finishing; the coroutine launched in onResume
        // sets it back to false after 180 ms.
        activityAlive = !requireActivity().isFinishing
        EventBus.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.setPlaySpeed(1f)
        audioPlayer?.stop()
        audioPlayer = null
        // Clearing the singleton makes the next getInstance call build a new fragment.
        instance = null
    }

    companion object {
        const val TAG = "AudioFragment"
        const val REWIND_MS = 5000L

        @Volatile
        private var instance: AudioFragment? = null
        private var activityAlive: Boolean = false

        fun getInstance(): AudioFragment {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from creating two
            // fragments.
            return instance ?: synchronized(this) {
                instance ?: AudioFragment().also {
                    instance = it
                }
            }
        }

        fun isActivityAlive(): Boolean = activityAlive
    }
}
