/*
 * Converts a timestamped list of drawings to and from the sync DTO, handing each element to
 * Drawing's own converters.
 */
package com.cyvenex.data.sync.model

import com.cyvenex.middleware.sync.scheme.DrawingData as DrawingDataDto

data class DrawingData(val timestamp: Long, val drawings: List<Drawing>) {
    fun toDto(): DrawingDataDto {
        return DrawingDataDto(
            timestamp,
            drawings.map { it.toDto() }
        )
    }

    companion object {
        /**
         * Declared inside the companion, so callers must use with(DrawingData) to reach it.
         */
        fun DrawingDataDto.fromDto(): DrawingData {
            return DrawingData(
                timestamp,
                drawings.map { with(Drawing) { it.fromDto() } }
            )
        }
    }
}
