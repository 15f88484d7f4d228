package coil.mapping

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

/** Maps a [String] to a [Uri]. */
class StringMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        // Uri.parse does not validate, so malformed strings still map without throwing.
        return Uri.parse(data)
    }
}
