/*
 * Payload pairing an activation code with its list of products.
 */
package com.cyvenex.ces.scheme.response

import com.cyvenex.ces.scheme.response.data.Product

data class ValidateCodeData(
    val activationCode: String,
    val products: List<Product>
)
