/*
 * Three pattern strings for password, name and email, kept as raw text rather than compiled.
 */
package com.cyvenex.ces.scheme.response

data class Rules(
    val PASSWORD_REGEX: String,
    val NAME_REGEX: String,
    val EMAIL_REGEX: String,
)
