package com.cyvenex.middleware.learning.scheme.request

//Verb (action information)
data class RevealVerb(
        val id: String = "https://w3id.org/xapi/acrossx/verbs/revealed",
        val display: Map<String, String> = mapOf("en-GB" to "revealed")
)
