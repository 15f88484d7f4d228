/*
 * Declares the Room database of game asset and reading engagement rows at schema version 2 and
 * builds it. createBuilder wires in a creation callback and the 1-to-2 migration, and getDatabase
 * builds from it with main-thread queries allowed. The callback notes in onCreate that the file is
 * new, and onOpen, which follows during the same open, then calls GameAssetMigration.migrate.
 */
package com.cyvenex.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.entity.GameAssetEntity
import app.db.entity.ReadingEngagementEntity
import app.migration.GameAssetMigration
import com.cyvenex.database.dao.GameAssetDao
import com.cyvenex.database.dao.ReadingEngagementDao

@Database(
    entities = [
        GameAssetEntity::class,
        ReadingEngagementEntity::class
    ],
    version = 2
)
/**
 * Each version past 1 needs a migration, or Room cannot open an existing file.
 */
abstract class OLBDatabase : RoomDatabase() {

    abstract fun getEntryDao(): GameAssetDao
    abstract fun getRecordDao(): ReadingEngagementDao

    // Runs the migration on the first open after the database was freshly created.
    internal class CreationCallback(private val context: Context) : Callback() {
        /**
         * Set only by onCreate and never cleared, so every later onOpen through this callback
         * instance also calls the migration.
         */
        var created = false;

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            created = true
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            if (created) {
                GameAssetMigration.migrate(context)
            }
        }
    }

    internal companion object {
        private const val DATABASE_NAME = "olb-v2"
        /**
         * Shared with the migration, this must match what Room derives from
         * ReadingEngagementEntity, or Room's schema check fails after migrating.
         */
        const val CREATE_READING_ENGAGEMENT = "CREATE TABLE IF NOT EXISTS `reading_engagement` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `verb` TEXT NOT NULL, `product_id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `book_id`, `timestamp`))"

        /** Version 1 keyed engagements by timestamp alone; its rows are copied to the new key. */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `reading_engagement` RENAME TO `reading_engagement_v1`")
                db.execSQL(CREATE_READING_ENGAGEMENT)
                // Copies by column position, so the v1 table needs these seven columns in this
                // order, and rows repeating a (user_id, book_id, timestamp) key abort the
                // migration.
                db.execSQL("INSERT INTO `reading_engagement` SELECT * FROM `reading_engagement_v1`")
                db.execSQL("DROP TABLE `reading_engagement_v1`")
            }
        }

        fun createBuilder(context: Context): Builder<OLBDatabase> {
            return Room.databaseBuilder(
                context.applicationContext,
                OLBDatabase::class.java,
                DATABASE_NAME
            ).addCallback(CreationCallback(context)).addMigrations(MIGRATION_1_2)
        }

        fun getDatabase(context: Context): OLBDatabase {
            // Lets DAO calls run on the main thread, blocking it, where Room would otherwise
            // throw.
            return createBuilder(context).allowMainThreadQueries().build()
        }
    }
}
