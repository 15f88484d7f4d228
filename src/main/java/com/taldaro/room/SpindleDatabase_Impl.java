/*
 * Implements SpindleDatabase on top of Room's open helper and invalidation tracker. Room calls
 * createOpenHelper once when the database is built; the delegate inside it creates the tables on a
 * new file, forwards create and open events to the registered callbacks, and compares each table's
 * columns with what its entity expects. The nine DAO accessors each build their implementation on
 * first use and then keep returning it, and clearAllTables empties every table in one transaction
 * through the same helper. SpindleDatabase.CreationCallback depends on the onCreate and onOpen
 * forwarding here to copy the legacy rows.
 */
package com.taldaro.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taldaro.room.dao.AnswerDao;
import com.taldaro.room.dao.AnswerDaoImpl;
import com.taldaro.room.dao.BookDao;
import com.taldaro.room.dao.BookDaoImpl;
import com.taldaro.room.dao.BookmarkDao;
import com.taldaro.room.dao.BookmarkDaoImpl;
import com.taldaro.room.dao.DrawingDao;
import com.taldaro.room.dao.DrawingDaoImpl;
import com.taldaro.room.dao.ExerciseDao;
import com.taldaro.room.dao.ExerciseDaoImpl;
import com.taldaro.room.dao.LastPageDao;
import com.taldaro.room.dao.LastPageDaoImpl;
import com.taldaro.room.dao.note.RecordNoteDao;
import com.taldaro.room.dao.note.RecordNoteDaoImpl;
import com.taldaro.room.dao.note.StickyNoteDao;
import com.taldaro.room.dao.note.StickyNoteDao_Impl;
import com.taldaro.room.dao.note.AnswerNoteDao;
import com.taldaro.room.dao.note.AnswerNoteDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of SpindleDatabase at schema version 1, written in the pattern of the other
 * databases' implementations: the nine tables of SpindleDatabase's entities, checked against the
 * file on every open.
 */
public final class SpindleDatabase_Impl extends SpindleDatabase {
  /**
   * Each DAO field starts null and is set once, under the database's lock, by its accessor;
   * volatile makes the set value visible to the lock-free read that precedes the lock.
   */
  private volatile AnswerDao answerDao;

  private volatile BookDao bookDao;

  private volatile BookmarkDao bookmarkDao;

  private volatile DrawingDao drawingDao;

  private volatile ExerciseDao exerciseDao;

  private volatile LastPageDao lastPageDao;

  private volatile RecordNoteDao recordNoteDao;

  private volatile StickyNoteDao stickyNoteDao;

  private volatile AnswerNoteDao answerNoteDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist here, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The nine names must match the tables created below; writes to a table left out of this list
    // would not notify observers of it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book","lastpage","bookmark","drawing","answer","exercise","sticky_note","record_note","answer_note");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 1 matches the version on SpindleDatabase; a file at another version
    // would need a migration, and getDatabase registers none.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // A book row is keyed by user and book together, so the same book id can be stored once
        // per user; the nullable columns are the TEXT ones without NOT NULL, such as book_url and
        // expiry_date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_key` INTEGER NOT NULL, `book_type` INTEGER NOT NULL, `book_url` TEXT, `title` TEXT, `author` TEXT, `thumbnail_path` TEXT, `version` INTEGER NOT NULL, `total_size_bytes` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `download_storage` INTEGER NOT NULL, `download_files` TEXT, `downloaded_bytes` INTEGER NOT NULL, `expiry_date` TEXT, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `last_read` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`))");
        // One last page per user and book; saving another page for the pair must replace or update
        // the row, since a plain insert conflicts on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastpage` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`))");
        // page_index is part of the key, so a page has at most one bookmark per user and book.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`, `page_index`))");
        // Same key shape as bookmark: one drawing row per page.
        db.execSQL("CREATE TABLE IF NOT EXISTS `drawing` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`, `page_index`))");
        // Four-column key: one answer per quiz on a page, so (user, book, page 3, quiz 2) holds
        // exactly one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `quiz_index` INTEGER NOT NULL, `answer` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`, `page_index`, `quiz_index`))");
        // Exercises are keyed by user and exercise_id only, with no book column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`user_id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `exercise_state` INTEGER NOT NULL, `submitted` INTEGER NOT NULL, `revealed` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `exercise_id`))");
        // page_index is stored but not in the key, so note_id must be unique within a user's book
        // across all pages.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticky_note` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `note_id` INTEGER NOT NULL, `note_color` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`user_id`, `book_id`, `note_id`))");
        // Record notes share the sticky-note key; filepath is their only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `record_note` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `note_id` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `filepath` TEXT, `synced` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`, `note_id`))");
        // Answer notes add answer_id outside the key, which again is user, book and note_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_note` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `note_id` INTEGER NOT NULL, `answer_id` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`user_id`, `book_id`, `note_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table to one row; the same hash string
        // is given to RoomOpenHelper below as both identity and legacy hash, and Room compares the
        // stored value with it on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49fe2322bd6898d68f50b411c9defdf5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops all nine tables with their data, in the order they were created.
        db.execSQL("DROP TABLE IF EXISTS `book`");
        db.execSQL("DROP TABLE IF EXISTS `lastpage`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `drawing`");
        db.execSQL("DROP TABLE IF EXISTS `answer`");
        db.execSQL("DROP TABLE IF EXISTS `exercise`");
        db.execSQL("DROP TABLE IF EXISTS `sticky_note`");
        db.execSQL("DROP TABLE IF EXISTS `record_note`");
        db.execSQL("DROP TABLE IF EXISTS `answer_note`");
        // mCallbacks is null when the builder added none; getDatabase always adds
        // CreationCallback, so for its instance the list is filled.
        if (SpindleDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < SpindleDatabase_Impl.this.mCallbacks.size(); _i++) {
            SpindleDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Forwards to every callback; SpindleDatabase.CreationCallback is one of them and records
        // here that the file is new.
        if (SpindleDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < SpindleDatabase_Impl.this.mCallbacks.size(); _i++) {
            SpindleDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database handle and invalidation tracker are bound before the callbacks run, so a
        // callback that writes during onOpen, such as CreationCallback's legacy copy, finds this
        // instance already attached to the connection.
        SpindleDatabase_Impl.this.mDatabase = db;
        SpindleDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SpindleDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < SpindleDatabase_Impl.this.mCallbacks.size(); _i++) {
            SpindleDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers after a migration; none of the nine tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema of each table with the one found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, affinity, not-null, primary-key position and default;
        // positions count from 1 and 0 means outside the key, so user_id at 1 and book_id at 2
        // match PRIMARY KEY(`user_id`, `book_id`).
        final HashMap<String, TableInfo.Column> _columns_book = new HashMap<String, TableInfo.Column>(18);
        _columns_book.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("book_key", new TableInfo.Column("book_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("book_type", new TableInfo.Column("book_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT columns such as book_url pass false for not-null; making one NOT NULL in
        // the CREATE statement alone would fail this check.
        _columns_book.put("book_url", new TableInfo.Column("book_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("thumbnail_path", new TableInfo.Column("thumbnail_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("total_size_bytes", new TableInfo.Column("total_size_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("download_storage", new TableInfo.Column("download_storage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("download_files", new TableInfo.Column("download_files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("downloaded_bytes", new TableInfo.Column("downloaded_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_book.put("last_read", new TableInfo.Column("last_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so a file carrying an index on this table also
        // fails the comparison.
        final TableInfo _info_book = new TableInfo("book", _columns_book, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read takes the table's actual columns, keys and indices from the open file.
        final TableInfo _existing_book = TableInfo.read(db, "book");
        if (!_info_book.equals(_existing_book)) {
          // The first table that differs ends the check; the message names the table and entity
          // and prints both schemas, and Room stops opening the database with it.
          return new RoomOpenHelper.ValidationResult(false, "book(app.db.lastpage.BookEntity).\n Expected:\n" + _info_book + "\n Found:\n" + _existing_book);
        }
        // lastpage expects exactly three columns, so an extra column in the file fails the check.
        final HashMap<String, TableInfo.Column> _columns_lastpage = new HashMap<String, TableInfo.Column>(3);
        _columns_lastpage.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_lastpage.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_lastpage.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_lastpage = new TableInfo("lastpage", _columns_lastpage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_lastpage = TableInfo.read(db, "lastpage");
        if (!_info_lastpage.equals(_existing_lastpage)) {
          return new RoomOpenHelper.ValidationResult(false, "lastpage(app.db.lastpage.LastPageEntity).\n Expected:\n" + _info_lastpage + "\n Found:\n" + _existing_lastpage);
        }
        final HashMap<String, TableInfo.Column> _columns_bookmark = new HashMap<String, TableInfo.Column>(3);
        _columns_bookmark.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_bookmark.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3 puts page_index third in the bookmark key, after user_id and book_id.
        _columns_bookmark.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_bookmark = new TableInfo("bookmark", _columns_bookmark, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_bookmark = TableInfo.read(db, "bookmark");
        if (!_info_bookmark.equals(_existing_bookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(app.db.lastpage.BookmarkEntity).\n Expected:\n" + _info_bookmark + "\n Found:\n" + _existing_bookmark);
        }
        final HashMap<String, TableInfo.Column> _columns_drawing = new HashMap<String, TableInfo.Column>(3);
        _columns_drawing.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_drawing.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Drawing's expected columns equal bookmark's; only the table and entity names differ.
        _columns_drawing.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_drawing = new TableInfo("drawing", _columns_drawing, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_drawing = TableInfo.read(db, "drawing");
        if (!_info_drawing.equals(_existing_drawing)) {
          return new RoomOpenHelper.ValidationResult(false, "drawing(app.db.lastpage.DrawingEntity).\n Expected:\n" + _info_drawing + "\n Found:\n" + _existing_drawing);
        }
        // answer expects six columns, four of them in the key.
        final HashMap<String, TableInfo.Column> _columns_answer = new HashMap<String, TableInfo.Column>(6);
        _columns_answer.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // quiz_index is the fourth key column; answer and checked stay outside the key, and only
        // answer may be null.
        _columns_answer.put("quiz_index", new TableInfo.Column("quiz_index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_answer = new TableInfo("answer", _columns_answer, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_answer = TableInfo.read(db, "answer");
        if (!_info_answer.equals(_existing_answer)) {
          return new RoomOpenHelper.ValidationResult(false, "answer(app.db.lastpage.AnswerEntity).\n Expected:\n" + _info_answer + "\n Found:\n" + _existing_answer);
        }
        final HashMap<String, TableInfo.Column> _columns_exercise = new HashMap<String, TableInfo.Column>(5);
        // exercise_id takes key position 2 directly after user_id, since the table has no book
        // part.
        _columns_exercise.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_exercise.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_exercise.put("exercise_state", new TableInfo.Column("exercise_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_exercise.put("submitted", new TableInfo.Column("submitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_exercise.put("revealed", new TableInfo.Column("revealed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_exercise = new TableInfo("exercise", _columns_exercise, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_exercise = TableInfo.read(db, "exercise");
        if (!_info_exercise.equals(_existing_exercise)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise(app.db.lastpage.ExerciseEntity).\n Expected:\n" + _info_exercise + "\n Found:\n" + _existing_exercise);
        }
        final HashMap<String, TableInfo.Column> _columns_sticky_note = new HashMap<String, TableInfo.Column>(8);
        _columns_sticky_note.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_sticky_note.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // page_index at position 0 and note_id at 3 mirror the CREATE statement, whose key skips
        // page_index.
        _columns_sticky_note.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_sticky_note.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_sticky_note.put("note_color", new TableInfo.Column("note_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_sticky_note.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_sticky_note.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_sticky_note.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_sticky_note = new TableInfo("sticky_note", _columns_sticky_note, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_sticky_note = TableInfo.read(db, "sticky_note");
        if (!_info_sticky_note.equals(_existing_sticky_note)) {
          return new RoomOpenHelper.ValidationResult(false, "sticky_note(app.db.note.StickyNoteEntity).\n Expected:\n" + _info_sticky_note + "\n Found:\n" + _existing_sticky_note);
        }
        // record_note expects eight columns matching its CREATE statement, with synced required.
        final HashMap<String, TableInfo.Column> _columns_record_note = new HashMap<String, TableInfo.Column>(8);
        _columns_record_note.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_record_note.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_record_note = new TableInfo("record_note", _columns_record_note, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_record_note = TableInfo.read(db, "record_note");
        if (!_info_record_note.equals(_existing_record_note)) {
          return new RoomOpenHelper.ValidationResult(false, "record_note(app.db.note.RecordNoteEntity).\n Expected:\n" + _info_record_note + "\n Found:\n" + _existing_record_note);
        }
        // answer_note expects eight columns; answer_id takes the place that note_color has in
        // sticky_note.
        final HashMap<String, TableInfo.Column> _columns_answer_note = new HashMap<String, TableInfo.Column>(8);
        _columns_answer_note.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer_note.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer_note.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer_note.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // answer_id sits at position 0, outside the key like page_index.
        _columns_answer_note.put("answer_id", new TableInfo.Column("answer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer_note.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer_note.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns_answer_note.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info_answer_note = new TableInfo("answer_note", _columns_answer_note, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing_answer_note = TableInfo.read(db, "answer_note");
        if (!_info_answer_note.equals(_existing_answer_note)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_note(app.db.note.AnswerNoteEntity).\n Expected:\n" + _info_answer_note + "\n Found:\n" + _existing_answer_note);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49fe2322bd6898d68f50b411c9defdf5", "49fe2322bd6898d68f50b411c9defdf5");
    // The file name comes from the configuration, which getDatabase builds with DATABASE_NAME; the
    // delegate and hashes travel inside _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the SQLite helper around this callback; the file is
    // opened when a readable or writable database is first requested.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations exist at version 1, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Hence no auto-migration specs are required either.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the type converter classes it needs; the bookmark, drawing, exercise and
    // last-page DAOs need none, and the others report their own list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnswerDao.class, AnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    // These four DAOs are still entered, with an empty list, so every DAO has an entry.
    _typeConvertersMap.put(BookmarkDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DrawingDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExerciseDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LastPageDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordNoteDao.class, RecordNoteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StickyNoteDao.class, StickyNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswerNoteDao.class, AnswerNoteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AnswerDao answerDao() {
    // Lock-free fast path once the DAO exists; the check inside the lock stops two threads that
    // both saw null from building two.
    if (this.answerDao != null) {
      return this.answerDao;
    }
    synchronized (this) {
      if (this.answerDao == null) {
        this.answerDao = new AnswerDaoImpl(this);
      }
      return this.answerDao;
    }
  }

  @Override
  public BookDao bookDao() {
    // Same pattern as answerDao: at most one BookDaoImpl per database instance, built on the first
    // call.
    if (this.bookDao != null) {
      return this.bookDao;
    }
    synchronized (this) {
      if (this.bookDao == null) {
        this.bookDao = new BookDaoImpl(this);
      }
      return this.bookDao;
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Every accessor locks on the database itself, so first calls to different DAOs also wait for
    // each other.
    if (this.bookmarkDao != null) {
      return this.bookmarkDao;
    }
    synchronized (this) {
      if (this.bookmarkDao == null) {
        this.bookmarkDao = new BookmarkDaoImpl(this);
      }
      return this.bookmarkDao;
    }
  }

  @Override
  public DrawingDao drawingDao() {
    if (this.drawingDao != null) {
      return this.drawingDao;
    }
    synchronized (this) {
      if (this.drawingDao == null) {
        this.drawingDao = new DrawingDaoImpl(this);
      }
      return this.drawingDao;
    }
  }

  @Override
  public ExerciseDao exerciseDao() {
    if (this.exerciseDao != null) {
      return this.exerciseDao;
    }
    synchronized (this) {
      // The exercise DAO, like the others, is created on first use rather than when the database
      // opens.
      if (this.exerciseDao == null) {
        this.exerciseDao = new ExerciseDaoImpl(this);
      }
      return this.exerciseDao;
    }
  }

  @Override
  public LastPageDao lastPageDao() {
    if (this.lastPageDao != null) {
      return this.lastPageDao;
    }
    synchronized (this) {
      if (this.lastPageDao == null) {
        this.lastPageDao = new LastPageDaoImpl(this);
      }
      return this.lastPageDao;
    }
  }

  @Override
  public RecordNoteDao recordNoteDao() {
    if (this.recordNoteDao != null) {
      return this.recordNoteDao;
    }
    synchronized (this) {
      if (this.recordNoteDao == null) {
        this.recordNoteDao = new RecordNoteDaoImpl(this);
      }
      return this.recordNoteDao;
    }
  }

  @Override
  public StickyNoteDao stickyNoteDao() {
    if (this.stickyNoteDao != null) {
      return this.stickyNoteDao;
    }
    synchronized (this) {
      if (this.stickyNoteDao == null) {
        // After the first call the same StickyNoteDao_Impl is returned for the life of this
        // database object.
        this.stickyNoteDao = new StickyNoteDao_Impl(this);
      }
      return this.stickyNoteDao;
    }
  }

  @Override
  public AnswerNoteDao answerNoteDao() {
    if (this.answerNoteDao != null) {
      return this.answerNoteDao;
    }
    synchronized (this) {
      if (this.answerNoteDao == null) {
        this.answerNoteDao = new AnswerNoteDao_Impl(this);
      }
      return this.answerNoteDao;
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Opens the writable database if it is not open yet, which runs the delegate's create and open
    // steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      // No foreign keys link the tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `book`");
      _db.execSQL("DELETE FROM `lastpage`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `drawing`");
      _db.execSQL("DELETE FROM `answer`");
      _db.execSQL("DELETE FROM `exercise`");
      _db.execSQL("DELETE FROM `sticky_note`");
      _db.execSQL("DELETE FROM `record_note`");
      _db.execSQL("DELETE FROM `answer_note`");
      // Without this mark endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete throws: the transaction ends, rolled back in
      // that case, and the checkpoint still follows.
      super.endTransaction();
      // A full WAL checkpoint moves the write-ahead log into the main file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
