/*
 * Extension functions that turn a java.util.Optional into a sequence, list, set or collection
 * entry, or unwrap it with a fallback value, a lambda or null. Each one checks isPresent before
 * calling get(), so get() never runs on an empty Optional. The file-level suppression lets the
 * code refer to the standard library's non-public WasExperimental annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.optional

import java.util.Optional

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
fun <T> Optional<out T>.asSequence(): Sequence<T> {
    return if (isPresent) sequenceOf(get()) else emptySequence()
}


@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
fun <T> Optional<out T>.getOrDefaultValue(defaultValue: T): T {
    return if (isPresent) get() else defaultValue
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
inline fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    // The lambda is invoked only when the Optional is empty, so its work is skipped when a value
    // is present.
    return if (isPresent) get() else defaultValue.invoke()
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
fun <T> Optional<T>.getOrNull(): T? = orElse(null)

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
inline fun <T, C: MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) {
        // Nothing is added when the Optional is empty. The same destination is returned either
        // way.
        destination.add(get())
    }
    return destination
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
fun <T> Optional<out T>.toList(): List<T> {
    return if (isPresent) listOf(get()) else emptyList()
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin(version = "1.8")
fun <T> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get())
    else setOf()
}
