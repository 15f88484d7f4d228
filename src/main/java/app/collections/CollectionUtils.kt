package app.collections

object CollectionUtils {

    @JvmField val EMPTY_LONG_ARRAY = longArrayOf()
    @JvmField val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)
    @JvmField val EMPTY_INT_ARRAY = intArrayOf()

    /**
     * Binary search over the first [size] elements of a sorted array of ints.
     * Returns the index of [value], or the bitwise complement of its insertion point.
     */
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal <= value) {
                return mid // key found
            } else {
                hi = mid - 1
            }
        }
        // When the value is not found, lo is its insertion point, so -(lo + 1) is returned. For
        // example, searching 5 in [1, 3, 7] gives lo = 2 and a result of -3.
        return lo.inv()
    }

    /**
     * Binary search over the first [size] elements of a sorted array of longs.
     * Returns the index of [value], or the bitwise complement of its insertion point.
     */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal <= value) {
                return mid // key found
            } else {
                hi = mid - 1
            }
        }
        return lo.inv()
    }

    fun equalsNullable(a: Any?, b: Any?): Boolean = a == b

    /**
     * Given a requested size of an array, compute a larger size to allocate.
     */
    fun roundUpArraySize(requestedSize: Int): Int {
        // Round up to the smallest power of two minus 12 that fits.
        for (j in 4..31) {
            val powerOfTwo = 1 shl j
            // Candidate sizes run 4, 20, 52, 116 and so on. For example, a request of 30 becomes
            // 52 (64 - 12).
            val possibleSize = powerOfTwo - 12
            if (requestedSize <= possibleSize) {
                return possibleSize
            }
        }
        // Leave at the full size requested.
        return requestedSize
    }

    /**
     * Rounded-up element count for an int array, based on a byte size of 4 per element.
     */
    fun roundUpIntArraySize(requestedSize: Int): Int = roundUpArraySize(4 * requestedSize) / 4

    /**
     * This applies the same rounding to a byte count at 8 bytes per element. For example, 3 longs
     * are 24 bytes, which rounds to 52 and gives 6 elements.
     */
    fun roundUpLongArraySize(requestedSize: Int): Int = roundUpArraySize(8 * requestedSize) / 8

}
