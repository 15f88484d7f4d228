/*
 * Declares a Room database with three entity tables at schema version 1. Each entity has one
 * abstract DAO accessor, which Room implements.
 */
package com.taldaro.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.taldaro.database.dao.ExerciseAnswerDao
import com.taldaro.database.dao.ExerciseSubmitCountDao
import com.taldaro.database.dao.RevealStatementDao
import entity.ExerciseAnswer
import entity.ExerciseSubmitCount
import entity.RevealStatement

/**
 * Changing any entity's schema requires raising this version and supplying a migration. Otherwise
 * Room fails when it opens an existing database.
 */
@Database(
    entities = [
        ExerciseSubmitCount::class,
        ExerciseAnswer::class,
        RevealStatement::class
    ], version = 1
)
abstract class ViewerDatabase : RoomDatabase() {
    abstract fun exerciseAnswerDao(): ExerciseAnswerDao
    abstract fun exerciseSubmitCountDao(): ExerciseSubmitCountDao
    abstract fun revealStatementDao(): RevealStatementDao

    companion object {
        const val NAME = "viewer-database"
    }
}
