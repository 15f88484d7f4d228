/*
 * Groups device info, optional activity and drawing data, and a schema version that defaults to 3.
 */
package com.cyvenex.middleware.sync.scheme

data class UserActivityData(
    val device: Device,
    val version: Int = VERSION,
    val activityData: ActivityData?,
    val drawingData: DrawingData?,
) {
    private companion object {
        const val VERSION = 3
    }
}
