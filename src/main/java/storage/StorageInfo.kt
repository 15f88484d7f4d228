package storage

import android.content.Context
import android.os.Environment

/**
 * The shared storage root, base of the paths kept under storage 1 (StoragePaths.STORAGE_ROOT).
 */
object StorageInfo {
    @JvmStatic
    fun getRootDir(context: Context): String = Environment.getExternalStorageDirectory().absolutePath + "/"
}
