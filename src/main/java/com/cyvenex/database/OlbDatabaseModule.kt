/*
 * Hilt module that creates one app-wide OLBDatabase and gives out its two DAOs as singletons, so
 * every injection point works on the same database instance.
 */
package com.cyvenex.database

import android.content.Context
import com.cyvenex.database.dao.GameAssetDao
import com.cyvenex.database.dao.ReadingEngagementDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class OlbDatabaseModule {

    @Provides
    @Singleton
    fun provideOlbDatabase(@ApplicationContext context: Context): OLBDatabase {
        // allowMainThreadQueries stops Room from throwing when a DAO is called on the main thread,
        // so callers need not switch dispatcher first.
        return OLBDatabase.createBuilder(context).allowMainThreadQueries().build()
    }

    @Provides
    @Singleton
    fun provideBookDao(db: OLBDatabase): GameAssetDao {
        return db.getEntryDao()
    }

    @Provides
    @Singleton
    fun provideLibraryDao(db: OLBDatabase): ReadingEngagementDao {
        return db.getRecordDao()
    }

}
