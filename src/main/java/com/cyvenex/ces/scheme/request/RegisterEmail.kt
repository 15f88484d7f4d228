/*
 * Request scheme carrying only the email address to be registered.
 */
package com.cyvenex.ces.scheme.request

data class RegisterEmail(val email: String)
