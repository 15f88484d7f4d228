/*
 * Monitor object whose withLock runs a block while holding its intrinsic lock.
 */
package app.collections

/**
 * Lock for synchronization.
 */
public class Lock {
    public inline fun <T> withLock(block: () -> T): T =
        synchronized(this) { block() }
}
