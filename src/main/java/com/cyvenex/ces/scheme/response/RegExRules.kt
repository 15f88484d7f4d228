/*
 * Response payload that wraps the validation pattern strings in one Rules object.
 */
package com.cyvenex.ces.scheme.response

data class RegExRules(
    val rules: Rules,
)
