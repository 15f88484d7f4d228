/*
 * Reads and writes page bookmarks in the bookmarked SQLite table, using one shared instance.
 * addBookmark inserts a row with book id and page, plus the user id when logged in.
 * getBookmarkPages lists the pages for one user and book. getAllBookmarks returns every row that
 * has a user id as BookmarkEntity objects. Query failures are printed, and the rows read so far
 * are returned.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.db.lastpage.BookmarkEntity;
import database.UserAccount;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BookmarkDatabase extends SpindleDatabaseHelper {

  private BookmarkDatabase(Context context) {
    super(context);
    this.context = context;
    this.tableName = DatabaseSchema.BOOKMARKED;
  }

  /**
   * Only the page column is selected, so getBookmarkPages reads it at cursor index 0.
   */
  private String[] defaultColumns() {
    return new String[] { DatabaseSchema.PAGE };
  }

  private static volatile BookmarkDatabase instance = null;

  /**
   * Uses double-checked locking on the volatile field; the first Context passed is the one kept.
   */
  public static BookmarkDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (BookmarkDatabase.class) {
        if (instance == null) {
          instance = new BookmarkDatabase(context);
        }
      }
    }
    return instance;
  }

  @kotlin.Deprecated(message = "Use BookmarkDao instead")
  public boolean addBookmark(String bid, int page) {
    final ContentValues values = new ContentValues();

    // When logged out, uid is left out of the inserted values.
    if (UserAccount.isLoggedIn()) {
      values.put(DatabaseSchema.USER_ID, UserAccount.getUserId(context));
    }

    values.put(DatabaseSchema.BOOK_ID, bid);
    values.put(DatabaseSchema.PAGE, page);
    return insertRow(values);
  }

  @kotlin.Deprecated(message = "Use BookmarkDao instead")
  public List<Integer> getBookmarkPages(String bid) {
    Cursor cursor = null;
    List<Integer> pageList = new ArrayList<>();
    try {
      // The user id is read whether or not anyone is logged in. Because distinct is true,
      // duplicate pages collapse: bookmarks on pages 5, 5 and 2 return [2, 5].
      String userId = UserAccount.getUserId(context);
      cursor = getDatabase().query(
          true, DatabaseSchema.BOOKMARKED, defaultColumns(), SqlWhereClauses.whereUserBook(userId, bid),
          null, null, null, DatabaseSchema.PAGE, null);
      while (cursor.moveToNext()) {
        pageList.add(cursor.getInt(0));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      closeCursor(cursor);
    }
    return pageList;
  }

  @Deprecated
  @SuppressLint("Range")
  public List<BookmarkEntity> getAllBookmarks() {
    Cursor cursor = null;
    List<BookmarkEntity> list = new ArrayList<>();
    try {
      cursor = getDatabase().query(
          DatabaseSchema.BOOKMARKED, new String[]{DatabaseSchema.USER_ID, DatabaseSchema.BOOK_ID, DatabaseSchema.PAGE},
          "uid IS NOT NULL", null, null, null, null);
      while (cursor != null && cursor.moveToNext()) {
        list.add(new BookmarkEntity(
            cursor.getString(cursor.getColumnIndex(DatabaseSchema.USER_ID)),
            cursor.getString(cursor.getColumnIndex(DatabaseSchema.BOOK_ID)),
            cursor.getInt(cursor.getColumnIndex(DatabaseSchema.PAGE))
        ));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      closeCursor(cursor);
    }
    return list;
  }
}
