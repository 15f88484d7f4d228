/*
 * Has a single constant, so HASH_MAP is the only kind available.
 */
package view;

/**
 * Kind of cache a {@link CacheStrategy} asks for.
 */
public enum CacheType {
    HASH_MAP
}
