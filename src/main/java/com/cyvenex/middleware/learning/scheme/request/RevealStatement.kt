/*
 * Groups actor, verb, object, context and timestamp into one xAPI statement.
 */
package com.cyvenex.middleware.learning.scheme.request

/**
 * No parameter has a default, so callers must pass all five.
 */
data class RevealStatement(
        val actor: RevealActor,
        val verb: RevealVerb,
        val `object`: RevealObject,
        val context: RevealContextExtensions,
        val timestamp: String
)
