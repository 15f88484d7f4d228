/*
 * Plain data holder for a group's id, name, role and type.
 */
package com.cyvenex.ces.scheme.response.data

data class Group(
    val id: String,
    val name: String,
    val role: String,
    val type: String,
)
