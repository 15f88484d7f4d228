package com.cyvenex.middleware.sync.scheme.response

import com.cyvenex.middleware.sync.scheme.UserActivityData

/**
 * Answer of the activity-data sync: the server's current ETags, its newer data if any, and the
 * server time of the sync.
 */
data class UserDataSyncResponse(
    val activityDataETag: String?,
    val drawingDataETag: String?,
    val userActivityData: UserActivityData?,
    val timestamp: Long,
)
