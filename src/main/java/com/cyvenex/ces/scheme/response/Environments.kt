/*
 * Aggregates the environment's URLs, identity provider, integration settings and feature flags.
 */
package com.cyvenex.ces.scheme.response

data class Environments(
    val urls: Urls,
    val idp: Idp,
    val integrations: Integrations,
    val features: Features
)
