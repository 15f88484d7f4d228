/*
 * Places one audio note, with a Long id, at x, y on a page.
 */
package com.cyvenex.middleware.sync.scheme

data class AudioNote(val id: Long,
                     val page: Int,
                     val x: Int,
                     val y: Int)
