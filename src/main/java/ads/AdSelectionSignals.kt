package ads

/**
 * Represents signals used in ad selection.
 *
 * @param signals The ad selection signals.
 */
class AdSelectionSignals(
    val signals: String
) {
    override fun toString(): String {
        return "AdSelectionSignals: $signals"
    }
    /**
     * Equal only to another AdSelectionSignals holding the same signals string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals) return false
        return signals == other.signals
    }
    /**
     * Hashes only signals, consistent with equals.
     */
    override fun hashCode(): Int {
        return signals.hashCode()
    }
}
