/*
 * Same shape as Account, but with a different default home page.
 */
package com.cyvenex.middleware.learning.scheme.request

data class RevealAccount(
    val homePage: String = "http://publisher.example",
    val name: String
)
