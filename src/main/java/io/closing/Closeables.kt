/*
 * Runs a block on an AutoCloseable and closes it afterward. A failure in close is attached as
 * suppressed to the block's exception instead of replacing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.closing

@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
inline fun <T : AutoCloseable, R> use(closeable: T, block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(closeable)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeable.closeFinally(exception)
    }
}

@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    // Without an earlier failure, an exception from close() propagates to the caller.
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}
