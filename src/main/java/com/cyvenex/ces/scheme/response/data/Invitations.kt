package com.cyvenex.ces.scheme.response.data

import com.google.gson.annotations.SerializedName

/**
 * The invitations list is read from the "invites" key via SerializedName.
 */
data class Invitations(
    @SerializedName("invites") val invitations: ArrayList<Invitation>,
    val userId: String,
)
