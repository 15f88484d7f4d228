/*
 * Stores the viewer's blurring flag in the viewer_blur SharedPreferences under isBlurring. Until
 * it is set, reads fall back to the default_blurring resource. BlurState is a mutable holder for
 * such a flag.
 */
package com.taldaro.viewer.blind

import android.content.Context
import oxford.learners.bookshelf.R

object BlindModeSettings {

    class BlurState(@JvmField var blurring: Boolean)

    @JvmStatic
    fun isBlurring(context: Context): Boolean {
        return context.getSharedPreferences("viewer_blur", Context.MODE_PRIVATE)
            .getBoolean("isBlurring", context.resources.getBoolean(R.bool.default_blurring))
    }

    @JvmStatic
    fun setBlurring(context: Context, blurring: Boolean) {
        val editor = context.getSharedPreferences("viewer_blur", Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean("isBlurring", blurring)
        // apply writes in the background, while the in-memory value is visible to isBlurring at
        // once.
        editor.apply()
    }
}
