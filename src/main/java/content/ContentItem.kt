package content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One card of the content popup (onboarding, what's new): sent as the "contents" extra. */
@Parcelize
data class ContentItem(
    val tag: String?,
    val header: String,
    val body: String,
    val imgSrc: String,
    val imgAlt: String?,
) : Parcelable
