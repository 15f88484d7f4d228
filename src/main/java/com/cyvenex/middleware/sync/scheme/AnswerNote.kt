/*
 * Holds one answer note: an Int id, a page number and its text.
 */
package com.cyvenex.middleware.sync.scheme

data class AnswerNote(val id: Int,
                      val page: Int,
                      val text: String)
