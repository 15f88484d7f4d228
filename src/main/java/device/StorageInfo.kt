/*
 * getInternalFreeSpace and freeSpace report the available bytes on the data partition through
 * StatFs. getFreeSpace reports the usable bytes in the app's external files folder, falling back
 * to the external storage root without a context or when that folder is unavailable. getRootDir
 * gives that root with a trailing slash.
 */
package device

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Free bytes on the storage a book is written to. Storage 0 (the app's own files) lives on the
 * internal data partition (StatFs: the blocks this app may still write); storage 1 is the shared
 * external storage. File.usableSpace counts only what this app may still write.
 */
object StorageInfo {
  @JvmStatic
  fun getInternalFreeSpace(): Long = StatFs(Environment.getDataDirectory().path).availableBytes

  @JvmStatic
  fun getFreeSpace(context: Context?): Long {
    val dir: File = context?.getExternalFilesDir(null) ?: Environment.getExternalStorageDirectory()
    return dir.usableSpace
  }

  /**
   * Free bytes where downloads go (storage 0).
   */
  @JvmStatic
  fun freeSpace(): Long = getInternalFreeSpace()

  /**
   * The shared storage root, base of the paths kept under storage 1 (StoragePaths.STORAGE_ROOT).
   */
  @JvmStatic
  fun getRootDir(context: Context): String = Environment.getExternalStorageDirectory().absolutePath + "/"
}
