package com.cyvenex.middleware.sync.scheme.response

/**
 * Where to fetch a stored audio note; code "EC016" when the server holds no audio for it.
 */
data class GetAudioNoteResponse(
    val signedUrl: String?,
    val code: String?
)
