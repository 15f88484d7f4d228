package com.cyvenex.middleware.learning.scheme.request

//Object (activity information)
data class RevealObject(
        val objectType: String = "Activity",
        val id: String,
        val definition: RevealObjectExtensions
)
