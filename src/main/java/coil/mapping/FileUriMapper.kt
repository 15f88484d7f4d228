package coil.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.map.Mapper
import java.io.File

/**
 * Maps a [Uri] to a [File] if the [Uri] points to a local source and has an absolute path.
 */
class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        // Returning null means this mapper does not handle the Uri.
        if (!data.isLocalFile) return null
        return if (data.scheme == ContentResolver.SCHEME_FILE) {
            data.path?.let { File(it) }
        } else {
            // Without a scheme, the whole Uri string is taken as the absolute path.
            File(data.toString())
        }
    }

    private val Uri.isLocalFile: Boolean
        get() {
            if (scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset") return false

            val scheme = scheme
            // A missing scheme is allowed, but any scheme other than file is rejected.
            if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return false

            // Verify that the file is absolute.
            val path = path
            return path.orEmpty().startsWith('/') && pathSegments.firstOrNull() != null
        }
}
