package com.cyvenex.ces.scheme.response

import S1.c_2

/**
 * The annotation maps this property to the key "olb-registration-via-eps" instead of its Kotlin
 * name.
 */
data class Features(@c_2("olb-registration-via-eps") val registerViaEps: Boolean)
