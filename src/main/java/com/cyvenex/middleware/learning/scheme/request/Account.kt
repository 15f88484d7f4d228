/*
 * Identifies a user by name, with a home page that defaults when omitted.
 */
package com.cyvenex.middleware.learning.scheme.request

data class Account(
    val homePage: String = "https://learning.publisher.example",
    val name: String
)
