/*
 * Wraps a list of License objects in a single licenses property.
 */
package com.cyvenex.ces.scheme.response

import com.cyvenex.ces.scheme.response.data.license.License

data class Licenses(val licenses: List<License>)
