/*
 * Builds a new Assignment from an existing one, with the product ID list emptied and the external
 * ID of the given ProductId added.
 */
package com.cyvenex.ces.scheme.response.assignment

import com.cyvenex.ces.scheme.response.data.ProductId

object Builder {

    fun buildLinkedAssignment(assignment: Assignment, productIds: ProductId): Assignment {
        val productDetails = assignment.productDetails.copy(productIds = emptyList())
        // Learning assignments and licence details are carried over as they are; only the product
        // details and the external ID differ from the input.
        return Assignment(assignment.learningAssignments, assignment.licenceDetails, productDetails, productIds.external)
    }

}
