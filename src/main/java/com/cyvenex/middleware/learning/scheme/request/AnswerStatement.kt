/*
 * Bundles a user's scored exercise attempt with their organizations, groups, a numeric timestamp
 * and every submitted Answer.
 */
package com.cyvenex.middleware.learning.scheme.request

data class AnswerStatement(
    val userId: String,
    val organizationIds: List<String>,
    val groupIds: List<String>,
    val productId: String,
    val exerciseId: String,
    val timestamp: Long,
    val score: Int,
    val revealed: Boolean,
    val answers: List<Answer>
)
