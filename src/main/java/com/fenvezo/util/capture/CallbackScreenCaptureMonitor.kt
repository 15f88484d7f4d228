/*
 * Reports screen captures of one activity through the platform screen capture callback, which
 * needs Android 14. startListening stores the caller's function and registers the callback on the
 * activity's main executor. Each callback then forwards to the stored function until stopListening
 * clears it and unregisters.
 */
package com.fenvezo.util.capture

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

class CallbackScreenCaptureMonitor(private val activity: Activity) :
    ScreenCaptureStrategy {

    private var listener: (() -> Unit)? = null

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private val callback = Activity.ScreenCaptureCallback {
        notifyListener()
    }

    private fun notifyListener() {
        listener?.invoke()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun stopListening() {
        listener = null
        activity.unregisterScreenCaptureCallback(callback)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun startListening(onScreenCaptureListener: () -> Unit) {
        listener = onScreenCaptureListener
        activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
    }

}
