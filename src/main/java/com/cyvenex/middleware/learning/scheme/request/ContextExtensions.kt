/*
 * Holds context extensions, where each key maps to a list of strings.
 */
package com.cyvenex.middleware.learning.scheme.request

data class ContextExtensions(
  val extensions: Map<String, List<String>>
)
