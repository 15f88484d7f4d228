/*
 * Groups the lines drawn on one page, given by its number.
 */
package com.cyvenex.middleware.sync.scheme

data class Drawing(val page: Int,
                   val lines: List<Line>)
