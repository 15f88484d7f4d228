package com.cyvenex.ces.scheme.request

/**
 * provide the product register scheme
 *
 */
data class ProductRegister(
  val license: License,
) {

  /**
   * Builds a license from a bare id, so it is always enabled by default.
   */
  constructor(
    productId: String,
  ) : this(
    License(
      productId
    )
  )
}
