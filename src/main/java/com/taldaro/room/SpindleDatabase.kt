/*
 * Declares the Room database of per-user book data and hands out one process-wide instance.
 * getDatabase builds it with a callback that, on the first open after the file is created, runs
 * the legacy migrations against the new tables; later opens do nothing extra.
 */
package com.taldaro.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.lastpage.AnswerEntity
import app.db.lastpage.BookEntity
import app.db.lastpage.BookmarkEntity
import app.db.lastpage.DrawingEntity
import app.db.lastpage.ExerciseEntity
import app.db.lastpage.LastPageEntity
import app.db.note.AnswerNoteEntity
import app.db.note.RecordNoteEntity
import app.db.note.StickyNoteEntity
import com.taldaro.room.dao.AnswerDao
import com.taldaro.room.dao.BookDao
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.room.dao.DrawingDao
import com.taldaro.room.dao.ExerciseDao
import com.taldaro.room.dao.LastPageDao
import com.taldaro.room.dao.note.AnswerNoteDao
import com.taldaro.room.dao.note.RecordNoteDao
import com.taldaro.room.dao.note.StickyNoteDao
import migration.AnswerMigration
import migration.BookMigration
import migration.BookmarkMigration
import migration.DrawingMigration
import migration.ExerciseMigration
import migration.LastPageMigration
import migration.NotesMigration

/**
 * Per-user, per-book data: downloaded books, last page, bookmarks, drawings, quiz answers,
 * exercises and notes. When it is first created it takes over the rows of the legacy spindle.db.
 */
@Database(
    entities = [
        BookEntity::class, LastPageEntity::class, BookmarkEntity::class, DrawingEntity::class,
        AnswerEntity::class, ExerciseEntity::class, StickyNoteEntity::class, RecordNoteEntity::class,
        AnswerNoteEntity::class
    ],
    version = 1
)
abstract class SpindleDatabase : RoomDatabase() {
    abstract fun answerDao(): AnswerDao
    abstract fun bookDao(): BookDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun drawingDao(): DrawingDao
    abstract fun exerciseDao(): ExerciseDao
    abstract fun lastPageDao(): LastPageDao
    abstract fun recordNoteDao(): RecordNoteDao
    abstract fun stickyNoteDao(): StickyNoteDao
    abstract fun answerNoteDao(): AnswerNoteDao

    // Copies the legacy rows on the first open after the database was created.
    internal class CreationCallback(private val context: Context) : Callback() {
        /**
         * Set by onCreate and read by the following onOpen of the same callback; it is not
         * persisted, so it lasts only for that process.
         */
        private var created = false

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            created = true
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            if (created) {
                // Cleared before copying, so if a migration throws, the remaining ones are not
                // retried on a later open.
                created = false
                // Runs in this fixed order, books first and notes last, all against the same open
                // database.
                BookMigration.migrate(context, db)
                LastPageMigration.migrate(context, db)
                BookmarkMigration.migrate(context, db)
                DrawingMigration.migrate(context, db)
                AnswerMigration.migrate(context, db)
                ExerciseMigration.migrate(context, db)
                NotesMigration.migrate(context, db)
            }
        }
    }

    companion object {
        /**
         * A different file from the legacy spindle.db, so both exist side by side while rows are
         * copied.
         */
        private const val DATABASE_NAME = "spindle-room.db"

        @Volatile
        private var instance: SpindleDatabase? = null

        /** The one database of the process; the DAOs' static accessors and the graph share it. */
        @JvmStatic
        fun getDatabase(context: Context): SpindleDatabase =
            instance ?: synchronized(this) {
                // Double-checked: the volatile read skips the lock once built, and the second
                // check inside stops two threads building two instances. The application context
                // keeps no activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext, SpindleDatabase::class.java, DATABASE_NAME)
                    .addCallback(CreationCallback(context.applicationContext))
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }

        /**
         * Same instance as getDatabase.
         */
        @JvmStatic
        fun getInstance(context: Context): SpindleDatabase = getDatabase(context)
    }
}
