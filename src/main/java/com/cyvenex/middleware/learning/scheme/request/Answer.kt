/*
 * Records one quiz answer; Gson reads and writes quizId under the JSON key quiz_id.
 */
package com.cyvenex.middleware.learning.scheme.request

import com.google.gson.annotations.SerializedName

data class Answer(
    val type: String,
    val page: Int,
    @SerializedName("quiz_id") val quizId: Int,
    val answer: String,
    val checked: Boolean
)
