/*
 * Wraps UserActivityData with user and bid, plus nullable ETags for its activity and drawing
 * parts.
 */
package com.cyvenex.middleware.sync.scheme.request

import com.cyvenex.middleware.sync.scheme.UserActivityData

data class UserDataSyncRequest(
    val userID: String,
    val bid: String,
    val activityDataETag: String?,
    val drawingDataETag: String?,
    val userActivityData: UserActivityData
)
