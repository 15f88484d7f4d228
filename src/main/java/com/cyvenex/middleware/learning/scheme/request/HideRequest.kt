/*
 * Carries one integer flag, which Gson sends as the JSON key hidden_flag.
 */
package com.cyvenex.middleware.learning.scheme.request

import com.google.gson.annotations.SerializedName

data class HideRequest(@SerializedName("hidden_flag") val hiddenFlag: Int)
