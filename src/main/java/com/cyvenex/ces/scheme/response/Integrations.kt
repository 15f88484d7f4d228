/*
 * Integration settings, where Gson reads olbOffline from the JSON key "olb_offline".
 */
package com.cyvenex.ces.scheme.response

import com.google.gson.annotations.SerializedName

data class Integrations(
    val ces: IntegrationCes,
    @SerializedName("olb_offline") val olbOffline: IntegrationOlbOffline
)
