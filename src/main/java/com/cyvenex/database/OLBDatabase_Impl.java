package com.cyvenex.database;

import androidx.annotation.NonNull;
import androidx.room.M_2;
import androidx.room.Z0_2;
import androidx.room.j0_2;

import com.cyvenex.database.dao.GameAssetDao;
import com.cyvenex.database.dao.GameAssetDaoImpl;
import com.cyvenex.database.dao.ReadingEngagementDao;
import com.cyvenex.database.dao.ReadingEngagementDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation for the game_assets and reading_engagement tables at schema version 1; table
 * names and hashes here must match the entities.
 */
public final class OLBDatabase_Impl extends OLBDatabase {
  private volatile GameAssetDao gameAssetDao;

  private volatile ReadingEngagementDao readingEngagementDao;

  @Override
  protected j0_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are passed to the invalidation tracker so observers of either table are
    // notified when it changes.
    return new j0_2(this, _shadowTablesMap, _viewTables, "game_assets","reading_engagement");
  }

  @Override
  protected androidx.sqlite.db.e_2 j(final M_2 config) {
    final Z0_2 _openCallback = new Z0_2(config, new Z0_2.a_2(1) {
      @Override
      public void a(final androidx.sqlite.db.d_2 db) {
        // Composite primary key: a book can hold one row per game type and id, and only
        // game_version changes in place.
        db.o0("CREATE TABLE IF NOT EXISTS `game_assets` (`book_id` TEXT NOT NULL, `game_type` TEXT NOT NULL, `game_id` TEXT NOT NULL, `game_version` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `game_type`, `game_id`))");
        // The primary key is only timestamp, so two engagement rows with the same timestamp
        // collide even if their user or book differ.
        db.o0("CREATE TABLE IF NOT EXISTS `reading_engagement` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `verb` TEXT NOT NULL, `product_id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        db.o0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must match the first hash passed to the open callback, or
        // Room treats the file as a different schema.
        db.o0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90d2dbae324602411d709dde301b1788')");
      }

      @Override
      public void b(final androidx.sqlite.db.d_2 db) {
        // Drops every table; the registered callbacks are then told that the tables were
        // destroyed.
        db.o0("DROP TABLE IF EXISTS `game_assets`");
        db.o0("DROP TABLE IF EXISTS `reading_engagement`");
        if (OLBDatabase_Impl.this.h != null) {
          final int _size = OLBDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            OLBDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(final androidx.sqlite.db.d_2 db) {
        if (OLBDatabase_Impl.this.h != null) {
          final int _size = OLBDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            OLBDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final androidx.sqlite.db.d_2 db) {
        // The opened database is stored before the callbacks run, so callbacks can already use it.
        OLBDatabase_Impl.this.a = db;
        OLBDatabase_Impl.this.A(db);
        if (OLBDatabase_Impl.this.h != null) {
          final int _size = OLBDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            OLBDatabase_Impl.this.h.get(_i).c(db);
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
        // Primary key positions are 1 to 3 in declaration order; 0 marks a column that is not part
        // of the key.
        final HashMap<String, androidx.room.util.h_2.a_2> _columnsGameAssets = new HashMap<String, androidx.room.util.h_2.a_2>(4);
        _columnsGameAssets.put("book_id", new androidx.room.util.h_2.a_2("book_id", "TEXT", true, 1, null, 1));
        _columnsGameAssets.put("game_type", new androidx.room.util.h_2.a_2("game_type", "TEXT", true, 2, null, 1));
        _columnsGameAssets.put("game_id", new androidx.room.util.h_2.a_2("game_id", "TEXT", true, 3, null, 1));
        _columnsGameAssets.put("game_version", new androidx.room.util.h_2.a_2("game_version", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.h_2.b_2> _foreignKeysGameAssets = new HashSet<androidx.room.util.h_2.b_2>(0);
        final HashSet<androidx.room.util.h_2.d_2> _indicesGameAssets = new HashSet<androidx.room.util.h_2.d_2>(0);
        final androidx.room.util.h_2 _infoGameAssets = new androidx.room.util.h_2("game_assets", _columnsGameAssets, _foreignKeysGameAssets, _indicesGameAssets);
        final androidx.room.util.h_2 _existingGameAssets = androidx.room.util.h_2.a(db, "game_assets");
        if (!_infoGameAssets.equals(_existingGameAssets)) {
          return new Z0_2.b_2(false, "game_assets(com.cyvenex.database.entity.GameAssetEntity).\n"
                  + " Expected:\n" + _infoGameAssets + "\n"
                  + " Found:\n" + _existingGameAssets);
        }
        final HashMap<String, androidx.room.util.h_2.a_2> _columnsReadingEngagement = new HashMap<String, androidx.room.util.h_2.a_2>(7);
        _columnsReadingEngagement.put("user_id", new androidx.room.util.h_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsReadingEngagement.put("book_id", new androidx.room.util.h_2.a_2("book_id", "TEXT", true, 0, null, 1));
        _columnsReadingEngagement.put("page_index", new androidx.room.util.h_2.a_2("page_index", "INTEGER", true, 0, null, 1));
        // timestamp is key position 1, the only key column of this table.
        _columnsReadingEngagement.put("timestamp", new androidx.room.util.h_2.a_2("timestamp", "INTEGER", true, 1, null, 1));
        _columnsReadingEngagement.put("verb", new androidx.room.util.h_2.a_2("verb", "TEXT", true, 0, null, 1));
        _columnsReadingEngagement.put("product_id", new androidx.room.util.h_2.a_2("product_id", "TEXT", true, 0, null, 1));
        _columnsReadingEngagement.put("organization_id", new androidx.room.util.h_2.a_2("organization_id", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.h_2.b_2> _foreignKeysReadingEngagement = new HashSet<androidx.room.util.h_2.b_2>(0);
        final HashSet<androidx.room.util.h_2.d_2> _indicesReadingEngagement = new HashSet<androidx.room.util.h_2.d_2>(0);
        final androidx.room.util.h_2 _infoReadingEngagement = new androidx.room.util.h_2("reading_engagement", _columnsReadingEngagement, _foreignKeysReadingEngagement, _indicesReadingEngagement);
        final androidx.room.util.h_2 _existingReadingEngagement = androidx.room.util.h_2.a(db, "reading_engagement");
        if (!_infoReadingEngagement.equals(_existingReadingEngagement)) {
          return new Z0_2.b_2(false, "reading_engagement(com.cyvenex.database.entity.ReadingEngagementEntity).\n"
                  + " Expected:\n" + _infoReadingEngagement + "\n"
                  + " Found:\n" + _existingReadingEngagement);
        }
        // The schema matched, so no migration message is needed.
        return new Z0_2.b_2(true, null);
      }
    }, "90d2dbae324602411d709dde301b1788", "0b5bf7b28695b3ba51873c668be870ba");
    // The name and callback are taken from the config given to j, so the helper opens the file
    // Room was configured with.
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
    // No auto migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends e0.a_2>> r() {
    final HashSet<Class<? extends e0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> s() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameAssetDao.class, GameAssetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReadingEngagementDao.class, ReadingEngagementDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GameAssetDao getEntryDao() {
    if (this.gameAssetDao != null) {
      return this.gameAssetDao;
    } else {
      synchronized(this) {
        if(this.gameAssetDao == null) {
          this.gameAssetDao = new GameAssetDaoImpl(this);
        }
        return this.gameAssetDao;
      }
    }
  }

  @Override
  public ReadingEngagementDao getRecordDao() {
    if (this.readingEngagementDao != null) {
      return this.readingEngagementDao;
    } else {
      synchronized(this) {
        if(this.readingEngagementDao == null) {
          this.readingEngagementDao = new ReadingEngagementDaoImpl(this);
        }
        return this.readingEngagementDao;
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
      _db.o0("DELETE FROM `game_assets`");
      _db.o0("DELETE FROM `reading_engagement`");
      super.K();
    } finally {
      super.k();
      // A full WAL checkpoint writes the deleted pages back to the main file before VACUUM shrinks
      // it.
      _db.B1("PRAGMA wal_checkpoint(FULL)").close();
      // Skipped while a transaction is still open on this connection, since VACUUM would fail
      // there.
      if (!_db.u2()) {
        _db.o0("VACUUM");
      }
    }
  }
}
