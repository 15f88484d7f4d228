package com.cyvenex.database;

import androidx.annotation.NonNull;
import androidx.room.M_2;
import androidx.room.Z0_2;
import androidx.room.j0_2;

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

/**
 * Room implementation for three exercise tables at schema version 1. The hyphens in table and
 * column names are why every name is quoted with backticks.
 */
public final class ViewerDatabase_Impl extends ViewerDatabase {
  private volatile ExerciseSubmitCountDao exerciseSubmitCountDao;

  private volatile ExerciseAnswerDao exerciseAnswerDao;

  private volatile RevealStatementDao revealStatementDao;

  @Override
  protected j0_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All three tables are registered with the invalidation tracker; a table missing from this
    // list would not notify its observers.
    return new j0_2(this, _shadowTablesMap, _viewTables, "exercise-submit-count","exercise-answer","reveal-statement");
  }

  @Override
  protected androidx.sqlite.db.e_2 j(final M_2 config) {
    final Z0_2 _openCallback = new Z0_2(config, new Z0_2.a_2(1) {
      @Override
      public void a(final androidx.sqlite.db.d_2 db) {
        // One submit-count row for each user, product and exercise; that triple is the primary
        // key.
        db.o0("CREATE TABLE IF NOT EXISTS `exercise-submit-count` (`user-id` TEXT NOT NULL, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `submit-count` INTEGER NOT NULL, PRIMARY KEY(`user-id`, `product-id`, `exercise-id`))");
        // Answers are kept as history: the key includes timestamp, so each submission at a new
        // timestamp adds a row instead of replacing one.
        db.o0("CREATE TABLE IF NOT EXISTS `exercise-answer` (`user-id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `exercise-revealed` INTEGER NOT NULL DEFAULT 0, `exercise-score` INTEGER NOT NULL DEFAULT 0, `organization-ids` TEXT NOT NULL, `assignment-ids` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`user-id`, `exercise-id`, `timestamp`))");
        // Same key shape as exercise-answer: user, exercise and timestamp; product-id is not part
        // of the key.
        db.o0("CREATE TABLE IF NOT EXISTS `reveal-statement` (`user-id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, `product-id` TEXT NOT NULL, `exercise-id` TEXT NOT NULL, `exercise-revealed` INTEGER NOT NULL DEFAULT 0, `organization-ids` TEXT NOT NULL, `assignment-ids` TEXT NOT NULL, PRIMARY KEY(`user-id`, `exercise-id`, `timestamp`))");
        db.o0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first identity hash given to the open callback below.
        db.o0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32229803dbacfaf1888e90d78f695e0e')");
      }

      @Override
      public void b(final androidx.sqlite.db.d_2 db) {
        // All three tables are dropped before the callbacks are told about the destructive change.
        db.o0("DROP TABLE IF EXISTS `exercise-submit-count`");
        db.o0("DROP TABLE IF EXISTS `exercise-answer`");
        db.o0("DROP TABLE IF EXISTS `reveal-statement`");
        if (ViewerDatabase_Impl.this.h != null) {
          final int _size = ViewerDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ViewerDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(final androidx.sqlite.db.d_2 db) {
        if (ViewerDatabase_Impl.this.h != null) {
          final int _size = ViewerDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ViewerDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final androidx.sqlite.db.d_2 db) {
        // The database reference is set before any onOpen callback can query it.
        ViewerDatabase_Impl.this.a = db;
        ViewerDatabase_Impl.this.A(db);
        if (ViewerDatabase_Impl.this.h != null) {
          final int _size = ViewerDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ViewerDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final androidx.sqlite.db.d_2 db) {
      }

      @Override
      public void f(final androidx.sqlite.db.d_2 db) {
        androidx.room.util.c_2.b(db);
      }

      // Compares the expected schema of each table with the one found on disk.
      @Override
      protected Z0_2.b_2 g(final androidx.sqlite.db.d_2 db) {
        final HashMap<String, androidx.room.util.h_2.a_2> _columnsExerciseSubmitCount = new HashMap<String, androidx.room.util.h_2.a_2>(4);
        // Key positions follow the PRIMARY KEY order user-id, product-id, exercise-id.
        _columnsExerciseSubmitCount.put("user-id", new androidx.room.util.h_2.a_2("user-id", "TEXT", true, 1, null, 1));
        _columnsExerciseSubmitCount.put("product-id", new androidx.room.util.h_2.a_2("product-id", "TEXT", true, 2, null, 1));
        _columnsExerciseSubmitCount.put("exercise-id", new androidx.room.util.h_2.a_2("exercise-id", "TEXT", true, 3, null, 1));
        _columnsExerciseSubmitCount.put("submit-count", new androidx.room.util.h_2.a_2("submit-count", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.h_2.b_2> _foreignKeysExerciseSubmitCount = new HashSet<androidx.room.util.h_2.b_2>(0);
        final HashSet<androidx.room.util.h_2.d_2> _indicesExerciseSubmitCount = new HashSet<androidx.room.util.h_2.d_2>(0);
        final androidx.room.util.h_2 _infoExerciseSubmitCount = new androidx.room.util.h_2("exercise-submit-count", _columnsExerciseSubmitCount, _foreignKeysExerciseSubmitCount, _indicesExerciseSubmitCount);
        final androidx.room.util.h_2 _existingExerciseSubmitCount = androidx.room.util.h_2.a(db, "exercise-submit-count");
        if (!_infoExerciseSubmitCount.equals(_existingExerciseSubmitCount)) {
          return new Z0_2.b_2(false, "exercise-submit-count(com.cyvenex.database.entity.ExerciseSubmitCountEntity).\n"
                  + " Expected:\n" + _infoExerciseSubmitCount + "\n"
                  + " Found:\n" + _existingExerciseSubmitCount);
        }
        final HashMap<String, androidx.room.util.h_2.a_2> _columnsExerciseAnswer = new HashMap<String, androidx.room.util.h_2.a_2>(9);
        _columnsExerciseAnswer.put("user-id", new androidx.room.util.h_2.a_2("user-id", "TEXT", true, 1, null, 1));
        // timestamp is the third key column and has default "0", which must equal DEFAULT 0 in the
        // CREATE statement or validation fails.
        _columnsExerciseAnswer.put("timestamp", new androidx.room.util.h_2.a_2("timestamp", "INTEGER", true, 3, "0", 1));
        _columnsExerciseAnswer.put("product-id", new androidx.room.util.h_2.a_2("product-id", "TEXT", true, 0, null, 1));
        // exercise-id is key position 2, between user-id and timestamp, matching the CREATE order.
        _columnsExerciseAnswer.put("exercise-id", new androidx.room.util.h_2.a_2("exercise-id", "TEXT", true, 2, null, 1));
        // The default values stored as strings must match the DDL text exactly, since they are
        // compared with what is read from the database.
        _columnsExerciseAnswer.put("exercise-revealed", new androidx.room.util.h_2.a_2("exercise-revealed", "INTEGER", true, 0, "0", 1));
        _columnsExerciseAnswer.put("exercise-score", new androidx.room.util.h_2.a_2("exercise-score", "INTEGER", true, 0, "0", 1));
        _columnsExerciseAnswer.put("organization-ids", new androidx.room.util.h_2.a_2("organization-ids", "TEXT", true, 0, null, 1));
        _columnsExerciseAnswer.put("assignment-ids", new androidx.room.util.h_2.a_2("assignment-ids", "TEXT", true, 0, null, 1));
        _columnsExerciseAnswer.put("answers", new androidx.room.util.h_2.a_2("answers", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.h_2.b_2> _foreignKeysExerciseAnswer = new HashSet<androidx.room.util.h_2.b_2>(0);
        final HashSet<androidx.room.util.h_2.d_2> _indicesExerciseAnswer = new HashSet<androidx.room.util.h_2.d_2>(0);
        final androidx.room.util.h_2 _infoExerciseAnswer = new androidx.room.util.h_2("exercise-answer", _columnsExerciseAnswer, _foreignKeysExerciseAnswer, _indicesExerciseAnswer);
        final androidx.room.util.h_2 _existingExerciseAnswer = androidx.room.util.h_2.a(db, "exercise-answer");
        if (!_infoExerciseAnswer.equals(_existingExerciseAnswer)) {
          return new Z0_2.b_2(false, "exercise-answer(com.cyvenex.database.entity.ExerciseAnswerEntity).\n"
                  + " Expected:\n" + _infoExerciseAnswer + "\n"
                  + " Found:\n" + _existingExerciseAnswer);
        }
        final HashMap<String, androidx.room.util.h_2.a_2> _columnsRevealStatement = new HashMap<String, androidx.room.util.h_2.a_2>(7);
        _columnsRevealStatement.put("user-id", new androidx.room.util.h_2.a_2("user-id", "TEXT", true, 1, null, 1));
        // Same key layout as exercise-answer: user-id 1, exercise-id 2, timestamp 3.
        _columnsRevealStatement.put("timestamp", new androidx.room.util.h_2.a_2("timestamp", "INTEGER", true, 3, "0", 1));
        _columnsRevealStatement.put("product-id", new androidx.room.util.h_2.a_2("product-id", "TEXT", true, 0, null, 1));
        _columnsRevealStatement.put("exercise-id", new androidx.room.util.h_2.a_2("exercise-id", "TEXT", true, 2, null, 1));
        _columnsRevealStatement.put("exercise-revealed", new androidx.room.util.h_2.a_2("exercise-revealed", "INTEGER", true, 0, "0", 1));
        _columnsRevealStatement.put("organization-ids", new androidx.room.util.h_2.a_2("organization-ids", "TEXT", true, 0, null, 1));
        _columnsRevealStatement.put("assignment-ids", new androidx.room.util.h_2.a_2("assignment-ids", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.h_2.b_2> _foreignKeysRevealStatement = new HashSet<androidx.room.util.h_2.b_2>(0);
        final HashSet<androidx.room.util.h_2.d_2> _indicesRevealStatement = new HashSet<androidx.room.util.h_2.d_2>(0);
        final androidx.room.util.h_2 _infoRevealStatement = new androidx.room.util.h_2("reveal-statement", _columnsRevealStatement, _foreignKeysRevealStatement, _indicesRevealStatement);
        final androidx.room.util.h_2 _existingRevealStatement = androidx.room.util.h_2.a(db, "reveal-statement");
        if (!_infoRevealStatement.equals(_existingRevealStatement)) {
          return new Z0_2.b_2(false, "reveal-statement(com.cyvenex.database.entity.RevealStatementEntity).\n"
                  + " Expected:\n" + _infoRevealStatement + "\n"
                  + " Found:\n" + _existingRevealStatement);
        }
        // Every table matched its entity, so the open proceeds.
        return new Z0_2.b_2(true, null);
      }
    }, "32229803dbacfaf1888e90d78f695e0e", "b6c80ac478a66d6ed76e13326040b6f9");
    // The helper uses the database name and the callback from the given config.
    final androidx.sqlite.db.e_2.b_2 _sqliteConfig = androidx.sqlite.db.e_2.b_2.a(config.b)
            .c(config.c)
            .b(_openCallback)
            .a();
    final androidx.sqlite.db.e_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<e0.b_2> l(
          @NonNull final Map<Class<? extends e0.a_2>, e0.a_2> autoMigrationSpecsMap) {
    // No auto migrations; schema changes need migrations supplied elsewhere or a destructive
    // fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends e0.a_2>> r() {
    final HashSet<Class<? extends e0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO to the type converters it needs, so Room can check that they were provided.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> s() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExerciseSubmitCountDao.class, ExerciseSubmitCountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseAnswerDao.class, ExerciseAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RevealStatementDao.class, RevealStatementDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ExerciseAnswerDao exerciseAnswerDao() {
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

  @Override
  public ExerciseSubmitCountDao exerciseSubmitCountDao() {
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

  @Override
  public RevealStatementDao revealStatementDao() {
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
  public void f() {
    super.c();
    final androidx.sqlite.db.d_2 _db = super.p().getWritableDatabase();
    try {
      super.e();
      _db.o0("DELETE FROM `exercise-submit-count`");
      _db.o0("DELETE FROM `exercise-answer`");
      _db.o0("DELETE FROM `reveal-statement`");
      super.K();
    } finally {
      super.k();
      _db.B1("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped if a transaction is still active, because it cannot run inside one.
      if (!_db.u2()) {
        _db.o0("VACUUM");
      }
    }
  }
}
