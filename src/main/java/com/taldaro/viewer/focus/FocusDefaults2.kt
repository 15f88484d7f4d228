/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to it; the
 * outer class just nests this adapter and a constant.
 */
package com.taldaro.viewer.focus

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FocusDefaults2 {
    private class FunctionObserver<T>
        internal constructor(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(t: T) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            // Equality and hash both come from the wrapped function, so separate adapters around
            // one function match.
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 2
    }
}
