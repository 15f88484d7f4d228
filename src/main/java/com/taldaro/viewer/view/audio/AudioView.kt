package com.taldaro.viewer.view.audio

import android.content.Context
import android.util.AttributeSet
import com.fenvezo.wrapper.EventBus
import com.squareup.otto.Subscribe
import app.viewer.state.MediaStates

/**
 * The audio panel of the viewer menu. An audio link plays its file here; closing the panel stops
 * the playback. It is active while the panel is open, so playback controls only react then.
 */
class AudioView(context: Context, attrs: AttributeSet?) : BaseAudioView(context, attrs) {

    private val loopState = AbRepeat()

    var isActive = false
        private set

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    override fun getLoopState(): AbRepeat = loopState

    override fun getScriptState(): ScriptState = ScriptState(null, false)

    override fun applySpeed(speed: Float) {
        setAudioSpeed(speed)
    }

    @Subscribe
    override fun onAudioLinkClicked(event: MediaStates.MediaSourceSnapshot) {
        isActive = true
        playAudio(event.path)
    }

    @Subscribe
    override fun onAudioViewClose(event: MediaStates.EmptyPlaybackState) {
        isActive = false
        stopAudio()
    }
}
