/*
 * Converts between 1-based page numbers and 0-based page indexes by subtracting or adding one,
 * with no range check, so page 1 maps to index 0 and page 0 maps to -1.
 */
package com.taldaro.util

/**
 * Pages are numbered from 1 where users and the server see them, and indexed from 0 where they
 * are stored.
 */
object PageIndexUtil {
    @JvmStatic
    fun toPageIndex(pageNumber: Int): Int = pageNumber - 1

    @JvmStatic
    fun toPageNumber(pageIndex: Int): Int = pageIndex + 1
}

fun Int.toPageIndex(): Int = PageIndexUtil.toPageIndex(this)

fun Int.toPageNumber(): Int = PageIndexUtil.toPageNumber(this)
