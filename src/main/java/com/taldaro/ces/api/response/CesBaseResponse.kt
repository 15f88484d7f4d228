/*
 * Declares the status string that denotes a successful response.
 */
package com.taldaro.ces.api.response

const val STATUS_SUCCESS = "success"
