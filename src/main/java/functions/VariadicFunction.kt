/*
 * Declares a function type invoked with any number of untyped arguments.
 */
package functions

import kotlin.jvm.internal.FunctionBase

/** 가변 인자로 호출되는 함수 */
@SinceKotlin("1.3")
interface VariadicFunction<R> : Function<R>, FunctionBase<R> {
    fun callVariadic(vararg args: Any?): R

    override val arity: Int
}
