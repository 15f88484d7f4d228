package deeplink

import android.net.Uri

/**
 * Deeplink model data
 * @property scheme contains the scheme of url (eg, https, http, ...)
 * @property host contains the host path of url
 * @property data contains the path and query parameters of url (eg, &#47;news?id=120)
 */
data class Deeplink(val scheme: String, val host: String, val data: Uri)
