package app.imagekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import android.content.res.Configuration

/** A [Keyer] for [Uri]s. */
class UriKeyer : Keyer<Uri> {
    override fun key(uri: Uri, options: Options): String {
        // Only resource Uris can resolve differently per configuration, so only they get a
        // configuration suffix.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource Uris are keyed together with the current configuration.
            "$uri-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Any other scheme, including none, is keyed by the plain Uri string.
            uri.toString()
        }
    }
}
