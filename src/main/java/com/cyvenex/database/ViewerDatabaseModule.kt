/*
 * Hilt module that builds a single ViewerDatabase from the application context. Its three DAOs are
 * provided as singletons, and each is taken from that one instance, so they all read and write the
 * same database file.
 */
package com.cyvenex.database

import android.content.Context
import androidx.room.Room
import com.cyvenex.database.dao.ExerciseAnswerDao
import com.cyvenex.database.dao.ExerciseSubmitCountDao
import com.cyvenex.database.dao.RevealStatementDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ViewerDatabaseModule {

    @Provides
    @Singleton
    fun provideViewerDatabase(@ApplicationContext context: Context): ViewerDatabase {
        // Built with Room directly under DATABASE_NAME. Main-thread queries are allowed, so DAO
        // calls made from the UI thread do not throw.
        return Room.databaseBuilder(context, ViewerDatabase::class.java, ViewerDatabase.DATABASE_NAME).allowMainThreadQueries().build()
    }

    @Provides
    @Singleton
    fun provideBookDao(db: ViewerDatabase): ExerciseAnswerDao {
        return db.getBookDao()
    }

    @Provides
    @Singleton
    fun provideLibraryDao(db: ViewerDatabase): ExerciseSubmitCountDao {
        return db.getLibraryDao()
    }

    @Provides
    @Singleton
    fun provideAlbeVioDao(db: ViewerDatabase): RevealStatementDao {
        return db.getAlbeVioDao()
    }

}
