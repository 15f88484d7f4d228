/*
 * Room schema for viewer data, with three entity tables at schema version 1. Room generates the
 * code behind each abstract DAO getter.
 */
package com.cyvenex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.entity.ExerciseAnswerEntity
import app.db.entity.ExerciseSubmitCountEntity
import app.db.entity.RevealStatementEntity
import com.cyvenex.database.dao.ExerciseAnswerDao
import com.cyvenex.database.dao.ExerciseSubmitCountDao
import com.cyvenex.database.dao.RevealStatementDao

/**
 * Changing any listed entity needs a higher version and a migration, or Room refuses to open an
 * existing database.
 */
@Database(entities = [ExerciseSubmitCountEntity::class, ExerciseAnswerEntity::class, RevealStatementEntity::class], version = 1)
abstract class ViewerDatabase : RoomDatabase() {

    abstract fun getLibraryDao(): ExerciseSubmitCountDao

    abstract fun getBookDao(): ExerciseAnswerDao

    abstract fun getAlbeVioDao(): RevealStatementDao

    companion object {
        /**
         * File name Room stores the database under; ViewerDatabaseModule passes it to the builder.
         */
        const val DATABASE_NAME = "viewer-database"
    }

}
