/*
 * Two URL strings whose hyphenated JSON keys Gson maps through SerializedName.
 */
package com.cyvenex.ces.scheme.response

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("register-choice")
    val registerChoice: String,
    @SerializedName("edit-account")
    val editAccount: String,
)
