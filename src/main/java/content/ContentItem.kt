package content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One card of the onboarding / what's-new slider: an optional tag, HTML header and body, and an
 * image given by URL or by a path under the app assets, with its alternative text.
 */
@Parcelize
data class ContentItem(
    val tag: String?,
    val header: String,
    val body: String,
    val imgSrc: String,
    val imgAlt: String?,
) : Parcelable
