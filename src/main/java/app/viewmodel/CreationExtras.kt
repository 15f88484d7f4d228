/*
 * Abstract key-typed bag of extra values whose backing map subclasses reach through getValues, and
 * EmptyExtras answers null for every key.
 */
package app.viewmodel

// to customize ViewModel initialization
abstract class CreationExtras {
    private val values: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?
    internal fun getValues() = values
    object EmptyExtras : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
