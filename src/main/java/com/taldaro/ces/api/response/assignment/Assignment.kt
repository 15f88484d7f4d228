/*
 * The flags are recomputed from external on every read, so they always follow the ids the list
 * holds.
 */
package com.taldaro.ces.api.response.assignment

import com.cyvenex.ces.scheme.response.data.ExternalId
import com.google.gson.JsonElement

/**
 * One CES assignment. The licence details are carried through as they came; the kind of product is read from the external ids, as for a product id.
 */
data class Assignment(
    val learningAssignments: List<LearningAssignment>?,
    val licenceDetails: JsonElement?,
    val productDetails: ProductDetails,
    val external: List<ExternalId>?
) {
    val bid: String? get() = external?.find { it.isBid() }?.id

    /** A product with a pid is a pack, never a book, even when it has a bid. */
    val isPack: Boolean get() = external?.any { it.isPid() } ?: false

    /**
     * Example: ids with a bid and a pid give isPack true and isBook false; with only a bid, isBook
     * is true; with neither, all three flags are false.
     */
    val isBook: Boolean get() = bid != null && !isPack

    val isOLBProduct: Boolean get() = isBook || isPack
}

/** One learning assignment of an assignment: the group (class) it was given to. */
data class LearningAssignment(val groupDetails: GroupDetails)

data class GroupDetails(val groupId: String)
