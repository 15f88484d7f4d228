/*
 * Bundles synced activity into one Gson-mapped record of bookmarked pages, the last page, text,
 * audio and answer notes, and answers.
 */
package com.cyvenex.middleware.sync.scheme

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps these camelCase properties to the snake_case JSON keys last_page,
 * text_notes, audio_notes and answer_notes.
 */
data class ActivityData(val timestamp: Long,
                        @SerializedName("last_page") val lastPage: Int,
                        val bookmarks: List<Int>,
                        @SerializedName("text_notes") val textNotes: List<TextNote>,
                        @SerializedName("audio_notes") val audioNotes: List<AudioNote>,
                        @SerializedName("answer_notes") val answerNotes: List<AnswerNote>,
                        val answers: List<Answer>)
