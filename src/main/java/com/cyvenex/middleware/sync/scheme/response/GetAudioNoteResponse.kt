package com.cyvenex.middleware.sync.scheme.response

/**
 * A signed download address for the audio note, or an error code ("EC016" when it is absent).
 */
data class GetAudioNoteResponse(
    val signedUrl: String?,
    val code: String?,
)
