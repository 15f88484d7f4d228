/*
 * Wraps an Account so the actor's identity nests under an account key.
 */
package com.cyvenex.middleware.learning.scheme.request

data class Actor(
  val account: Account
)
