/*
 * Converts a sync bundle of device info plus optional activity and drawing payloads to and from
 * its DTO, delegating to each part's converters.
 */
package com.cyvenex.data.sync.model

import com.cyvenex.middleware.sync.scheme.UserActivityData as UserActivityDataDto

/**
 * The version 3 default applies only when building directly; fromDto copies the DTO's value.
 */
data class UserActivityData(
    val device: Device,
    val version: Int = 3,
    val activityData: ActivityData?,
    val drawingData: DrawingData?
) {
    fun toDto(): UserActivityDataDto {
        return UserActivityDataDto(
            device.toDto(),
            version,
            activityData?.toDto(),
            drawingData?.toDto()
        )
    }

    companion object {
        /**
         * Null payloads in the DTO stay null instead of being converted.
         */
        fun UserActivityDataDto.fromDto(): UserActivityData {
            return UserActivityData(
                with(Device) { device.fromDto() },
                version,
                activityData?.let { with(ActivityData) { it.fromDto() } },
                drawingData?.let { with(DrawingData) { it.fromDto() } }
            )
        }
    }
}
