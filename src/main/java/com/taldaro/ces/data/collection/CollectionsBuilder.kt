/*
 * Assembles a Collections result from licenses, assignments, book and pack metadata and reading
 * stats. The steps run in a fixed order: create the collections, attach entitlements, bind book
 * metadata, bind pack metadata, then bind stats. filterInvalidProducts runs last, so it sees every
 * entitlement and binding made before it. The single Collections instance is the shared state, and
 * each helper mutates it in place.
 */
package com.taldaro.ces.data.collection

import com.taldaro.ces.CollectionFactory
import com.taldaro.ces.api.response.assignment.Assignment
import com.taldaro.ces.api.response.data.license.License
import com.taldaro.ces.data.product.Entitlement
import com.taldaro.olb.cms.api.response.BookMetadata
import com.taldaro.olb.cms.api.response.CollectionMetadata
import com.taldaro.olb.diary.api.response.ReadBook
import com.taldaro.olb.diary.api.response.StatsResult

/**
 * The My Books collection is added first at this index, ahead of any pack collections appended
 * later.
 */
private const val MY_BOOKS_COLLECTION_INDEX = 0

object CollectionsBuilder {
    fun build(licenses: List<License>, assignments: List<Assignment>, books: List<BookMetadata>, packs: List<CollectionMetadata>, albeVio: StatsResult?, viewType: Int): Collections {
        val collections = buildCollections(licenses, assignments, viewType)

        addEntitlements(collections, licenses, assignments)
        bindBookMetadata(collections, books)
        bindPackMetadata(collections, packs)
        bindAlbeVio(collections, albeVio)

        collections.filterInvalidProducts()

        return collections
    }

    private fun buildCollections(licenses: List<License>, assignments: List<Assignment>, viewType: Int): Collections {
        val collections = Collections()
        collections.addCollection(MY_BOOKS_COLLECTION_INDEX, Collection(viewType))

        val assignmentPacks = assignments.filter(Assignment::isPack)
        for (pack in assignmentPacks) {
            collections.addCollection(CollectionFactory.fromAssignment(pack, viewType))
        }

        // Unlike assignment packs, a license pack becomes a collection only when hasBook() is
        // true.
        val licensePacks = licenses.filter { it.isPack && it.hasBook() }
        for (pack in licensePacks) {
            collections.addCollection(CollectionFactory.fromLicense(pack, viewType))
        }

        return collections
    }

    private fun addEntitlements(collections: Collections, licenses: List<License>, assignments: List<Assignment>) {
        val myBooks = assignments.filter(Assignment::isBook)
        for (assignment in myBooks) {
            // Each book assignment is added to the collection found under the key "packid"; if no
            // collection matches that key, the entitlement is skipped through the safe call.
            collections.getCollection("packid")?.addEntitlement(Entitlement(assignment, assignment.bid))
        }

        val myBooks2 = licenses.filter(License::isBook)
        for (license in myBooks2) {
            // One entitlement is made per bid, so a license with three bids yields three
            // entitlements, and one with no bids yields none.
            for (bid in license.bids) {
                collections.getCollection("packid")?.addEntitlement(Entitlement(license, bid))
            }
        }
    }

    private fun bindBookMetadata(collections: Collections, bookMetadata: List<BookMetadata>) {
        for (meta in bookMetadata) {
            bindBookMetadata(collections, meta)
        }
    }

    private fun bindBookMetadata(collections: Collections, bookMetadata: BookMetadata) {
        // Every book's metadata is passed to every collection's bindMetadata, so the cost grows
        // with books times collections.
        for (collection in collections.collections) {
            collection.bindMetadata(bookMetadata)
        }
    }

    private fun bindPackMetadata(collections: Collections, packMetadata: List<CollectionMetadata>) {
        for (meta in packMetadata) {
            bindPackMetadata(collections, meta)
        }
    }

    private fun bindPackMetadata(collections: Collections, packMetadata: CollectionMetadata) {
        // Skipping an empty cid stops it from matching collections whose pid is empty.
        if (packMetadata.cid.isEmpty())
            return

        // All collections with a matching pid get the same fields; if two metadata entries share a
        // cid, the later one's values are the ones left.
        val targetCollection = collections.collections.filter { it.pid == packMetadata.cid }
        for (c in targetCollection) {
            c.title = packMetadata.title
            c.description = packMetadata.description
            c.thumbnail = packMetadata.thumbnailUrl
            c.eCommerceURL = packMetadata.ecommerceUrl
        }
    }

    private fun bindAlbeVio(collections: Collections, statsResult: StatsResult?) {
        // A null result or null list binds nothing. The readBooks entries are bound before the
        // readingBooks entries.
        statsResult?.readBooks?.forEach {
            bindAlbeVio(collections, it)
        }

        statsResult?.readingBooks?.forEach {
            bindAlbeVio(collections, it)
        }
    }

    private fun bindAlbeVio(collections: Collections, albeVio: ReadBook) {
        for (collection in collections.collections) {
            collection.bindAlbeVio(albeVio)
        }
    }
}
