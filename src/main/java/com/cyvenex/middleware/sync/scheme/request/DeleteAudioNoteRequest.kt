/*
 * Identifies one audio note by user, bid and id; Gson writes userId as userID.
 */
package com.cyvenex.middleware.sync.scheme.request

import com.google.gson.annotations.SerializedName

data class DeleteAudioNoteRequest(
    @field:SerializedName("userID") val userId: String,
    val bid: String,
    val audioNoteId: Long
)
