@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dsl

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Being inline-only, each call is expanded where it is written, and since the block never runs, a
 * call has no effect.
 */
@SinceKotlin("1.3")
@InlineOnly
internal inline fun build(builder: DslBuilder.() -> Unit) {
    // Intentionally empty: the builder block is never invoked.
}
