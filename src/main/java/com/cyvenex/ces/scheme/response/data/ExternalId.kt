/*
 * External identifier whose typeId is compared exactly, case-sensitively, against bid or pid.
 */
package com.cyvenex.ces.scheme.response.data

data class ExternalId(
    val id: String,
    val systemId: String,
    val typeId: String
) {
    fun isBid() = "bid" == typeId
    fun isPid() = "pid" == typeId
}
