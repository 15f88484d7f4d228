/*
 * Hilt module in the singleton component that supplies the Room database and each of its DAOs.
 * provideDatabase creates the database once. Every DAO provider takes that instance as a
 * parameter, so Hilt builds the database before any DAO. Because each DAO is also scoped
 * @Singleton, each injection point receives the same DAO object rather than a new one per request.
 */
package com.taldaro.room

import android.content.Context
import com.taldaro.room.dao.AnswerDao
import com.taldaro.room.dao.BookDao
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.room.dao.DrawingDao
import com.taldaro.room.dao.ExerciseDao
import com.taldaro.room.dao.LastPageDao
import com.taldaro.room.dao.note.RecordNoteDao
import com.taldaro.room.dao.note.StickyNoteDao
import com.taldaro.room.dao.note.AnswerNoteDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * The process-wide database; only this single instance is shared by every DAO below.
     */
    @Singleton
    @Provides
    fun provideDatabase(
        @ApplicationContext context: Context
    ): SpindleDatabase =
        SpindleDatabase.getDatabase(context)

    @Singleton
    @Provides
    fun provideAnswerDao(database: SpindleDatabase): AnswerDao = database.answerDao()

    @Singleton
    @Provides
    fun provideBookDao(database: SpindleDatabase): BookDao = database.bookDao()

    @Singleton
    @Provides
    fun provideBookmarkDao(database: SpindleDatabase): BookmarkDao = database.bookmarkDao()

    @Singleton
    @Provides
    fun provideDrawingDao(database: SpindleDatabase): DrawingDao = database.drawingDao()

    @Singleton
    @Provides
    fun provideExerciseDao(database: SpindleDatabase): ExerciseDao = database.exerciseDao()

    @Singleton
    @Provides
    fun provideLastPageDao(database: SpindleDatabase): LastPageDao = database.lastPageDao()

    /**
     * Hilt binds providers by return type, so this method supplies RecordNoteDao whatever its name
     * says.
     */
    @Singleton
    @Provides
    fun provideNoteBookmarkDao(database: SpindleDatabase): RecordNoteDao = database.recordNoteDao()

    /**
     * Binds StickyNoteDao; the method name plays no part in injection.
     */
    @Singleton
    @Provides
    fun provideNoteDrawingDao(database: SpindleDatabase): StickyNoteDao = database.stickyNoteDao()

    /**
     * Binds AnswerNoteDao; like the others, it is fetched from the single shared database.
     */
    @Singleton
    @Provides
    fun provideNoteAnswerDao(database: SpindleDatabase): AnswerNoteDao = database.answerNoteDao()
}
