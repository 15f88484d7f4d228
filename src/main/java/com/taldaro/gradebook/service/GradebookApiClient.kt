/*
 * Declares the qualifier name used by the Gradebook network bindings, plus a private timeout.
 */
package com.taldaro.gradebook.service

const val GRADEBOOK_CLIENT = "Gradebook"

private const val TIMEOUT = 90L
