/*
 * Wraps a lambda as a LiveData Observer that passes each value to it. Equality and hashing depend
 * only on the wrapped function. As a result, two wrappers around the same lambda are equal and
 * hash alike, and any Observer that is also a FunctionAdapter with that delegate is equal too.
 */
package com.taldaro.olb.bookshop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
