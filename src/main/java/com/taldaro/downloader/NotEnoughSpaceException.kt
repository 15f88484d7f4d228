/*
 * Exception whose message reports the book id, required download size and free space.
 */
package com.taldaro.downloader

class NotEnoughSpaceException(private val bid: String, private val requiredSize: Long, private val freeSpace: Long)  : Exception() {
  override val message: String
    get() = "[Download Fail Not Enough Space] $bid [DownloadSize] $requiredSize [FreeSpace] $freeSpace"
}
