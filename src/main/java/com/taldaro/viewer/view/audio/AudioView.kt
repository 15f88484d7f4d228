/*
 * Inflates the audio panel and wires its buttons and seek bar to BaseAudioView's playback methods.
 * While attached it listens on the event bus: an audio link event marks it active and plays the
 * path, and a close event marks it inactive and stops playback. The player reports changes through
 * onAudioStateChanged, which swaps the play icon and starts or stops a ticker. Every 100 ms while
 * playing, the ticker moves the seek bar and sends playback back to A when the A-B loop is on and
 * the position is outside it. Detach removes the bus registration, the ticker and the player
 * listener.
 */
package com.taldaro.viewer.view.audio

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import com.fenvezo.wrapper.EventBus
import com.squareup.otto.Subscribe
import app.viewer.state.MediaStates
import com.taldaro.viewer.player.AudioPlayer
import oxford.learners.bookshelf.R
import java.util.Locale

/**
 * The audio panel of the viewer menu. An audio link plays its file here; closing the panel stops
 * the playback. It is active while the panel is open, so playback controls only react then.
 * Play/pause, 5-second rewind, speed 0.5–1.5 and A-B repeat: the repeat button marks A, then B
 * (the loop starts), then clears; while the loop is on, playback past B goes back to A.
 */
class AudioView(context: Context, attrs: AttributeSet?) : BaseAudioView(context, attrs), AudioPlayer.AudioListener {

    private val seekBarController: SeekBarController

    /**
     * Taken from the controller, so the repeat button's updates and tick's checks act on the same
     * loop state.
     */
    private val loopState: AbRepeat

    private val playButton: ImageButton
    private val seekBar: SeekBar
    private val speedText: TextView

    /** Follows the playback while it plays: moves the seek bar and keeps it inside the A-B loop. */
    private val ticker = object : Runnable {
        override fun run() {
            tick()
            // Reposts only while playing, so the ticker stops itself once playback pauses or ends.
            if (isPlaying()) postDelayed(this, TICK_MS)
        }
    }

    var isActive = false
        private set

    init {
        inflate(context, R.layout.audio_view_panel, this)
        seekBarController = SeekBarController(this)
        loopState = seekBarController.getController()
        playButton = findViewById(R.id.audio_play)
        seekBar = findViewById(R.id.seek_bar)
        speedText = findViewById(R.id.audio_speed)
        // Seek bar progress is in thousandths of the duration.
        seekBar.max = SEEK_MAX
        playButton.setOnClickListener { togglePlayback() }
        findViewById<ImageButton>(R.id.audio_rewind).setOnClickListener {
            rewindAudio()
            // Ticks once right away, so the bar moves even when paused and the ticker is not
            // running.
            tick()
        }
        findViewById<ImageButton>(R.id.repeat_button).setOnClickListener {
            // Hands the controller the current position and duration; the controller decides
            // whether the press marks A, marks B or clears the loop.
            seekBarController.update(getCurrentPosition(), getDuration())
        }
        findViewById<TextView>(R.id.audio_speed_down).setOnClickListener {
            decreaseSpeed()
            showSpeed()
        }
        findViewById<TextView>(R.id.audio_speed_up).setOnClickListener {
            increaseSpeed()
            showSpeed()
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration = getDuration()
                // Seeks only for user drags, so tick's own progress updates do not seek. An
                // unknown duration of 0 or less is ignored. Example: progress 500 of a 200000 ms
                // file seeks to 100000 ms.
                if (fromUser && duration > 0) seekAudio(progress * duration / SEEK_MAX)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        showSpeed()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        // Drops the queued ticker, so it does not keep running after the panel leaves the window.
        removeCallbacks(ticker)
        removeAudioListener(this)
        super.onDetachedFromWindow()
    }

    override fun getLoopState(): AbRepeat = loopState

    /**
     * This panel has no script, so it always reports none and closed.
     */
    override fun getScriptState(): ScriptState = ScriptState(null, false)

    override fun applySpeed(speed: Float) {
        setAudioSpeed(speed)
        showSpeed()
    }

    override fun playAudio(path: String) {
        // Clears any A-B loop of the previous file before the new one plays.
        seekBarController.reset()
        super.playAudio(path)
        // The proxy makes a new player for each file, so the panel listens to that one.
        addAudioListener(this)
    }

    override fun stopAudio() {
        // Stops ticking before the player stops, so tick never reads a stopped player.
        removeCallbacks(ticker)
        super.stopAudio()
        seekBarController.reset()
    }

    override fun onAudioStateChanged(state: AudioPlayer.State) {
        playButton.setImageResource(
            if (state == AudioPlayer.State.PLAYING) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        // Removing the ticker first keeps at most one queued, so repeated PLAYING reports do not
        // speed up the ticks.
        removeCallbacks(ticker)
        if (state == AudioPlayer.State.PLAYING) post(ticker)
    }

    private fun togglePlayback() {
        when {
            isPlaying() -> pauseAudio()
            // A paused file resumes. Anything else plays the source again, or does nothing when
            // getSource returns null.
            getAudioState() == AudioPlayer.State.PAUSED -> resumeAudio(0)
            else -> getSource()?.let { playAudio(it) }
        }
    }

    private fun tick() {
        var position = getCurrentPosition()
        // Example with a loop from 10000 to 20000: at 20100, playback jumps to 10000 and the bar
        // shows 10000.
        if (loopState.isActive() && loopState.isOutsideRange(position)) {
            seekAudio(loopState.start)
            position = loopState.start
        }
        val duration = getDuration()
        // Skipped while the user presses the bar, so it does not jump under the finger. Example:
        // 30000 of 120000 ms gives progress 250.
        if (duration > 0 && !seekBar.isPressed) seekBar.progress = (position * SEEK_MAX / duration).toInt()
    }

    private fun showSpeed() {
        // Locale.US keeps a dot as the decimal mark whatever the device locale, for example 1.5
        // rather than 1,5.
        speedText.text = String.format(Locale.US, context.getString(R.string.audio_speed_format), getDisplayedAudioSpeed())
    }

    @Subscribe
    override fun onAudioLinkClicked(event: MediaStates.MediaSourceSnapshot) {
        // Marked active before playing, so playback controls react from the first state change.
        isActive = true
        playAudio(event.path)
    }

    @Subscribe
    override fun onAudioViewClose(event: MediaStates.EmptyPlaybackState) {
        // Marked inactive before stopping, so controls stop reacting while playback winds down.
        isActive = false
        stopAudio()
    }

    companion object {
        private const val TICK_MS = 100L
        private const val SEEK_MAX = 1000
    }
}
