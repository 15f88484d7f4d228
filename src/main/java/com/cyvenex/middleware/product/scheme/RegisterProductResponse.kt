/*
 * Holds a code, message and details, each nullable, so any of them may be absent.
 */
package com.cyvenex.middleware.product.scheme

data class RegisterProductResponse(
    val code: String?,
    val message: String?,
    val details: String?
)
