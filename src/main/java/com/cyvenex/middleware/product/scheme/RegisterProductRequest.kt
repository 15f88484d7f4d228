/*
 * Carries a bid with purchase and user tokens; platform defaults to "ANDROID" unless given.
 */
package com.cyvenex.middleware.product.scheme

data class RegisterProductRequest(
    val platform: String = "ANDROID",
    val bid: String,
    val purchaseToken: String,
    val userIdToken: String
)
