/*
 * Writable extras that copy another instance's entries into their own map at construction.
 */
package app.viewmodel

class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras
) : CreationExtras() {
    init {
        getValues().putAll(initialExtras.getValues())
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = getValues()[key] as T?

    fun <T> set(key: Key<T>, value: T?) {
        // A null value is stored as an entry, and get returns null for it and for an absent key
        // alike.
        this.getValues()[key] = value
    }
}
