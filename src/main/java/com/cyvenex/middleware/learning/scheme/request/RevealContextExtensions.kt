package com.cyvenex.middleware.learning.scheme.request

//xAPI context info - extensions only
data class RevealContextExtensions(
        val extensions: Map<String, List<String>>
)
