/*
 * Tells whether any of the current user's books still needs syncing: hasPendingSync takes the
 * user's book ids from BookDao and stops at the first one for which isSyncPending is true.
 */
package com.taldaro.sync.tasks

import android.content.Context
import com.taldaro.room.dao.BookDao
import database.UserAccount
import sync.EtagStore
import sync.TimestampStore

object UserDataSyncStatus {
    @JvmStatic
    fun hasPendingSync(context: Context): Boolean {
        val uid = UserAccount.currentUserId(context)
        val bids = BookDao.create(context).getBookIds(uid)
        return bids.any { bid -> isSyncPending(context, uid, bid) }
    }

    // Pending when the book has a stored timestamp but no activity etag yet
    fun isSyncPending(context: Context, uid: String, bid: String): Boolean {
        val lastModified = TimestampStore.getTimestamp(context, uid, bid)
        // Zero or negative means no timestamp is stored.
        if (lastModified <= 0) return false
        return EtagStore.getActivityEtag(context, uid, bid).isNullOrEmpty()
    }
}
