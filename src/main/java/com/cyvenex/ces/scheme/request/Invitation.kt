package com.cyvenex.ces.scheme.request

/**
 * provide the invitation scheme
 *
 */
data class Invitation(
  val invitationStatus: String,
  val roleName: String,
)
