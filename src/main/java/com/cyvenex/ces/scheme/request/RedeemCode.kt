/*
 * Request scheme redeeming a user's activation code; licence details are requested by default.
 */
package com.cyvenex.ces.scheme.request

data class RedeemCode(
  val userId: String,
  val activationCode: String,
  val systemIdFilter: String = "elt_olb",
  val getLicenceDetails: String = "true"
)
