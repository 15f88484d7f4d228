/*
 * Holds two concurrency limits: a total count and a per-user count.
 */
package com.cyvenex.ces.scheme.response.data.license

data class Concurrency(val totalConcurrency: Int, val userConcurrency: Int)
