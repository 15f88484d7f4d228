/*
 * Joins actor, verb, object and context with a string timestamp; backticks let the field use the
 * keyword object as its name.
 */
package com.cyvenex.middleware.learning.scheme.request

data class ReadingEngagement(
  val actor: Actor,
  val verb: Verb,
  val `object`: EngagementObject,
  val context: ContextExtensions,
  val timestamp: String
)
