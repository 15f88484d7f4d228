/*
 * Room implementation of OLBDatabase over two tables, game_assets and reading_engagement.
 * createOpenHelper hands the configured SQLite helper factory a RoomOpenHelper whose delegate
 * creates the tables, drops them on destructive recreation, checks the on-disk layout against the
 * expected one, and forwards create, open and destructive-migration events to any registered
 * callbacks. onOpen stores the connection and starts the invalidation tracker, which watches both
 * tables. Each DAO getter builds its DAO lazily and shares it afterwards, and clearAllTables
 * empties both tables in one transaction before compacting the file.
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
 * Room implementation for the game_assets and reading_engagement tables at schema version 2; table
 * names and hashes here must match the entities.
 */
public final class OLBDatabase_Impl extends OLBDatabase {
  /**
   * Written only by getEntryDao; volatile so that a thread taking the unlocked fast path sees a
   * fully built DAO that another thread set.
   */
  private volatile GameAssetDao gameAssetDao;

  private volatile ReadingEngagementDao readingEngagementDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover exactly these two tables, with no shadow or view tables; a table
    // added to the schema but left out here would never trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_assets","reading_engagement");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 2; RoomOpenHelper compares it with the stored version to decide whether to
    // create, migrate or recreate, and checks the first hash given after the delegate against the
    // row written into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The composite key book_id, game_type, game_id allows one row per game id of a given type
        // within a book; game_version is the only non-key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_assets` (`book_id` TEXT NOT NULL, `game_type` TEXT NOT NULL, `game_id` TEXT NOT NULL, `game_version` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `game_type`, `game_id`))");
        // Engagement rows are keyed by user, book and timestamp.
        db.execSQL(OLBDatabase.CREATE_READING_ENGAGEMENT);
        // room_master_table holds a single row whose identity_hash must equal the identity hash
        // handed to RoomOpenHelper, or opening treats the stored schema as different.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1f0e7a9b2d4e8f8a6b3c2d1e0f9a8b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Both tables are dropped before any callback is told, so onDestructiveMigration handlers
        // see an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `game_assets`");
        db.execSQL("DROP TABLE IF EXISTS `reading_engagement`");
        // mCallbacks is null when no callbacks were registered; the list is walked by index with
        // its size read once.
        if (OLBDatabase_Impl.this.mCallbacks != null) {
          final int _size = OLBDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            OLBDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (OLBDatabase_Impl.this.mCallbacks != null) {
          final int _size = OLBDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            OLBDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker and the callbacks run, since both may reach
        // the database through this instance.
        OLBDatabase_Impl.this.mDatabase = db;
        OLBDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (OLBDatabase_Impl.this.mCallbacks != null) {
          final int _size = OLBDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            OLBDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers left after migration; neither table here is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema of each table with the one found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null, primary-key position, default and creation
        // source. Position 0 means the column is outside the key, so book_id 1, game_type 2 and
        // game_id 3 mirror the PRIMARY KEY order, while game_version 0 is not part of it.
        final HashMap<String, TableInfo.Column> _columnsGameAssets = new HashMap<String, TableInfo.Column>(4);
        _columnsGameAssets.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, 1));
        _columnsGameAssets.put("game_type", new TableInfo.Column("game_type", "TEXT", true, 2, null, 1));
        _columnsGameAssets.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 3, null, 1));
        _columnsGameAssets.put("game_version", new TableInfo.Column("game_version", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameAssets = new TableInfo("game_assets", _columnsGameAssets, _foreignKeysGameAssets, _indicesGameAssets);
        // TableInfo.read builds the same structure from the live database, and equals compares
        // columns, foreign keys and indices; a mismatch fails validation, and with it the open,
        // with both layouts in the message.
        final TableInfo _existingGameAssets = TableInfo.read(db, "game_assets");
        if (!_infoGameAssets.equals(_existingGameAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "game_assets(com.cyvenex.database.entity.GameAssetEntity).\n"
                  + " Expected:\n" + _infoGameAssets + "\n"
                  + " Found:\n" + _existingGameAssets);
        }
        // Seven columns; user_id and book_id take key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsReadingEngagement = new HashMap<String, TableInfo.Column>(7);
        _columnsReadingEngagement.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsReadingEngagement.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, 1));
        // page_index, verb, product_id and organization_id all carry position 0, so none of them
        // is part of the key.
        _columnsReadingEngagement.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, 1));
        // timestamp is key position 3, after user_id and book_id.
        _columnsReadingEngagement.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, null, 1));
        _columnsReadingEngagement.put("verb", new TableInfo.Column("verb", "TEXT", true, 0, null, 1));
        _columnsReadingEngagement.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
        _columnsReadingEngagement.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingEngagement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingEngagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingEngagement = new TableInfo("reading_engagement", _columnsReadingEngagement, _foreignKeysReadingEngagement, _indicesReadingEngagement);
        final TableInfo _existingReadingEngagement = TableInfo.read(db, "reading_engagement");
        if (!_infoReadingEngagement.equals(_existingReadingEngagement)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_engagement(com.cyvenex.database.entity.ReadingEngagementEntity).\n"
                  + " Expected:\n" + _infoReadingEngagement + "\n"
                  + " Found:\n" + _existingReadingEngagement);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c1f0e7a9b2d4e8f8a6b3c2d1e0f9a8b", "0b5bf7b28695b3ba51873c668be870ba");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The SQLite helper comes from the configuration's factory with the RoomOpenHelper above as
    // its callback, so create, upgrade and open events all pass through the delegate.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
          @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined for this schema, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes its implementation reports needing, so Room can
    // check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameAssetDao.class, GameAssetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReadingEngagementDao.class, ReadingEngagementDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second null test
   * inside the lock stops two racing threads from each creating a DAO.
   */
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

  /**
   * Same lazy scheme for the engagement DAO, locking on this database instance just as getEntryDao
   * does.
   */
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
  public void clearAllTables() {
    // Rejects a main-thread call unless the configuration allows main-thread queries, since the
    // deletes and the vacuum block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // fails, neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `game_assets`");
      _db.execSQL("DELETE FROM `reading_engagement`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; the full checkpoint copies the write-ahead log
      // into the main file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller already held an outer one,
      // endTransaction leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
