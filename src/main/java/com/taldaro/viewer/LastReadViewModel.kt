/*
 * Holds the current user's last-read page index for the open book, loaded from LastPageDao when
 * the view model is built; setPosition updates the cached value and writes it back.
 */
package com.taldaro.viewer

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taldaro.room.dao.LastPageDao
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import app.db.lastpage.LastPageEntity
import javax.inject.Inject

@HiltViewModel
class LastReadViewModel @Inject constructor(
    @param:ApplicationContext context: Context,
    private val lastReadDao: LastPageDao,
) : ViewModel() {
    private val userId: String = UserAccount.currentUserId(context)
    /**
     * Must stay below userId, because property initializers run in declaration order.
     */
    private var position: Int = lastReadDao.getLastPageIndex(userId,buildLastReadKey())

    private fun buildLastReadKey(): String {
        // Blind mode gets its own key: book b1 becomes b1BLIND.
        return BookConfig.bid + if (BookConfig.blindMode) "BLIND" else ""
    }

    fun getPosition(): Int {
        return position
    }

    fun setPosition(newPosition: Int) {
        position = newPosition
        lastReadDao.insertLastPage(LastPageEntity(userId, buildLastReadKey(),newPosition))
    }
}
