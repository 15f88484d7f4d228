package ads

import android.net.Uri

/**
 * Represents an advertisement.
 *
 * @param renderUri URI of the ad
 * @param metadata  Additional metadata associated with the ad
 */
class AdData(
    val renderUri: Uri,
    val metadata: String) {
    /**
     * Equality is by value: two ads match when both renderUri and metadata are equal, matching the
     * fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        return ((this === other)
            || (other is AdData)
            && renderUri == other.renderUri
            && metadata == other.metadata)
    }
    /**
     * Combines both fields with the usual 31 multiplier so equal ads always share a hash.
     */
    override fun hashCode(): Int {
        var hash = renderUri.hashCode()
        hash = 31 * hash + metadata.hashCode()
        return hash
    }
    override fun toString(): String {
        return StringBuilder()
            .append("AdData: ")
            .append("renderUri=")
            .append(renderUri)
            .append(", metadata='")
            .append(metadata)
            .append('\'')
            .toString()
    }
}
