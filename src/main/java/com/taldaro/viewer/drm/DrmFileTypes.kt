/*
 * blockSize is a mutable static shared by the header writer and the readers that skip it;
 * extensionFor returns its input unchanged.
 */
package com.taldaro.viewer.drm

/**
 * Names and header size of the files of an unpacked book. Files keep the names they had in the
 * book's zip, so a book-relative or absolute path maps to itself. Page images (img/) start with a
 * header of blockSize bytes that readers skip.
 */
object DrmFileTypes {
  @JvmStatic
  var blockSize: Int = 10

  @JvmStatic
  fun extensionFor(path: String): String = path
}
