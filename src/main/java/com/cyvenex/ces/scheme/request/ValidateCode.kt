/*
 * Request scheme checking an activation code together with a reCAPTCHA token and its source.
 */
package com.cyvenex.ces.scheme.request

data class ValidateCode(
  val activationCode: String,
  val reCAPTCHAToken: String,
  val reCAPTCHATokenSource: String = "olb",
  val systemId: String = "elt_olb"
)
