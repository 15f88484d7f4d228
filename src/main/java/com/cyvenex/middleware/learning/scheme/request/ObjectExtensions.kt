/*
 * Holds object extensions whose values may be any type, unlike ContextExtensions.
 */
package com.cyvenex.middleware.learning.scheme.request

data class ObjectExtensions(
  val extensions: Map<String, Any>
)
