package app.meta;

/**
 * The possible nullability values.
 */
public enum Nullability {

    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal() and compareTo results.
     */
    ALWAYS,

    UNKNOWN,

    MAYBE,

    NEVER;
}
