/*
 * Holds a parcelable assignment record, with a helper that flattens a list of assignments into one
 * string of group ids.
 */
package com.cyvenex.data.library.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assignment(
    val type: String,
    val id: String,
    val groupId: String,
    val groupName: List<String>,
    val accessCode: String,
) : Parcelable {

    companion object {

        // Comma-separated, de-duplicated group ids of the assignments that have one
        fun List<Assignment>.serializeAssignmentGroupIds(): String {
            // For group ids "a", "", "b", "a" the result is "a,b", keeping the order in which each
            // id first appears.
            return this
                .filter { it.groupId.isNotEmpty() }
                .map { it.groupId }
                .distinct()
                .joinToString(separator = ",")
        }
    }
}
