/*
 * Identity provider settings: the provider URL, audience and gateway path, all strings.
 */
package com.cyvenex.ces.scheme.response

data class IdpAuth0(
    val idpUrl: String,
    val audience: String,
    val gatewayPath: String
)
