/*
 * Wraps an access-ordered LinkedHashMap, so get and put move a key to the end. As a result,
 * entries() runs from the least to the most recently used key.
 */
package app.collections

class LruCache<K : Any, V : Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    // Access-ordered map so iteration runs from least to most recently used
    private val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    /**
     * Copies in the original's iteration order, so the recency order carries over. The copy uses
     * the default capacity and load factor.
     */
    constructor(original: LruCache<out K, V>) : this() {
        for ((k, v) in original.entries()) {
            put(k, v)
        }
    }

    operator fun get(key: K): V? = map[key]

    fun entries(): Set<Map.Entry<K, V>> = map.entries

    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: K, value: V): V? = map.put(key, value)

    fun remove(key: K): V? = map.remove(key)
}
