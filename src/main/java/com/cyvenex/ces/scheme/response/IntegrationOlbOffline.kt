/*
 * Holds the oidcClientId string for the olb_offline integration entry.
 */
package com.cyvenex.ces.scheme.response

data class IntegrationOlbOffline(
    val oidcClientId: String
)
