/*
 * Both methods return at once without touching the file, so a video's bytes on disk are exactly
 * what unpacking wrote.
 */
package com.taldaro.viewer.drm

import android.content.Context

/**
 * Video protection, applied on unpack when R.bool.enable_video_drm is set and undone before
 * playback. The protection scheme is not part of this code base; with the flag off (as it is in
 * this build) neither call is reached from the unpacker, and both leave the file as it is.
 */
object VideoDrm {
  @JvmStatic
  fun protectVideo(context: Context, path: String) {
  }

  @JvmStatic
  fun restoreVideo(context: Context, path: String) {
  }
}
