package com.taldaro.viewer.view.audio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The audio panel of the viewer menu. It is active while the panel is open, so playback controls
 * only react then.
 */
class AudioView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var isActive = false
        private set

    fun activate() {
        isActive = true
        isEnabled = true
    }

    fun deactivate() {
        isActive = false
        isEnabled = false
    }
}
