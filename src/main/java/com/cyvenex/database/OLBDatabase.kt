package com.cyvenex.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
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
    version = 1
)
/**
 * Bumping version past 1 needs a migration or Room cannot open an existing file.
 */
abstract class OLBDatabase : RoomDatabase() {

    abstract fun getEntryDao(): GameAssetDao
    abstract fun getRecordDao(): ReadingEngagementDao

    // Runs the migration on the first open after the database was freshly created.
    internal class CreationCallback(private val context: Context) : Callback() {
        /**
         * Stays true for this callback's lifetime, so every later open through the same builder
         * reruns the migration.
         */
        var created = false;

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            created = true
        }

        /**
         * Runs after onCreate on a first open, so the migration sees the new schema.
         */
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
         * Uses the application context for Room to avoid holding an activity, but the callback
         * keeps the passed context.
         */
        fun createBuilder(context: Context): Builder<OLBDatabase> {
            return Room.databaseBuilder(
                context.applicationContext,
                OLBDatabase::class.java,
                DATABASE_NAME
            ).addCallback(CreationCallback(context))
        }

        fun getDatabase(context: Context): OLBDatabase {
            return createBuilder(context).allowMainThreadQueries().build()
        }
    }
}
