package com.cyvenex.middleware.sync.scheme.response

/**
 * Answer to an audio-note upload; nothing of it is read.
 */
class AddAudioNoteResponse
