/*
 * Wraps an ad selection identifier string and compares and hashes instances only by that string.
 */
package ads

/** Represents the identifier of an ad selection. */
class AdSelectionIdentifier(val identifier: String) {
    override fun equals(other: Any?): Boolean {
        return other === this || other is AdSelectionIdentifier && identifier == other.identifier
    }
    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        // Returns the raw identifier with no prefix or label.
        return identifier
    }
}
