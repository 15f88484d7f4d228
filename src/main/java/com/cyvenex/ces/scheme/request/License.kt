package com.cyvenex.ces.scheme.request

/**
 * provide the product scheme
 *
 */
data class License(val productId: String, val enabled: Boolean = true)
