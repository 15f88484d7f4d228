/*
 * Room implementation of ViewerDatabase at schema version 1 over three tables whose table and
 * column names contain hyphens, so every statement quotes them in backticks. createOpenHelper
 * gives the configured SQLite helper factory a RoomOpenHelper whose delegate creates the tables,
 * drops them for destructive recreation, validates each table's on-disk layout in turn, and relays
 * lifecycle events to registered callbacks. onOpen keeps the connection and starts the
 * invalidation tracker over the three tables. Three getters each create their DAO once under a
 * lock, and clearAllTables empties every table in one transaction before checkpointing and
 * vacuuming.
 */
package com.cyvenex.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyvenex.database.dao.ExerciseAnswerDao;
import com.cyvenex.database.dao.ExerciseAnswerDaoImpl;
import com.cyvenex.database.dao.ExerciseSubmitCountDao;
import com.cyvenex.database.dao.ExerciseSubmitCountDaoImpl;
import com.cyvenex.database.dao.RevealStatementDao;
import com.cyvenex.database.dao.RevealStatementDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ViewerDatabase_Impl extends ViewerDatabase {
  /**
   * Each DAO field is volatile and set once by its getter, so the unlocked fast-path read never
   * sees a partly built DAO.
   */
  private volatile ExerciseSubmitCountDao exerciseSubmitCountDao;

  private volatile ExerciseAnswerDao exerciseAnswerDao;

  private volatile RevealStatementDao revealStatementDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches the three hyphenated table names exactly as they are created; renaming a
    // table means changing it here as well, or its changes go unnoticed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exercise-submit-count","exercise-answer","reveal-statement");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1; RoomOpenHelper compares it with the stored version and checks the first hash
    // given after the delegate against the row inserted into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // One submit-count row per user, product and exercise, fixed by the three-column primary
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise-submit-count` (`user-id` TEXT NOT NULL, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `submit-count` INTEGER NOT NULL, PRIMARY KEY(`user-id`, `product-id`, `exercise-id`))");
        // Answer rows are keyed by user, exercise and timestamp, so one user can hold several
        // answers to the same exercise at different timestamps; the SQL defaults of 0 must match
        // the defaults declared during validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise-answer` (`user-id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `exercise-revealed` INTEGER NOT NULL DEFAULT 0, `exercise-score` INTEGER NOT NULL DEFAULT 0, `organization-ids` TEXT NOT NULL, `assignment-ids` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`user-id`, `exercise-id`, `timestamp`))");
        // Same key and defaults as exercise-answer, without the exercise-score and answers
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reveal-statement` (`user-id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `exercise-revealed` INTEGER NOT NULL DEFAULT 0, `organization-ids` TEXT NOT NULL, `assignment-ids` TEXT NOT NULL, PRIMARY KEY(`user-id`, `exercise-id`, `timestamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the identity hash handed to RoomOpenHelper, or the stored schema is treated
        // as different.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32229803dbacfaf1888e90d78f695e0e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // All three tables are dropped before the callbacks hear of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `exercise-submit-count`");
        db.execSQL("DROP TABLE IF EXISTS `exercise-answer`");
        db.execSQL("DROP TABLE IF EXISTS `reveal-statement`");
        // Skipped when no callbacks were registered; the list size is read once before the loop.
        if (ViewerDatabase_Impl.this.mCallbacks != null) {
          final int _size = ViewerDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ViewerDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (ViewerDatabase_Impl.this.mCallbacks != null) {
          final int _size = ViewerDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ViewerDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored first so the tracker and the callbacks can reach it through
        // this instance.
        ViewerDatabase_Impl.this.mDatabase = db;
        ViewerDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ViewerDatabase_Impl.this.mCallbacks != null) {
          final int _size = ViewerDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ViewerDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Clears any full-text sync triggers left after migration; none of these tables is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema of each table with the one found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Key positions follow the PRIMARY KEY order: user-id 1, product-id 2, exercise-id 3, and
        // submit-count 0 because it is not a key column.
        final HashMap<String, TableInfo.Column> _columnsExerciseSubmitCount = new HashMap<String, TableInfo.Column>(4);
        _columnsExerciseSubmitCount.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 1, null, 1));
        _columnsExerciseSubmitCount.put("product-id", new TableInfo.Column("product-id", "TEXT", true, 2, null, 1));
        _columnsExerciseSubmitCount.put("exercise-id", new TableInfo.Column("exercise-id", "TEXT", true, 3, null, 1));
        _columnsExerciseSubmitCount.put("submit-count", new TableInfo.Column("submit-count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseSubmitCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseSubmitCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseSubmitCount = new TableInfo("exercise-submit-count", _columnsExerciseSubmitCount, _foreignKeysExerciseSubmitCount, _indicesExerciseSubmitCount);
        // Reads the live table structure; any difference in columns, key positions, defaults,
        // foreign keys or indices fails validation with both layouts in the message, and the first
        // failing table ends the check.
        final TableInfo _existingExerciseSubmitCount = TableInfo.read(db, "exercise-submit-count");
        if (!_infoExerciseSubmitCount.equals(_existingExerciseSubmitCount)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise-submit-count(com.cyvenex.database.entity.ExerciseSubmitCountEntity).\n"
                  + " Expected:\n" + _infoExerciseSubmitCount + "\n"
                  + " Found:\n" + _existingExerciseSubmitCount);
        }
        // Nine columns; the key order is user-id 1, exercise-id 2, timestamp 3, which differs from
        // the order in which the columns are declared.
        final HashMap<String, TableInfo.Column> _columnsExerciseAnswer = new HashMap<String, TableInfo.Column>(9);
        _columnsExerciseAnswer.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 1, null, 1));
        // The default is the string 0, matching DEFAULT 0 in the CREATE statement; changing the
        // default on only one side makes validation fail.
        _columnsExerciseAnswer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, "0", 1));
        _columnsExerciseAnswer.put("product-id", new TableInfo.Column("product-id", "TEXT", true, 0, null, 1));
        _columnsExerciseAnswer.put("exercise-id", new TableInfo.Column("exercise-id", "TEXT", true, 2, null, 1));
        // exercise-revealed and exercise-score also default to 0 and sit outside the key, as do
        // the three id and answers text columns.
        _columnsExerciseAnswer.put("exercise-revealed", new TableInfo.Column("exercise-revealed", "INTEGER", true, 0, "0", 1));
        _columnsExerciseAnswer.put("exercise-score", new TableInfo.Column("exercise-score", "INTEGER", true, 0, "0", 1));
        _columnsExerciseAnswer.put("organization-ids", new TableInfo.Column("organization-ids", "TEXT", true, 0, null, 1));
        _columnsExerciseAnswer.put("assignment-ids", new TableInfo.Column("assignment-ids", "TEXT", true, 0, null, 1));
        _columnsExerciseAnswer.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseAnswer = new TableInfo("exercise-answer", _columnsExerciseAnswer, _foreignKeysExerciseAnswer, _indicesExerciseAnswer);
        final TableInfo _existingExerciseAnswer = TableInfo.read(db, "exercise-answer");
        if (!_infoExerciseAnswer.equals(_existingExerciseAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise-answer(com.cyvenex.database.entity.ExerciseAnswerEntity).\n"
                  + " Expected:\n" + _infoExerciseAnswer + "\n"
                  + " Found:\n" + _existingExerciseAnswer);
        }
        // Seven columns with the same key positions and defaults as exercise-answer, minus
        // exercise-score and answers.
        final HashMap<String, TableInfo.Column> _columnsRevealStatement = new HashMap<String, TableInfo.Column>(7);
        _columnsRevealStatement.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 1, null, 1));
        _columnsRevealStatement.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, "0", 1));
        _columnsRevealStatement.put("product-id", new TableInfo.Column("product-id", "TEXT", true, 0, null, 1));
        _columnsRevealStatement.put("exercise-id", new TableInfo.Column("exercise-id", "TEXT", true, 2, null, 1));
        _columnsRevealStatement.put("exercise-revealed", new TableInfo.Column("exercise-revealed", "INTEGER", true, 0, "0", 1));
        _columnsRevealStatement.put("organization-ids", new TableInfo.Column("organization-ids", "TEXT", true, 0, null, 1));
        _columnsRevealStatement.put("assignment-ids", new TableInfo.Column("assignment-ids", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevealStatement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevealStatement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevealStatement = new TableInfo("reveal-statement", _columnsRevealStatement, _foreignKeysRevealStatement, _indicesRevealStatement);
        final TableInfo _existingRevealStatement = TableInfo.read(db, "reveal-statement");
        if (!_infoRevealStatement.equals(_existingRevealStatement)) {
          return new RoomOpenHelper.ValidationResult(false, "reveal-statement(com.cyvenex.database.entity.RevealStatementEntity).\n"
                  + " Expected:\n" + _infoRevealStatement + "\n"
                  + " Found:\n" + _existingRevealStatement);
        }
        // Reached only when all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32229803dbacfaf1888e90d78f695e0e", "b6c80ac478a66d6ed76e13326040b6f9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The helper is built from the configuration's factory with the RoomOpenHelper as its
    // callback, so opening the file drives the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
          @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined at this version, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO class, the converters its implementation needs, letting Room verify that
    // each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExerciseSubmitCountDao.class, ExerciseSubmitCountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseAnswerDao.class, ExerciseAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RevealStatementDao.class, RevealStatementDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * getBookDao returns the exercise-answer DAO; the re-check inside the lock keeps racing threads
   * from creating two instances.
   */
  @Override
  public ExerciseAnswerDao getBookDao() {
    if (this.exerciseAnswerDao != null) {
      return this.exerciseAnswerDao;
    } else {
      synchronized(this) {
        if(this.exerciseAnswerDao == null) {
          this.exerciseAnswerDao = new ExerciseAnswerDaoImpl(this);
        }
        return this.exerciseAnswerDao;
      }
    }
  }

  /**
   * getLibraryDao returns the submit-count DAO, created lazily under the same instance lock as the
   * other getters.
   */
  @Override
  public ExerciseSubmitCountDao getLibraryDao() {
    if (this.exerciseSubmitCountDao != null) {
      return this.exerciseSubmitCountDao;
    } else {
      synchronized(this) {
        if(this.exerciseSubmitCountDao == null) {
          this.exerciseSubmitCountDao = new ExerciseSubmitCountDaoImpl(this);
        }
        return this.exerciseSubmitCountDao;
      }
    }
  }

  /**
   * getAlbeVioDao returns the reveal-statement DAO, using the same double-checked creation.
   */
  @Override
  public RevealStatementDao getAlbeVioDao() {
    if (this.revealStatementDao != null) {
      return this.revealStatementDao;
    } else {
      synchronized(this) {
        if(this.revealStatementDao == null) {
          this.revealStatementDao = new RevealStatementDaoImpl(this);
        }
        return this.revealStatementDao;
      }
    }
  }

  // Deletes all rows of every table, then checkpoints and vacuums outside a transaction.
  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless the configuration allows main-thread queries, since the
    // deletes and the vacuum block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if any of them fails, the transaction is not marked
      // successful and none is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `exercise-submit-count`");
      _db.execSQL("DELETE FROM `exercise-answer`");
      _db.execSQL("DELETE FROM `reveal-statement`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a failed delete, folding the write-ahead log into the main
      // file; its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped when the caller still holds
      // an outer one that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
