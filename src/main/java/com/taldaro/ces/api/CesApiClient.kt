/*
 * Holds only a private 90-second timeout constant, visible within this file alone.
 */
package com.taldaro.ces.api

private const val TIMEOUT = 90L
