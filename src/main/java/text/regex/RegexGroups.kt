package text.regex

/**
 * Returns the group with the given [name], or null if no such capturing group was matched.
 *
 * @throws UnsupportedOperationException if this collection does not support retrieving groups by name.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.`get`(name: String): MatchGroup? {
    // Only collections that also implement MatchNamedGroupCollection can look up groups by name;
    // any other collection throws instead of returning null.
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
