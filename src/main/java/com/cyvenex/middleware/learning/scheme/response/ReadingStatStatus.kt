package com.cyvenex.middleware.learning.scheme.response

import S1.c_2

// Status part shared by the reading stats responses
data class ReadingStatStatus(
    @c_2("msg") val message: String,
    val code: Int
)
