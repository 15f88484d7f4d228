/*
 * Holds the single base URL string configured for the ces integration.
 */
package com.cyvenex.ces.scheme.response

data class IntegrationCes(
    val baseUrl: String
)
