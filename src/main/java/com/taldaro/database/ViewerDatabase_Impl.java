/*
 * Implements the app's Room database over three tables: exercise submit counts, exercise answers
 * and reveal statements. DAO getters create each DAO lazily, once per database instance, with
 * double-checked locking on volatile fields. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the version-1 schema; on open it keeps the connection and starts
 * the invalidation tracker, which watches the same three tables. clearAllTables empties all three
 * in one transaction and then checkpoints and vacuums the file. Table and column names contain
 * hyphens, so every SQL reference must keep them in backquotes.
 */
package com.taldaro.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taldaro.database.dao.ExerciseAnswerDao;
import com.taldaro.database.dao.ExerciseAnswerDaoImpl;
import com.taldaro.database.dao.ExerciseSubmitCountDao;
import com.taldaro.database.dao.ExerciseSubmitCountDaoImpl;
import com.taldaro.database.dao.RevealStatementDao;
import com.taldaro.database.dao.RevealStatementDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ViewerDatabase_Impl extends ViewerDatabase {
  /**
   * Each DAO field stays null until its getter first runs; volatile lets the unlocked first read
   * in the getter see a fully constructed DAO that another thread published.
   */
  private volatile ExerciseSubmitCountDao exerciseSubmitCountDao;

  private volatile ExerciseAnswerDao exerciseAnswerDao;

  private volatile RevealStatementDao revealStatementDao;

  @Override
  public ExerciseAnswerDao getExerciseAnswerDao() {
    // Fast path: once the DAO exists, callers skip the lock entirely.
    if (exerciseAnswerDao != null) {
      return exerciseAnswerDao;
    } else {
      synchronized (this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and taking the lock; without this two instances could be built.
        if(exerciseAnswerDao == null) {
          // The DAO keeps a reference to this database and runs its queries through it.
          exerciseAnswerDao = new ExerciseAnswerDaoImpl(this);
        }
        return exerciseAnswerDao;
      }
    }
  }

  @Override
  public ExerciseSubmitCountDao getExerciseSubmitCountDao() {
    // Same double-checked creation as getExerciseAnswerDao, for the submit-count DAO.
    if (exerciseSubmitCountDao != null) {
      return exerciseSubmitCountDao;
    } else {
      synchronized (this) {
        if(exerciseSubmitCountDao == null) {
          exerciseSubmitCountDao = new ExerciseSubmitCountDaoImpl(this);
        }
        return exerciseSubmitCountDao;
      }
    }
  }

  @Override
  public RevealStatementDao getRevealStatementDao() {
    // Same double-checked creation as getExerciseAnswerDao, for the reveal-statement DAO.
    if (revealStatementDao != null) {
      return revealStatementDao;
    } else {
      synchronized (this) {
        if(revealStatementDao == null) {
          revealStatementDao = new RevealStatementDaoImpl(this);
        }
        return revealStatementDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below all block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and none of the tables is emptied.
      super.beginTransaction();
      // Delete order does not matter here because the schema validated below declares no foreign
      // keys between the tables.
      _db.execSQL("DELETE FROM `exercise-submit-count`");
      _db.execSQL("DELETE FROM `exercise-answer`");
      _db.execSQL("DELETE FROM `reveal-statement`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed; it commits only if it was marked
      // successful above.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file; the cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; when it does run it rebuilds the file and frees the pages the deletes left
      // empty.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables the DAOs write, or observers of those tables would never
    // be notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exercise-submit-count", "exercise-answer", "reveal-statement");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per user, product and exercise triple; a second insert for the same triple
        // collides with the composite key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise-submit-count` (`user-id` TEXT NOT NULL, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `submit-count` INTEGER NOT NULL, PRIMARY KEY(`user-id`, `product-id`, `exercise-id`))");
        // Keyed by user, exercise and timestamp, so one user can hold several answers to the same
        // exercise as long as their timestamps differ; product-id is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise-answer` (`user-id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `exercise-revealed` INTEGER NOT NULL DEFAULT 0, `exercise-score` INTEGER NOT NULL DEFAULT 0, `organization-ids` TEXT NOT NULL, `assignment-ids` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`user-id`, `exercise-id`, `timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reveal-statement` (`user-id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `exercise-revealed` INTEGER NOT NULL DEFAULT 0, `organization-ids` TEXT NOT NULL, `assignment-ids` TEXT NOT NULL, PRIMARY KEY(`user-id`, `exercise-id`, `timestamp`))");
        // Room's bookkeeping table; the single row with id 42 stores the schema identity hash, and
        // INSERT OR REPLACE keeps it at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32229803dbacfaf1888e90d78f695e0e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: the tables are dropped first, then registered callbacks
        // are told so they can react.
        _db.execSQL("DROP TABLE IF EXISTS `exercise-submit-count`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise-answer`");
        _db.execSQL("DROP TABLE IF EXISTS `reveal-statement`");
        // mCallbacks is null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialized because the tracker and later
        // queries use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type affinity, NOT NULL flag, position in the primary key
        // (1-based, 0 when not in the key) and default value; here user-id, product-id and
        // exercise-id take positions 1 to 3, matching PRIMARY KEY(`user-id`, `product-id`,
        // `exercise-id`).
        final HashMap<String, TableInfo.Column> _columnsExerciseSubmitCount = new HashMap<String, TableInfo.Column>(4);
        _columnsExerciseSubmitCount.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseSubmitCount.put("product-id", new TableInfo.Column("product-id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseSubmitCount.put("exercise-id", new TableInfo.Column("exercise-id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseSubmitCount.put("submit-count", new TableInfo.Column("submit-count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseSubmitCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseSubmitCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseSubmitCount = new TableInfo("exercise-submit-count", _columnsExerciseSubmitCount, _foreignKeysExerciseSubmitCount, _indicesExerciseSubmitCount);
        // Reads the schema actually on disk so it can be compared with the expected one.
        final TableInfo _existingExerciseSubmitCount = TableInfo.read(_db, "exercise-submit-count");
        // Any difference in columns, types, nullability, key order or defaults fails validation
        // with an Expected/Found message, which the open helper reports as an error instead of
        // opening the database.
        if (! _infoExerciseSubmitCount.equals(_existingExerciseSubmitCount)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise-submit-count(com.taldaro.database.entity.ExerciseSubmitCountEntity).\n"
                  + " Expected:\n" + _infoExerciseSubmitCount + "\n"
                  + " Found:\n" + _existingExerciseSubmitCount);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseAnswer = new HashMap<String, TableInfo.Column>(9);
        _columnsExerciseAnswer.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions trace the CREATE statement: user-id 1, exercise-id 2, timestamp 3; the
        // default "0" must match DEFAULT 0 there or validation fails.
        _columnsExerciseAnswer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("product-id", new TableInfo.Column("product-id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("exercise-id", new TableInfo.Column("exercise-id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("exercise-revealed", new TableInfo.Column("exercise-revealed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("exercise-score", new TableInfo.Column("exercise-score", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("organization-ids", new TableInfo.Column("organization-ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("assignment-ids", new TableInfo.Column("assignment-ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseAnswer.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseAnswer = new TableInfo("exercise-answer", _columnsExerciseAnswer, _foreignKeysExerciseAnswer, _indicesExerciseAnswer);
        final TableInfo _existingExerciseAnswer = TableInfo.read(_db, "exercise-answer");
        if (! _infoExerciseAnswer.equals(_existingExerciseAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise-answer(com.taldaro.database.entity.ExerciseAnswerEntity).\n"
                  + " Expected:\n" + _infoExerciseAnswer + "\n"
                  + " Found:\n" + _existingExerciseAnswer);
        }
        // Same columns and key as exercise-answer minus the score and answers columns.
        final HashMap<String, TableInfo.Column> _columnsRevealStatement = new HashMap<String, TableInfo.Column>(7);
        _columnsRevealStatement.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevealStatement.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRevealStatement.put("product-id", new TableInfo.Column("product-id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevealStatement.put("exercise-id", new TableInfo.Column("exercise-id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevealStatement.put("exercise-revealed", new TableInfo.Column("exercise-revealed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRevealStatement.put("organization-ids", new TableInfo.Column("organization-ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevealStatement.put("assignment-ids", new TableInfo.Column("assignment-ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevealStatement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevealStatement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevealStatement = new TableInfo("reveal-statement", _columnsRevealStatement, _foreignKeysRevealStatement, _indicesRevealStatement);
        final TableInfo _existingRevealStatement = TableInfo.read(_db, "reveal-statement");
        if (! _infoRevealStatement.equals(_existingRevealStatement)) {
          return new RoomOpenHelper.ValidationResult(false, "reveal-statement(com.taldaro.database.entity.RevealStatementEntity).\n"
                  + " Expected:\n" + _infoRevealStatement + "\n"
                  + " Found:\n" + _existingRevealStatement);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32229803dbacfaf1888e90d78f695e0e", "b6c80ac478a66d6ed76e13326040b6f9");
    // Passes the configured name and the callback that runs the delegate above on create, open and
    // upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name)
      .callback(_openCallback)
      .build();
    // The factory in the configuration decides which SQLite open helper implementation backs this
    // database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @androidx.annotation.NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty set is returned.
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // check they were supplied when the database is built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExerciseSubmitCountDao.class, ExerciseSubmitCountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseAnswerDao.class, ExerciseAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RevealStatementDao.class, RevealStatementDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
