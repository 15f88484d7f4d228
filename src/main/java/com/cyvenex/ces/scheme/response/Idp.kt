/*
 * Response model wrapping one IdpAuth0 value in its auth0 field.
 */
package com.cyvenex.ces.scheme.response

data class Idp(val auth0: IdpAuth0)
