package com.cyvenex.middleware.learning.scheme.request

//Actor (person)
data class RevealActor(

        val objectType: String = "Agent",
        val account: RevealAccount
)
