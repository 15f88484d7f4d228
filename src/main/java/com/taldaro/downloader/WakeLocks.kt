/*
 * Holds one partial CPU wake lock and one high-performance Wi-Fi lock for a download. Downloader
 * acquires both in onStart and releases both in onFinished. Each acquire stores a newly created
 * lock in its field.
 */
package com.taldaro.downloader

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager

class WakeLocks {
  companion object {
    private const val WAKE_LOCK_TAG = ":SpindleWakeLock"
    private const val WIFI_LOCK_TAG = ":SpindleWifiLock"
  }

  private var wakeLock: PowerManager.WakeLock? = null
  private var wifiLock: WifiManager.WifiLock? = null

  fun acquireWakeLock(context: Context) {
    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @Suppress("DEPRECATION")
    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)

    // Timed acquire: the lock is released automatically after five minutes
    wakeLock!!.acquire(1000 * 60 * 5L)
  }

  /**
   * A RuntimeException from creating or acquiring the lock is only printed, so wifiLock may stay
   * null or unacquired.
   */
  fun acquireWifiLock(context: Context) {
    // must use the application's context for wifi manager
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    try {
      @Suppress("DEPRECATION")
      wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, WIFI_LOCK_TAG)
      wifiLock!!.acquire()
    } catch (e: RuntimeException) {
      e.printStackTrace()
    }
  }

  /**
   * Calling release before acquire throws a NullPointerException at the !!. Like any other
   * RuntimeException from release, it is caught and printed.
   */
  fun releaseWakeLock() {
    try {
      wakeLock!!.release()
    } catch (e: RuntimeException) {
      e.printStackTrace()
    }
  }

  fun releaseWifiLock() {
    try {
      wifiLock!!.release()
    } catch (e: RuntimeException) {
      e.printStackTrace()
    }
  }
}
