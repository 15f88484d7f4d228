package com.cyvenex.middleware.learning.scheme.request

//xAPI object info properties - key-value pairs
data class RevealObjectExtensions(
        val extensions: Map<String, String>
)
