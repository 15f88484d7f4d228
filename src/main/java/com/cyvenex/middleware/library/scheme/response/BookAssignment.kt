/*
 * Describes one book assignment entry; every field is nullable, so any may be absent.
 */
package com.cyvenex.middleware.library.scheme.response

data class BookAssignment(
    val type: String?,
    val assignmentId: String?,
    val assignmentGroupId: String?,
    val assignmentGroupName: List<String>?,
    val activationCode: String?,
)
