/*
 * Implements GameAssetDao over the game_assets table, whose rows link a book to a game by type and
 * id with a version number. One insert adapter serves both the single insert and the list insert.
 * Two shared statements handle deleting a book's assets and setting a game's version. Each write
 * opens its own transaction and commits only after its statement or adapter finishes. get() reads
 * every asset of a game type into new entities.
 */
package com.cyvenex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.GameAssetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameAssetDaoImpl implements GameAssetDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by both insert() and insertAll().
  private final EntityInsertionAdapter<GameAssetEntity> __insertionAdapterOfGameAssetEntity;

  // Shared DELETE keyed on book_id only, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGameAssetsForBook;

  // Shared UPDATE whose first placeholder is the new version, ahead of the two WHERE values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGameVersion;

  public GameAssetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameAssetEntity = new EntityInsertionAdapter<GameAssetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `game_assets` (`book_id`,`game_type`,`game_id`,`game_version`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameAssetEntity value) {
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameType());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        // version is a primitive int bound as long, so this adapter never writes game_version as
        // NULL.
        stmt.bindLong(4, value.getVersion());
      }
    };
    this.__preparedStmtOfDeleteGameAssetsForBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every asset row for the book, whatever its game type or id.
        final String _query = "DELETE FROM game_assets WHERE book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGameVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no book_id in the filter, so the new version is set on the matching type-and-id
        // rows of every book at once.
        final String _query = "UPDATE game_assets SET game_version = ? WHERE game_type = ? AND game_id = ?";
        return _query;
      }
    };
  }

  // No converters are needed: book_id, game_type and game_id are text, and game_version is an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<GameAssetEntity> gameAssets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so an exception partway leaves none of them
      // stored; an empty list commits with no change.
      __insertionAdapterOfGameAssetEntity.insert(gameAssets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBookId(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameAssetsForBook.acquire();
    int _argIndex = 1;
    // A null bookId binds NULL and deletes nothing, because book_id = NULL is never true.
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameAssetsForBook.release(_stmt);
    }
  }

  @Override
  public void updateGameVersion(final String gameType, final String gameId, final int version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameVersion.acquire();
    int _argIndex = 1;
    // Slot 1 is the SET value. For example, type quiz, id g1 and version 3 bind 3, quiz and g1 to
    // slots 1, 2 and 3.
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    if (gameType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameType);
    }
    _argIndex = 3;
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    __db.beginTransaction();
    try {
      // If no row has that type and id, the update changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared statement after the transaction ends, even on failure.
      __preparedStmtOfUpdateGameVersion.release(_stmt);
    }
  }

  @Override
  public void insert(final GameAssetEntity gameAsset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces a conflicting existing row rather than failing, within its own transaction.
      __insertionAdapterOfGameAssetEntity.insert(gameAsset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GameAssetEntity> get(final String gameType) {
    // Returns the assets of one game type across all books; a null type matches nothing.
    final String _sql = "SELECT * FROM game_assets WHERE game_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "game_version");
      // Presized to the row count; no match gives an empty list.
      final List<GameAssetEntity> _result = new ArrayList<GameAssetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameAssetEntity _item;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        }
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final int _tmpVersion;
        // game_version is read as an int, matching the int bound on insert.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new GameAssetEntity(_tmpBookId,_tmpGameType,_tmpGameId,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even if row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
