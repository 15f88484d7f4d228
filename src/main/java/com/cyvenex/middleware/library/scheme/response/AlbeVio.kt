/*
 * Holds an integer progress value paired with a flag saying whether it is complete.
 */
package com.cyvenex.middleware.library.scheme.response

data class AlbeVio(
    val progress: Int,
    val complete: Boolean
)
