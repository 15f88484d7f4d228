/*
 * Places one text note with its color at x, y on a page.
 */
package com.cyvenex.middleware.sync.scheme

data class TextNote(val id: Long,
                    val page: Int,
                    val text: String,
                    val x: Int,
                    val y: Int,
                    val color: String)
