package com.cyvenex.middleware.sync.scheme.response

/**
 * Answer of an audio-note upload; it carries nothing the app reads.
 */
class AddAudioNoteResponse
