/*
 * Holds the entitlements shown in one bookshelf section and works out its row count and item
 * positions for a list or grid. Entitlements come in through addEntitlement, which keeps one per
 * match and may upgrade its license. Metadata and reading records are attached to them later by
 * bid. Counts and positions add one header row, plus one add-book slot when pid equals
 * MY_BOOKSHELF_PID. Collections compare equal by pid alone.
 */
package com.taldaro.ces.data.collection

import com.fenvezo.date.DateUtils
import com.taldaro.ces.data.product.Entitlement
import com.taldaro.olb.bookshelf.BookshelfConfig
import com.taldaro.olb.bookshelf.EntitlementSorter
import com.taldaro.olb.cms.api.response.BookMetadata
import com.taldaro.olb.diary.api.response.ReadBook

class Collection @JvmOverloads constructor(
    var viewType: Int,
    private var sortOption: Int = 1,
) {
    var sortType: Int
        get() = sortOption
        set(value) {
            sortOption = value
        }
    var entitlements: MutableList<Entitlement> = mutableListOf()
        private set
    var isExpand: Boolean = true
    @JvmField
    var pid: String? = MY_BOOKSHELF_PID
    @JvmField
    var description: String? = null
    @JvmField
    var eCommerceURL: String? = null
    @JvmField
    var expiryDate: String? = null
    @JvmField
    var title: String = MY_BOOKSHELF
    @JvmField
    var thumbnail: String? = null
    @JvmField
    var externalBid: String? = null
    @JvmField
    var expired: Boolean = false

    fun fromTo(bid: String): IntArray {
        val from = getEntitlementPosition(bid)
        // The first item's position: 1 after the header, or 2 when the add-book slot also comes
        // first.
        val to = if (isMyBookshelf) 2 else 1
        return intArrayOf(from, to)
    }

    // Header row plus items; in grid mode the item count is padded up to a full row.
    fun size() = HEADER_SIZE +
        (if (isExpand) {
            val count = entitlements.size + (if (hasAddBook()) ADD_BOOK else 0)
            if (viewType == 2 &&
                count % BookshelfConfig.GRID_SPAN != 0
            ) {
                // If GRID_SPAN were 3, a count of 4 would be padded to 6, so the last row is
                // filled with empty cells.
                count + (BookshelfConfig.GRID_SPAN - count % BookshelfConfig.GRID_SPAN)
            } else {
                count
            }
        } else {
            0
        })

    private fun getLocalEntitlements() =
        entitlements.filter {
            it.book?.download != null
        }

    fun addEntitlement(entitlement: Entitlement?) {
        entitlement ?: return

        // An entitlement already in the list can only change when the incoming one has type 2. The
        // stored copy is found by bid and updated in place; any other duplicate is ignored.
        if (entitlements.contains(entitlement)) {
            if (entitlement.type == 2) {
                entitlements.find { it.bid == entitlement.bid }?.also { book ->
                    if (isBetterLicense(book, entitlement)) {
                        book.type = 2
                        book.license = entitlement.license
                    }
                }
            }
        } else {
            entitlements.add(entitlement)
        }
    }

    val isPerpetualLicence: Boolean
        get() = !expired && expiryDate.isNullOrEmpty()

    fun getEntitlement(bid: String?) =
        entitlements.firstOrNull {
            it.bid == bid
        }

    fun getEntitlement(position: Int): Entitlement? =
        if (entitlements.size > position) {
            entitlements[position]
        } else {
            null
        }

    // Adapter position: shifted past the header and, on my bookshelf, the add-book item.
    fun getEntitlementPosition(bid: String): Int {
        // An empty bid returns -1 without searching the list.
        if (bid.isEmpty()) {
            return -1
        }

        return entitlements.indexOfFirst {
            it.bid == bid
        }.let {
            when {
                it < 0 -> -1
                // Index 0 maps to position 2 here and to position 1 in other sections.
                isMyBookshelf ->
                    it + HEADER_SIZE + ADD_BOOK
                else -> it + HEADER_SIZE
            }
        }
    }

    val isMyBookshelf: Boolean
        get() = MY_BOOKSHELF_PID == pid

    /**
     * Uses the same test as isMyBookshelf, so the add-book slot appears only on that section.
     */
    private fun hasAddBook(): Boolean = MY_BOOKSHELF_PID == pid

    val isExpired: Boolean
        get() = if (isMyBookshelf) {
            false
        } else {
            expired
        }

    /**
     * Returns true if at least one entitlement without metadata was removed.
     */
    fun filterInvalidEntitlements(): Boolean = entitlements.removeIf { it.book == null }

    fun sort(sortType: Int) {
        // Assigns a new list, so any earlier reference to entitlements no longer sees later
        // changes.
        entitlements = EntitlementSorter.sortEntitlements(sortType, entitlements).toMutableList()
        this.sortType = sortType
    }

    fun removeEntitlement(bid: String): Boolean = entitlements.removeIf { it.bid == bid }

    /**
     * The copy keeps only downloaded entitlements, and they are the same objects, not clones.
     * isExpand, expired and externalBid are not copied and keep their defaults.
     */
    fun copy() = Collection(viewType).also { collection ->
        collection.pid = this.pid
        collection.title = this.title
        collection.description = this.description
        collection.expiryDate = this.expiryDate
        collection.eCommerceURL = this.eCommerceURL
        collection.thumbnail = this.thumbnail
        collection.sortOption = this.sortOption
        collection.entitlements = this.getLocalEntitlements().toMutableList()
    }

    fun bindMetadata(book: BookMetadata) {
        entitlements.filter { it.bid == book.bid }.forEach {
            it.book = book
        }
    }

    fun bindAlbeVio(readBook: ReadBook) {
        entitlements.filter { it.bid == readBook.bid }.forEach {
            it.albeVio = readBook
        }
    }

    fun hasLocalEntitlements() = entitlements.any {
        it.book?.download != null
    }

    /**
     * Two collections with the same pid are equal even when their entitlements differ.
     */
    override fun equals(other: Any?): Boolean = other is Collection && pid == other.pid

    fun searchEntitlements(keyword: String): List<Entitlement> =
        entitlements.filter {
            it.book?.isMatched(keyword) ?: false
        }

    /**
     * The checks run in order and the first match wins. An old type-1 entry is always replaced.
     * Otherwise the new license wins if the old one is expired and the new one is not, if only the
     * new one has no expiry date, or if both expiry dates fall on the same day.
     */
    private fun isBetterLicense(old: Entitlement, new: Entitlement) =
        when {
            old.type == 1 -> true
            (old.license?.expired == true) && (new.license?.expired == false) -> true
            new.expiryDate.isNullOrEmpty() && !old.expiryDate.isNullOrEmpty() -> true
            DateUtils.isSameDate(new.expiryDate, old.expiryDate) -> true
            else -> false
        }

    companion object {
        const val MY_BOOKSHELF = "My books"
        const val MY_BOOKSHELF_PID = "packid"
    }
}

/**
 * One header row comes before the items in every section.
 */
private const val HEADER_SIZE = 1

/**
 * One extra slot for adding a book, counted only on the section whose pid is MY_BOOKSHELF_PID.
 */
private const val ADD_BOOK = 1
