package com.fenvezo.util.capture

import android.app.Activity
import android.os.Build

/**
 * Chooses one capture strategy at construction and forwards start and stop to it, so callers never
 * branch on the platform version themselves.
 */
class ScreenCaptureMonitor(activity: Activity) {

    // Android 14+ offers a dedicated screenshot callback; older versions watch the media store instead
    private val strategy: ScreenCaptureStrategy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        CallbackScreenCaptureMonitor(activity)
    } else {
        LegacyScreenCaptureMonitor(activity)
    }

    fun startListening(onScreenCaptureListener: () -> Unit) {
        strategy.startListening(onScreenCaptureListener)
    }

    fun stopListening() {
        strategy.stopListening()
    }
}
