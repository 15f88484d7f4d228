/*
 * Feature flags, where Gson maps the JSON key "olb-registration-via-eps" to registerViaEps.
 */
package com.cyvenex.ces.scheme.response

import com.google.gson.annotations.SerializedName

data class Features(@SerializedName("olb-registration-via-eps") val registerViaEps: Boolean)
