/*
 * Pairs a response status string with its Invitation.
 */
package com.taldaro.olb.bookshelf

import com.cyvenex.ces.scheme.response.data.Invitation

data class ConsumeResult(
    val status: String,
    val invitation: Invitation,
)
