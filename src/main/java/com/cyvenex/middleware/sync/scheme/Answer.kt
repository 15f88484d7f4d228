/*
 * Holds one answer, tied to a page and a quiz_id, with its type, answer text and checked flag.
 */
package com.cyvenex.middleware.sync.scheme

import com.google.gson.annotations.SerializedName

data class Answer(val type: String,
                  val page: Int,
                  @SerializedName("quiz_id") val quizId: Int,
                  val answer: String,
                  val checked: Boolean)
