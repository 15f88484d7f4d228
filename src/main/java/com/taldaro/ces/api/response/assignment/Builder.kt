/*
 * Creates a derived assignment for one linked product id, reusing the parent's learning and
 * licence details.
 */
package com.taldaro.ces.api.response.assignment

import com.cyvenex.ces.scheme.response.data.ProductId

object Builder {

    fun buildLinkedAssignment(assignment: Assignment, productIds: ProductId): Assignment {
        // Linked ids are cleared so the derived assignment lists none of its own.
        val productDetails = assignment.productDetails.copy(linkedProductIds = emptyList())

        return Assignment(
            assignment.learningAssignments,
            assignment.licenceDetails,
            productDetails,
            productIds.external
        )
    }
}
