/*
 * Looks up one stored book for a given user through BookDao.
 */
package com.cyvenex.data.book.datasource

import android.content.Context
import com.taldaro.room.dao.BookDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalBookDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    private val bookDao: BookDao
) {

    /**
     * Not suspending here, so any threading is up to the caller.
     */
    fun getLocalBook(userId: String, bid: String) = bookDao.getBookForUser(userId, bid)

}
