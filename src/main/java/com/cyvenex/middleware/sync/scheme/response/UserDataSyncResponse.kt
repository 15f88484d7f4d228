package com.cyvenex.middleware.sync.scheme.response

import com.cyvenex.middleware.sync.scheme.UserActivityData

/**
 * Answer of the user-data sync: the new ETags and timestamp, and the server's data when it has
 * any to hand back.
 */
data class UserDataSyncResponse(
    val activityDataETag: String?,
    val drawingDataETag: String?,
    val userActivityData: UserActivityData?,
    val timestamp: Long
)
