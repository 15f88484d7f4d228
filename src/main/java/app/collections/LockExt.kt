/*
 * Internal copy of Lock's member withLock; Kotlin resolves calls to the member.
 */
package app.collections

internal inline fun <T> Lock.withLock(block: () -> T): T = synchronized(this) { block() }
