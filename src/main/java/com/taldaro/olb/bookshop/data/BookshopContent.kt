/*
 * Declares private label strings and two public prefix constants for content entries.
 */
package com.taldaro.olb.bookshop.data

private const val DOWNLOAD = "Download"
private const val PURCHASED = "Purchased"
private const val FREE = "free"

const val EPUB_PREFIX = "EPUB"
const val NTYPE_PREFIX = "NTYPE"
