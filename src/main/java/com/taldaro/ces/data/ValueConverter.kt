/*
 * Flattens assignment and organization lists into comma-separated id strings.
 */
package com.taldaro.ces.data

import com.taldaro.ces.api.response.assignment.Assignment
import com.cyvenex.ces.scheme.response.data.Organization

object ValueConverter {

    fun serializeAssignmentGroupIds(bid: String, assignments: List<Assignment>): String {
        // Keeps only this bid's assignments with non-empty learningAssignments, so the !! below
        // cannot hit null.
        val oasAssignments = assignments.filter {
            it.bid == bid && it.learningAssignments.orEmpty().isNotEmpty()
        }.flatMap { it.learningAssignments!! }

        // Duplicate group ids keep their first-seen order, e.g. g1, g2, g1 gives "g1,g2".
        val groupIds = oasAssignments.map { it.groupDetails.groupId }.distinct()

        return groupIds.joinToString(",")
    }

    fun serializeOrganizationIds(organizations: List<Organization>): String {
        return organizations.joinToString(",") { it.id }
    }
}
