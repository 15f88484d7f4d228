/*
 * Reading duration split into hours and minutes, also keeping total seconds.
 */
package com.cyvenex.data.albevio.model

data class ReadingTime(
    val hours: Int,
    val minutes: Int,
    val totalSeconds: Int,
)
