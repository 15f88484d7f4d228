package com.cyvenex.middleware.learning.scheme.request

//Verb (action information)
data class Verb(
        val id: String
)
