/*
 * Request scheme listing product IDs to look up; the ID type, system and product type have
 * defaults.
 */
package com.cyvenex.ces.scheme.request

data class LookupProductId(
  val productIdType: String = "EXTERNAL",
  val productSystemId: String = "elt_olb",
  val productTypeId: String = "bid",
  val productId: Array<String>,
)
