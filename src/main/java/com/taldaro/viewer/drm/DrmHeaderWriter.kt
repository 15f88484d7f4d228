/*
 * Decides which unpacked files get a page-image header, writes it, and resumes partial downloads
 * without counting it. All sizes come from DrmFileTypes.blockSize at call time.
 */
package com.taldaro.viewer.drm

import java.io.File
import java.io.OutputStream
import java.io.RandomAccessFile
import java.util.Locale

/**
 * The header in front of page images. The unpacker writes it before a plain page image (a PNG or
 * JPEG under img/), because the viewer skips DrmFileTypes.blockSize bytes of every img/ file.
 * Files under img/ with other names (such as .img) are taken to carry their header already.
 */
object DrmHeaderWriter {
  private const val PAGE_IMAGE_DIR = "img"
  private val PAGE_IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg")

  @JvmStatic
  fun isImagePath(path: String): Boolean {
    // Only the direct parent counts: book/img/p1.PNG matches after lowercasing, img/sub/p1.png
    // does not, and a bare p1.png has no parent and fails.
    val file = File(path)
    return file.parentFile?.name == PAGE_IMAGE_DIR &&
      file.extension.lowercase(Locale.US) in PAGE_IMAGE_EXTENSIONS
  }

  @JvmStatic
  fun writeHeader(out: OutputStream) {
    out.write(ByteArray(DrmFileTypes.blockSize))
  }

  /**
   * Positions a partly downloaded file at its end, so new bytes are appended, and returns the
   * offset to request from the server. When the local file has a header that the remote one lacks
   * (hasHeader), the header's bytes are not counted.
   */
  @JvmStatic
  fun seekPastHeader(file: RandomAccessFile, length: Long, hasHeader: Boolean): Long {
    file.seek(length)
    val header = DrmFileTypes.blockSize.toLong()
    // With blockSize 10, a 1010-byte local file with a header resumes at remote offset 1000; a
    // 6-byte one, shorter than the header, returns 6.
    return if (hasHeader && length >= header) length - header else length
  }
}
