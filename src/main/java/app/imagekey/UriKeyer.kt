package app.imagekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.i_2

/** A [Keyer] for [Uri]s. */
class UriKeyer : Keyer<Uri> {
    override fun key(uri: Uri, options: Options): String {
        // Only resource Uris can resolve differently per configuration, so only they get a
        // configuration suffix.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource Uris are keyed together with the current configuration.
            "$uri-${i_2.s(options.g().resources.configuration)}"
        } else {
            // Any other scheme, including none, is keyed by the plain Uri string.
            uri.toString()
        }
    }
}
