package com.cyvenex.middleware.sync.scheme.request

import S1.c_2

/**
 * Only userId is annotated, so it alone is serialized under the key "userID"; other fields keep
 * their names.
 */
data class AddAudioNoteRequest(
    @field:c_2("userID") val userId: String,
    val bid: String,
    val audioNoteId: Long,
    val recordData: String
)
