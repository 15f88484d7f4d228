/*
 * Names an engaged object by id, with its extensions under a definition key.
 */
package com.cyvenex.middleware.learning.scheme.request

data class EngagementObject(
  val id: String,
  val definition: ObjectExtensions
)
