/*
 * Pairs one timestamp with the list of per-page drawings.
 */
package com.cyvenex.middleware.sync.scheme

data class DrawingData(val timestamp: Long,
                       val drawings: List<Drawing>)
