/*
 * Base for audio control views that share one PersistenceAudioProxy and drive playback through it,
 * posting AudioStarted or AudioPaused on the EventBus when playback starts, resumes or pauses.
 * Speed is held as an index into SPEEDS. The increase, decrease, reset and set methods move that
 * index, then updateSpeed pushes the matching value to the proxy. Saved state holds the active and
 * visible flags and the layout mode. On restore the view re-registers the proxy with the current
 * activity, then either posts a RestoreAudioEvent for a view saved as visible or reapplies a saved
 * speed.
 */
package com.taldaro.viewer.view.audio

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.player.AudioPlayer
import com.squareup.otto.Subscribe
import app.viewer.state.MediaStates
import app.viewer.state.SourceCodes
import restore.RestoreAudioEvent

abstract class BaseAudioView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Re-fetched in onRestoreInstanceState; get returns the existing shared proxy whenever one
     * exists.
     */
    private var audioProxy: PersistenceAudioProxy = PersistenceAudioProxy.get(context)

    private var audioActive: Boolean = false
    private var visible: Boolean = false
    private var speedIndex = DEFAULT_SPEED_INDEX
    private var layoutMode = 2
    private var audioSpeed: Float = SPEEDS[DEFAULT_SPEED_INDEX]

    init {
        isSaveEnabled = true
        // The context must be an AppCompatActivity or the cast throws ClassCastException;
        // registering ties the proxy's EventBus registration to that activity's lifecycle.
        audioProxy.register(context as AppCompatActivity)
    }

    protected fun addAudioListener(audioListener: AudioPlayer.AudioListener) {
        // The proxy hands the listener only to the player it holds right now, so nothing is
        // attached while no player exists.
        audioProxy.addListener(audioListener)
    }

    fun deactivate() {
        audioActive = false
    }

    protected fun increaseSpeed() {
        // Stops at the last index, 1.5x, so further calls change nothing; decreaseSpeed likewise
        // stops at 0.5x.
        if (speedIndex + 1 < SPEEDS.size) {
            speedIndex++
            updateSpeed()
        }
    }

    fun hide() {
        super.setVisibility(GONE)
        visible = false
    }

    open fun getAudioSpeed() = audioSpeed

    fun getDisplayedAudioSpeed(): Float = SPEEDS[speedIndex]

    fun getAudioState() = audioProxy.getState()

    fun getCurrentPosition() = audioProxy.getCurrentPosition()

    fun getDuration() = audioProxy.getDuration()

    override fun getLayoutMode(): Int {
        return layoutMode
    }

    abstract fun getLoopState(): AbRepeat

    fun getPlaySpeed() = audioSpeed

    abstract fun getScriptState(): ScriptState

    fun getSource() = audioProxy.getSource()

    fun isDisplayed() = visible

    fun isPlaying() = audioProxy.isPlaying()

    abstract fun applySpeed(speed: Float)

    fun activate() {
        audioActive = true
    }

    protected open fun pauseAudio() {
        audioProxy.pause()
        EventBus.post(SourceCodes.AudioPaused())
    }

    protected open fun playAudio(path: String) {
        audioProxy.play(path)
        EventBus.post(SourceCodes.AudioStarted())
    }

    protected fun removeAudioListener(audioListener: AudioPlayer.AudioListener) {
        audioProxy.removeListener(audioListener)
    }

    protected open fun resumeAudio(visibleDelay: Long) {
        audioProxy.resume(visibleDelay)
        EventBus.post(SourceCodes.AudioStarted())
    }

    protected fun rewindAudio() {
        audioProxy.rewind()
    }

    protected fun seekAudio(millis: Long) {
        audioProxy.seekTo(millis)
    }

    protected open fun stopAudio() {
        audioProxy.stop()
    }

    protected open fun updateSpeed() {
        audioSpeed = SPEEDS[speedIndex]
        // setPlaySpeed2 does nothing without a player, but audioSpeed still keeps the new value.
        audioProxy.setPlaySpeed2(audioSpeed)
    }

    protected fun resetSpeed() {
        speedIndex = DEFAULT_SPEED_INDEX
        updateSpeed()
    }

    open fun show() {
        super.setVisibility(VISIBLE)
        visible = true
    }

    protected fun decreaseSpeed() {
        if (speedIndex > 0) {
            speedIndex--
            updateSpeed()
        }
    }

    @Subscribe
    abstract fun onAudioLinkClicked(event: MediaStates.MediaSourceSnapshot)

    @Subscribe
    abstract fun onAudioViewClose(event: MediaStates.EmptyPlaybackState)

    override fun onRestoreInstanceState(state: Parcelable) {
        audioProxy = PersistenceAudioProxy.get(context)
        audioProxy.register(context as AppCompatActivity)

        if (state is AudioSavedState) {
            val savedState = state

            super.onRestoreInstanceState(savedState.superState)

            // Mirrors onSaveInstanceState, which writes visible into looping and audioActive into
            // muted.
            visible = savedState.looping
            audioActive = savedState.muted

            if (savedState.looping) {
                // Deferred with post so the event is sent from the message queue after this
                // restore pass returns.
                post({ postRestoreEvent(state) })
            } else if (savedState.volume != 1f) {
                // Reached only when the view was saved as hidden and the saved volume field is not
                // 1.
                setAudioSpeed(savedState.volume)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun postRestoreEvent(state: Parcelable) {
        try {
            EventBus.post(RestoreAudioEvent(state as AudioSavedState))
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        val savedState = AudioSavedState(state, audioProxy, getLoopState(), getScriptState())
        savedState.muted = audioActive
        savedState.looping = visible
        savedState.mode = layoutMode

        return savedState
    }

    open fun setAudioSpeed(speed: Float) {
        // Uses exact float equality: 1.2 matches index 7, while 1.25 matches nothing, so
        // speedIndex stays and updateSpeed reapplies the current speed.
        for (i in SPEEDS.indices) {
            if (SPEEDS[i] == speed) {
                speedIndex = i
                break
            }
        }
        updateSpeed()
    }

    override fun setLayoutMode(mode: Int) {
        layoutMode = mode
        // In layout mode 1 the proxy's current speed is applied to this view
        if (mode == 1 && audioProxy.getPlaySpeed() != 1.0f) {
            setAudioSpeed(audioProxy.getPlaySpeed())
        }
    }

    companion object {
        /**
         * Eleven steps of 0.1 from 0.5 to 1.5; DEFAULT_SPEED_INDEX 5 points at 1x.
         */
        private val SPEEDS = floatArrayOf(0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f)
        private const val DEFAULT_SPEED_INDEX = 5
    }
}
