/*
 * Keeps an ordered list of Collection objects and lays them out as one flat run of positions, each
 * collection's block starting at a header position. recalculateSize rebuilds the header offsets
 * and the total size from each collection's size(). The position-based lookups turn a flat
 * position back into a collection and a local index using those offsets. Methods that change the
 * list or the expand state call recalculateSize afterwards; clear resets the fields directly. The
 * download and last-open updates change entitlements in every collection that holds the given bid.
 */
package com.taldaro.ces.data.collection

import android.content.Context
import com.fenvezo.date.b_2
import com.taldaro.ces.data.product.Entitlement
import com.taldaro.olb.bookshelf.a_2
import u2.c_2

class Collections {

    private val mutableCollections = mutableListOf<Collection>()
    /**
     * Start offset of each collection, in the same order as mutableCollections. Because sizes are
     * added up in turn, collections of size 3 and 5 give headers [0, 3] and size 8.
     */
    private val headers = mutableListOf<Int>()

    val collections: List<Collection>
        get() = mutableCollections
    var size = 0
        private set
    /**
     * The getter reads the first collection, or returns 2 when the list is empty. The setter
     * applies the value to every collection and then rebuilds the offsets.
     */
    var viewType: Int
        get() = if (mutableCollections.isNotEmpty()) {
            mutableCollections[0].viewType
        } else {
            2
        }
        set(value) {
            mutableCollections.forEach { c ->
                c.viewType = value
            }
            recalculateSize()
        }

    fun addCollection(collection: Collection) {

        // Matching depends on Collection's equals. Entries with the same pid take the incoming
        // expiry when they have expired, when the incoming one is perpetual, or when b_2.f holds
        // for the two dates.
        if (this.mutableCollections.contains(collection)) {
            this.mutableCollections.filter { it.pid == collection.pid }.forEach {
                if (it.expired || collection.isPerpetualLicence() || b_2.f(collection.expiryDate, it.expiryDate)) {
                    it.expired = collection.expired
                    it.expiryDate = collection.expiryDate
                }
            }
        } else {
            this.mutableCollections.add(collection)
        }
        recalculateSize()
    }

    /**
     * If the collection is already present, nothing is inserted or updated. The position must lie
     * within the list's bounds.
     */
    fun addCollection(position: Int, collection: Collection) {
        if (!this.mutableCollections.contains(collection)) {
            this.mutableCollections.add(position, collection)
        }
        recalculateSize()
    }

    fun clear() {
        mutableCollections.clear()
        headers.clear()
        size = 0
    }

    fun copyExpandStatus(collections: Collections) {
        // Null or empty pids are skipped. Pids that are not found here change nothing, but each
        // call still rebuilds the offsets.
        collections.collections.filter { it.pid.isNullOrEmpty().not() }.forEach {
            expandStatus(it.pid!!, it.isExpand)
        }
    }

    fun expandStatus(pid: String, expand: Boolean) {
        this.mutableCollections.firstOrNull{ it.pid == pid }?.let { it.isExpand = expand }
        recalculateSize()
    }

    fun filterInvalidProducts() {
        mutableCollections.forEach { collection ->
            collection.filterInvalidEntitlements()
        }
        recalculateSize()
    }

    /*
    Copies of the collections that have local entitlements,
    plus a default collection if none of them is the bookshelf.
     */
    fun filterLocalCollections(): Collections = Collections().apply {
        this@Collections.mutableCollections.filter { it.hasLocalEntitlements() }.forEach { collection ->
            addCollection(collection.copy())
        }
        // Inside apply, the check and the insert act on the new instance. The view type comes from
        // this instance, because the new one is still empty.
        if (missingDefaultCollection()) addCollection(0, Collection(this@Collections.viewType))
    }

    @Suppress("NestedBlockDepth")
    fun fromTo(pid: String, bid: String): IntArray? {
        var fromTo: IntArray? = null
        val resultChapter = mutableCollections.firstOrNull { product ->
            product.pid == pid && product.getEntitlement(bid) != null
        }
        if (resultChapter != null) {
            // The collection's local range is shifted by its header offset into flat positions.
            // sort(1) runs only after the range is computed. The method returns null when no
            // collection matches.
            fromTo = resultChapter.fromTo(bid)
            fromTo?.let {
                it[0] = it[0] + getHeaderPosition(this.mutableCollections.indexOf(resultChapter))
                it[1] = it[1] + getHeaderPosition(this.mutableCollections.indexOf(resultChapter))
            }
            resultChapter.sort(1)
        }
        return fromTo
    }

    fun getCollection(pid: String): Collection? = mutableCollections.firstOrNull { it.pid == pid }

    fun getEntitlement(position: Int): Entitlement? {
        val index = getHeaderIndex(position)
        val parent = mutableCollections[index]
        // The local index is the position minus the header offset, minus one for the header row,
        // and minus one more for the bookshelf. With headers [0, 6], position 8 in a second,
        // non-bookshelf collection gives 8 - 6 - 1 = 1.
        return parent.getEntitlement(position - getHeaderPositionForItem(position) - if (parent.isMyBookshelf()) 2 else 1)
    }

    fun getEntitlement(bid: String): Entitlement? {
        val collection = mutableCollections.firstOrNull { it.getEntitlement(bid) != null }
        return collection?.getEntitlement(bid)
    }

    /**
     * Scans down from the last header to the first one at or below the position. With headers [0,
     * 4, 9], position 6 gives index 1. Positions before any header, and an empty list, give 0.
     */
    private fun getHeaderIndex(position: Int): Int {
        var index = headers.size - 1
        while (index > 0) {
            if (headers[index] > position) {
                index--
                continue
            }
            break
        }
        return maxOf(0, index)
    }

    private fun getHeaderPosition(position: Int): Int = headers[position]

    private fun getHeaderPositionForItem(position: Int): Int = headers[getHeaderIndex(position)]

    /**
     * Offset of the item after the header row, taken modulo a_2.b0. With the header at 0, position
     * 7 gives 6 % a_2.b0.
     */
    fun getGridPosition(position: Int): Int = (position - getHeaderPositionForItem(position) - 1) % a_2.b0

    fun getParentCollection(position: Int): Collection = mutableCollections[getHeaderIndex(position)]

    fun getPositions(bid: String): List<Int> = mutableCollections.filter { it.getEntitlement(bid) != null }.map {
        it.getEntitlementPosition(bid) + getHeaderPosition(this.mutableCollections.indexOf(it))
    }

    /**
     * True only when the entitlement has a bid and that bid is already mapped.
     */
    private fun isAlreadySearched(map: Map<String, c_2>, entitlement: Entitlement) = entitlement.bid?.let { map[it] } != null

    fun isAddBook(position: Int): Boolean {
        if (mutableCollections.isEmpty()) return false
        val bookShelf = mutableCollections[0]
        // Position 1 is the first position after the first collection's header.
        return bookShelf.pid == "packid" && bookShelf.isExpand && position == 1
    }

    /**
     * Check if position is header position.
     **/
    fun isHeader(position: Int): Boolean = headers.contains(position)

    /**
     * Check if position is first child (first view) in collection.
     **/
    fun isFirstChildOfCollection(position: Int): Boolean = getHeaderPositionForItem(position) + 1 == position

    fun isFirstRowOfCollection(position: Int): Boolean {
        val headerPosition = getHeaderPositionForItem(position)
        // True for positions after the header and up to a_2.b0 past it.
        return headerPosition < position && headerPosition + a_2.b0 >= position
    }

    private fun missingDefaultCollection(): Boolean {
        if (mutableCollections.isNotEmpty()) {
            mutableCollections.forEach {
                if (it.isMyBookshelf()) return false
            }
        }
        return true
    }

    fun recalculateSize() {
        size = 0
        headers.clear()
        // Empty collections other than the bookshelf are dropped before the offsets are built, so
        // any call that rebuilds the offsets can shrink the list.
        mutableCollections.removeIf { it.entitlements.isEmpty() && !it.isMyBookshelf() }
        mutableCollections.forEach { product ->
            headers.add(size)
            size += product.size()
        }
    }

    fun removeEntitlement(bid: String) {
        mutableCollections.forEach { it.removeEntitlement(bid) }
        recalculateSize()
    }

    fun search(keyword: String): List<c_2> {
        val map = mutableMapOf<String, c_2>()
        mutableCollections.forEach { product ->
            product.searchEntitlements(keyword).forEach { entitlement ->
                val bid = entitlement.bid!!
                if (isAlreadySearched(map, entitlement)) {
                    // One result is kept per bid. A later match replaces the earlier one only when
                    // c_2.a returns a negative value. The bid!! throws for an entitlement without
                    // a bid.
                    if (map[bid]!!.a(product, entitlement) < 0) {
                        map[bid] = c_2(product, entitlement)
                    }
                } else {
                    map[bid] = c_2(product, entitlement)
                }
            }
        }
        return map.values.toList()
    }

    fun updateDownloadProgress(bid: String, downloaded: Long) {
        mutableCollections.forEach { collection ->
            val entitlement = collection.getEntitlement(bid)
            entitlement?.book?.setDownloaded(downloaded)
            // The downloaded amount is written through setDownloaded and also straight into the
            // download's o field.
            entitlement?.book?.download?.o = downloaded
        }
    }

    fun updateDownloadStatus(context: Context, bid: String, status: Int) {
        mutableCollections.forEach { collection ->
            collection.getEntitlement(bid)?.let {
                it.book?.download?.e = status
                if (it.book?.bid == bid) it.book?.setStatus(context)
                // The status is applied first. Status 7 then clears the download.
                if (status == 7) it.book?.download = null
            }
        }
    }

    fun updateLastOpen(bid: String) {
        mutableCollections.forEach { collection ->
            collection.getEntitlement(bid)?.updateLastOpen()
        }
    }
}
