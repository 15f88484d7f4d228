package com.cyvenex.ces.scheme.response

import S1.c_2

data class Integrations(
    val ces: IntegrationCes,
    @c_2("olb_offline") val olbOffline: IntegrationOlbOffline
)
