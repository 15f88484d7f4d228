/*
 * Parsed deeplink: what to do, plus an optional book id and type.
 */
package com.taldaro.olb

data class Deeplink(val action: DeeplinkAction, val bid: String? = null, val type: Int = -1)
