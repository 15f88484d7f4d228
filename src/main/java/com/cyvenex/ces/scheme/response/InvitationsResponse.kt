/*
 * Response envelope whose data payload is an Invitations object, alongside status and message.
 */
package com.cyvenex.ces.scheme.response

import com.cyvenex.ces.scheme.response.data.Invitations

data class InvitationsResponse(
    override val status: String,
    override val message: String,
    val data: Invitations
) : CesBaseResponse
