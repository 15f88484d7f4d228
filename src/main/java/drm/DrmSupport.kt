/*
 * Classifies the active network from its capabilities: Wi-Fi or Ethernet counts as WIFI, cellular
 * as MOBILE, any other network with internet capability as WIFI, and anything else as NONE. When
 * the capabilities are null, it falls back to the deprecated NetworkInfo, where a missing or
 * disconnected network is NONE and any connected non-mobile type is WIFI. Every other function
 * reduces to whether the type is not NONE.
 */
package drm

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether online content (downloads, signed URLs, sync, web links) can be reached: every caller
 * uses it as a connectivity check. getNetworkType tells Wi-Fi from mobile data, which the
 * download gate asks the user to confirm.
 */
object DrmSupport {
  enum class NetworkType { WIFI, MOBILE, NONE }

  @JvmStatic
  fun getNetworkType(context: Context): NetworkType {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      ?: return NetworkType.NONE
    val caps = cm.getNetworkCapabilities(cm.activeNetwork)
    if (caps != null) {
      return when {
        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports reads
        // as WIFI.
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
          caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.WIFI
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkType.WIFI
        else -> NetworkType.NONE
      }
    }
    // Without capabilities, fall back to the legacy network info.
    @Suppress("DEPRECATION")
    val info = cm.activeNetworkInfo
    @Suppress("DEPRECATION")
    return when {
      info == null || !info.isConnected -> NetworkType.NONE
      info.type == ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
      else -> NetworkType.WIFI
    }
  }

  @JvmStatic
  fun isOnline(context: Context): Boolean = getNetworkType(context) != NetworkType.NONE

  @JvmStatic
  fun isSupported(context: Context): Boolean = isOnline(context)

  @JvmStatic
  fun isEnabled(context: Context): Boolean = isOnline(context)

  @JvmStatic
  fun isAvailable(context: Context): Boolean = isOnline(context)

  /**
   * Sync with the server is skipped when it cannot be reached.
   */
  @JvmStatic
  fun shouldSkipSync(context: Context): Boolean = !isOnline(context)
}
