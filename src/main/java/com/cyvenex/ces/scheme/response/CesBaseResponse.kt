/*
 * Shared response contract; isSuccessful() is true only when status exactly equals "success".
 */
package com.cyvenex.ces.scheme.response

interface CesBaseResponse {
    fun isSuccessful() = status == "success"
    val status: String
    val message: String
}
