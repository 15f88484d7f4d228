/*
 * Detects screenshots on older Android versions by watching the external images media store and
 * checking whether the changed row's display name contains "screenshot". startListening registers
 * a content observer on the main looper, and stopListening unregisters it. A matching change calls
 * the stored function at most once per debounce interval.
 */
package com.fenvezo.util.capture

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.ContextCompat

class LegacyScreenCaptureMonitor(private val activity: Activity) :
    ScreenCaptureStrategy {

    companion object {
        /**
         * Minimum gap in milliseconds between two notifications, so a second match 800 ms after
         * the last one is dropped.
         */
        private const val DEBOUNCE_INTERVAL_MS = 1200L
    }

    private var listener: (() -> Unit)? = null
    private var lastTriggerTime: Long = 0

    /**
     * Created on first use and then reused, so start and stop register and unregister the same
     * observer.
     */
    private val observer: MediaStoreObserver by lazy {
        MediaStoreObserver(activity.contentResolver, Handler(Looper.getMainLooper()))
    }

    override fun stopListening() {
        listener = null
        activity.contentResolver.unregisterContentObserver(observer)
    }

    override fun startListening(onScreenCaptureListener: () -> Unit) {
        // On Android 9 and lower, reading the rows needs READ_EXTERNAL_STORAGE; without it,
        // nothing is stored or registered.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        listener = onScreenCaptureListener
        // notifyForDescendants is true, so changes to single image rows under the collection URI
        // also arrive.
        activity.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    inner class MediaStoreObserver(private val resolver: ContentResolver, handler: Handler) :
        ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // A null uri turns into the text "null" and fails this check, so the uri!! below only
            // runs on a non-null uri.
            if (uri.toString().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                val cursor = resolver.query(uri!!, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)
                cursor.use {
                    if (it == null || !it.moveToFirst()) return
                    val name = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) ?: return
                    if (!name.contains("screenshot", ignoreCase = true)) return
                    // Ignore changes that arrive within the debounce interval of the last notification
                    if (lastTriggerTime + DEBOUNCE_INTERVAL_MS > System.currentTimeMillis()) {
                        return
                    }
                    lastTriggerTime = System.currentTimeMillis()
                    listener?.invoke()
                }
            }
        }
    }
}
