package com.cyvenex.ces.scheme.response.data

import S1.c_2

/**
 * The invitations list is read from the "invites" key via c_2.
 */
data class Invitations(
    @c_2("invites") val invitations: ArrayList<Invitation>,
    val userId: String,
)
