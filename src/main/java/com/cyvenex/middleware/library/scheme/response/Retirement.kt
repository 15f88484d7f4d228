/*
 * Response holding a retired flag and an optional end date as text.
 */
package com.cyvenex.middleware.library.scheme.response

data class Retirement(
    val retired: Boolean,
    val endDate: String?
)
