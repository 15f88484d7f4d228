/*
 * Groups permission request codes, permission name constants and a grant check in one object.
 * hasPermission returns true only when ContextCompat reports PERMISSION_GRANTED for the given
 * name. The deprecated functions have empty bodies and exist only to carry messages pointing at
 * the Manifest constants.
 */
package app.system

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

object PermissionUtils {

    const val REQUEST_CODE_100 = 100
    const val REQUEST_CODE_200 = 200
    const val REQUEST_CODE_300 = 300
    const val REQUEST_CODE_400 = 400
    const val REQUEST_CODE_500 = 500
    const val REQUEST_CODE_600 = 600

    @JvmField val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
    @JvmField val WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    @JvmField val READ_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
    @JvmField val CAMERA_PERMISSION = Manifest.permission.CAMERA

    /**
     * READ_MEDIA_IMAGES exists only from API 33 (TIRAMISU); the annotation makes lint flag any use
     * on older levels, where this permission is not defined.
     */
    @RequiresApi(TIRAMISU)
    @JvmField val READ_MEDIA_IMAGES_PERMISSION = Manifest.permission.READ_MEDIA_IMAGES

    @JvmStatic fun hasPermission(
        context: Context, permission: String
    ) = ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED

    @Deprecated("Use Manifest.permission.CAMERA")
    @JvmStatic fun deprecatedCameraPermission() {}

    @Deprecated("Use Manifest.permission.READ_EXTERNAL_STORAGE")
    @JvmStatic fun deprecatedReadStoragePermission() {}

    @Deprecated("Use Manifest.permission.RECORD_AUDIO")
    @JvmStatic fun deprecatedRecordAudioPermission() {}

    @Deprecated("Use Manifest.permission.WRITE_EXTERNAL_STORAGE")
    @JvmStatic fun deprecatedWriteStoragePermission() {}

}
