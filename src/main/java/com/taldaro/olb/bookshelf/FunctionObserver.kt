/*
 * Adapts a Kotlin function to a LiveData Observer, with equality based on the wrapped function.
 */
package com.taldaro.olb.bookshelf

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around equal functions compare equal, and hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun onChanged(value: T) = function.invoke(value)

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
