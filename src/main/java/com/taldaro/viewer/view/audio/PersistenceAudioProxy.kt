/*
 * Owns one AudioPlayer shared by all audio views through the get singleton, and rebuilds it on
 * each play call while keeping the previous speed. It observes the lifecycle of each registered
 * activity. On resume it joins the EventBus so a VideoResumed event pauses playback, and on pause
 * it leaves the bus. When a finishing activity is destroyed, it resets and drops the player. Other
 * calls forward to the player and return idle defaults when there is none.
 */
package com.taldaro.viewer.view.audio

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.player.AudioPlayer
import com.squareup.otto.Subscribe
import app.viewer.state.SourceCodes
import java.lang.ref.WeakReference

class PersistenceAudioProxy(context: Context) : LifecycleEventObserver {

    /**
     * Holds the application context weakly, so play does nothing once that context has been
     * collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context.applicationContext)

    private var player: AudioPlayer? = null
    private var source: String? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> EventBus.register(this)
            Lifecycle.Event.ON_PAUSE -> EventBus.unregister(this)
            Lifecycle.Event.ON_DESTROY -> {
                // Here source is the LifecycleOwner parameter, which shadows the source field.
                if (source is Activity && source.isFinishing) {
                    player?.setPlaySpeed(1f)
                    player?.stop()
                    player = null
                }
                // The observer is removed on every destroy, so a recreated activity must call
                // register again.
                source.lifecycle.removeObserver(this)
            }
            else -> return
        }
    }

    private fun startPlayer(context: Context, source: String) {
        // Read before stop so the new player inherits the speed; with no player it is 1x.
        val speed = getPlaySpeed()
        player?.stop()

        player = AudioPlayer().apply {
            setPlaySpeed(speed)
        }
        player?.play(context, source)

        this.source = source
    }

    fun addListener(listener: AudioPlayer.AudioListener) {
        player?.addAudioListener(listener)
    }

    fun getCurrentPosition() = player?.getCurrentPosition() ?: 0L

    fun getDuration() = player?.getDuration() ?: 0L

    fun getPlaySpeed() = player?.getPlaySpeed() ?: 1f

    fun getSource() = source

    fun getState() = player?.getState() ?: AudioPlayer.State.STOPPED

    @Subscribe
    fun onVideoResume(event: SourceCodes.VideoResumed) {
        if (isPlaying()) pause()
    }

    fun isPlaying() = player?.isPlaying() ?: false

    fun pause() {
        player?.pause()
    }

    fun play(path: String) {
        contextRef.get()?.let { context ->
            startPlayer(context, path)
        }
    }

    fun removeListener(listener: AudioPlayer.AudioListener) {
        player?.removeAudioListener(listener)
    }

    fun resume(visibleDelay: Long) {
        player?.resume(visibleDelay)
    }

    fun rewind() {
        player?.rewind(REWIND_DELAY_MS.toLong())
    }

    fun seekTo(millis: Long) {
        player?.seekTo(millis)
    }

    fun register(activity: AppCompatActivity) {
        activity.run {
            // Removing first keeps the proxy from observing the same activity twice when register
            // is called again, as onRestoreInstanceState does.
            lifecycle.removeObserver(this@PersistenceAudioProxy)
            lifecycle.addObserver(this@PersistenceAudioProxy)
        }
    }

    fun setPlaySpeed2(speed: Float) {
        player?.setPlaySpeed(speed)
    }

    fun stop() {
        player?.stop()
    }

    companion object {
        const val REWIND_DELAY_MS = 5000

        /**
         * Single shared instance of PersistenceAudioProxy, created on first use.
         */
        private var instance: PersistenceAudioProxy? = null

        fun get(context: Context): PersistenceAudioProxy {
            // Not synchronized; the first caller's context creates the instance, and only its
            // application context is kept.
            if (instance == null) {
                instance = PersistenceAudioProxy(context)
            }

            return instance!!
        }
    }
}
