/*
 * Maps a device identity to and from the sync scheme; only id is sent, and os is set to "Android"
 * when read back.
 */
package com.cyvenex.data.sync.model

data class Device(
  val os: String = "Android",
  val id: String
) {
  fun toDto(): com.cyvenex.middleware.sync.scheme.Device {
    return com.cyvenex.middleware.sync.scheme.Device(
      id = id
    )
  }

  companion object {
    fun com.cyvenex.middleware.sync.scheme.Device.fromDto(): Device {
      return Device(
        os = "Android",
        id = id
      )
    }
  }
}
