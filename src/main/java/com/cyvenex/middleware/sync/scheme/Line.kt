/*
 * Describes one stroke: its type, nullable color, thickness and paths stored as strings.
 */
package com.cyvenex.middleware.sync.scheme

data class Line(val type: String,
                val color: String?,
                val thick: Int,
                val paths: List<String>)
