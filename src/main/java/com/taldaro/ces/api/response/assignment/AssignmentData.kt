/*
 * Maps the deserialized "data" object to assignments and adds one derived assignment per OLB
 * product linked from a non-pack assignment. It then keeps only OLB-product assignments, and
 * Builder constructs each derived entry.
 */
package com.taldaro.ces.api.response.assignment

import com.google.gson.annotations.SerializedName

data class AssignmentData(
    @field:SerializedName("data")
    val assignmentMap: HashMap<String, Assignment>,
    val ids: List<String>,
    val totalResults: Int
) {

    fun getAssignments(): List<Assignment> {
        val result = assignmentMap.values.toMutableList()
        // Linked entries are derived from the map values before filtering, so a non-OLB parent can
        // still yield OLB-linked entries.
        result.addAll(extractLinkedAssignment(result))
        return result.filter { it.isOLBProduct }
    }

    // Builds one extra assignment per OLB product linked to a non-pack assignment
    private fun extractLinkedAssignment(assignments: List<Assignment>): MutableList<Assignment> {
        val result = mutableListOf<Assignment>()
        assignments
            .filter { it.productDetails.hasLinkedProduct() && !it.isPack }
            .forEach { assignment ->
                assignment.productDetails.getLinkedProductIds()
                    .filter { it.isOLBProduct() }
                    .forEach { productId ->
                        result.add(Builder.buildLinkedAssignment(assignment, productId))
                    }
            }

        return result
    }
}
