/*
 * Defines the integer download states that Downloader stores on the book entity and in the
 * database, plus helpers that turn a state or a set of flags into display text. The helpers keep
 * no state: the Context-taking ones pick a string resource by a fixed precedence of flags, and the
 * two state mappers return fixed English labels, falling back to an empty string.
 */
package com.taldaro.downloader

import android.content.Context
import com.fenvezo.R

class DownloadStatus {
  companion object {
    /**
     * Each value is written as-is to the book row by Downloader.setStatus, so the number matters,
     * not its position in this list.
     */
    const val STATUS_NONE = 0
    const val STATUS_READY = 7
    const val STATUS_CANCELLED = 8
    const val STATUS_PREPARING = 11
    const val STATUS_RETRYING = 12
    const val STATUS_REQUESTED = 1
    const val STATUS_WAITING = 2
    const val STATUS_DOWNLOADING = 3
    const val STATUS_UNPACKING = 9
    const val STATUS_COMPLETE = 4
    const val STATUS_FAILED = 5
    const val STATUS_STOPPED = 6
    const val STATUS_EXTRACTED = 10
    fun getToggleLabel(context: Context, isDownloading: Boolean): String {
      return if (isDownloading) context.getString(R.string.status_active) else context.getString(R.string.status_inactive)
    }

    /**
     * The first true flag wins: downloading, then extracting, then the given message, then the
     * default string; with both flags true the in-progress text still wins.
     */
    fun getStatusMessage(context: Context, isDownloading: Boolean, isExtracting: Boolean, baseMessage: String?): String {
      var baseMessage = baseMessage
      baseMessage = if (isDownloading) {
        context.getString(R.string.status_in_progress)
      } else if (isExtracting) {
        context.getString(R.string.status_processing)
      } else if (baseMessage == null) {
        context.getString(R.string.status_default)
      } else {
        baseMessage
      }
      return baseMessage
    }

    /**
     * Precedence with one more flag: downloading, then failed, then extracting, then the given
     * message, or the default string when it is null.
     */
    fun getDetailMessage(context: Context, isDownloading: Boolean, isFailed: Boolean, isExtracting: Boolean, baseMessage: String?): String {
      var baseMessage = baseMessage
      baseMessage = if (isDownloading) {
        context.getString(R.string.status_active)
      } else if (isFailed) {
        context.getString(R.string.status_in_progress)
      } else if (isExtracting) {
        context.getString(R.string.status_processing)
      } else if (baseMessage == null) {
        context.getString(R.string.status_default)
      } else {
        baseMessage
      }
      return baseMessage
    }

    /**
     * States without a branch (NONE, CANCELLED, PREPARING, RETRYING, EXTRACTED) return an empty
     * string.
     */
    @JvmStatic
    fun getStatusText(status: Int): String {
      return when (status) {
        STATUS_READY -> "Download"
        STATUS_REQUESTED -> "Status: Requested"
        STATUS_WAITING -> "Download : Waiting"
        STATUS_DOWNLOADING -> "Downloading"
        STATUS_UNPACKING -> "Unpacking"
        STATUS_COMPLETE -> "Download : Complete"
        STATUS_FAILED -> "Download : Failed"
        STATUS_STOPPED -> "Download : Stopped"
        else -> ""
      }
    }
  }

  /**
   * REQUESTED and READY both read "Download", and unmapped states give an empty string.
   */
  fun describeStatus(status: Int): String {
    return when (status) {
      STATUS_REQUESTED, STATUS_READY -> {
        "Download"
      }

      STATUS_WAITING -> {
        "Waiting"
      }

      STATUS_DOWNLOADING -> {
        "Downloading"
      }

      STATUS_COMPLETE -> {
        "Complete"
      }

      STATUS_FAILED -> {
        "Failed"
      }

      STATUS_STOPPED -> {
        "Stopped"
      }

      STATUS_UNPACKING -> {
        "Unpacking"
      }

      else -> {
        ""
      }
    }
  }
}
