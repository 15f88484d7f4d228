/*
 * Holds one product's id, its allowed usage count and external ids.
 */
package com.cyvenex.ces.scheme.response.data

data class Product(val productId: String, val allowedUsage: Int, val external: List<ExternalId>)
