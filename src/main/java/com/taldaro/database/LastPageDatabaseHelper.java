/*
 * Stores and reads the last page reached in each book, in the lastpage table, through one shared
 * helper instance. Each public method picks its row filter from the sign-in state. When signed in,
 * rows are matched on user id and book id; otherwise the book-only clause is used. setLastPage
 * pairs hasBook with updateLastPage or insertRow as an upsert. getAllLastPages returns only rows
 * that carry a user id.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import database.UserAccount;
import app.db.lastpage.LastPageEntity;

@Deprecated
public class LastPageDatabaseHelper extends SpindleDatabaseHelper {
   /**
    * Set once by getInstance; volatile so the double-checked read outside the lock sees a fully
    * built helper.
    */
   private static volatile LastPageDatabaseHelper instance;
   private LastPageDatabaseHelper(Context context) {
      super(context);
      // The base constructor leaves context unset, so it is stored here for the getUserId calls;
      // tableName points the inherited insertRow, updateRows and hasRows at lastpage.
      this.context = context;
      tableName = "lastpage";
   }

   @kotlin.Deprecated(message = "Use LastPageDao instead")
   private void updateLastPage(String bid, ContentValues cv) {
      String where = null;
      if (UserAccount.isSignedIn()) {
         where = SqlWhereClauses.whereUserBook(UserAccount.getUserId(context), bid);
      } else {
         where = SqlWhereClauses.whereBook(bid);
      }

      // The boolean from updateRows is dropped, so an update that matched no row goes unnoticed by
      // callers.
      updateRows(where, cv);
   }


   @kotlin.Deprecated(message = "Use LastPageDao instead")
   private int queryLastPage(String where) {
      // Stays 0 when no row matches, the cursor is null or the query throws, so callers cannot
      // tell a stored page 0 from a missing row.
      int lastpage = 0;

      Cursor cursor = null;

      try {
         String[] columns = new String[]{"page"};

         cursor = getDatabase().query("lastpage", columns, where, null, null, null, null);

         // Only the first row is read; with no ORDER BY, SQLite decides which row that is when
         // several match.
         if (cursor != null && cursor.moveToNext()) {
            lastpage = cursor.getInt(0);
         }
      } catch(RuntimeException e){
         e.printStackTrace();
      } finally {
         closeCursor(cursor);
      }

      return lastpage;
   }

   public static LastPageDatabaseHelper getInstance(Context context) {
      // Only the first call's context is used; later calls return the existing instance and ignore
      // their argument.
      if(instance == null) {
         synchronized (LastPageDatabaseHelper.class) {
            if(instance == null) {
               instance = new LastPageDatabaseHelper(context);
            }
         }
      }
      return instance;
   }

   @kotlin.Deprecated(message = "Use LastPageDao instead")
   public int getLastPage(String bid) {
      if (UserAccount.isSignedIn()) {
         return queryLastPage(SqlWhereClauses.whereUserBook(UserAccount.getUserId(context),bid));
      }

      return queryLastPage(SqlWhereClauses.whereBook(bid));
   }

   @kotlin.Deprecated(message = "Use LastPageDao instead")
   public void insertLastPage(String bid, int page) {
      // Inserts without checking for an existing row; a second insert with the same (uid,bid) key
      // fails inside insertRow, and its false result is not passed on.
      ContentValues cv = new ContentValues();

      if (UserAccount.isSignedIn()) {
         cv.put("uid", UserAccount.getUserId(context));
      }

      cv.put("bid", bid);
      cv.put("page", page);

      insertRow(cv);
   }

   @kotlin.Deprecated(message = "Use LastPageDao instead")
   public void setLastPage(String bid, int page) {
      // hasBook and updateLastPage use the same sign-in filter, so the update hits exactly the row
      // the check found; the check and the write are separate statements, not one transaction.
      ContentValues cv = new ContentValues();

      if (UserAccount.isSignedIn()) {
         cv.put("uid", UserAccount.getUserId(context));
      }

      cv.put("bid", bid);
      cv.put("page", page);

      if (hasBook(bid)) {
         updateLastPage(bid, cv);
      } else {
         insertRow(cv);
      }
   }

   @Deprecated
   @SuppressLint("Range")
   public List<LastPageEntity> getAllLastPages() {
      List<LastPageEntity> lastPageEntityList = new ArrayList<>();

      Cursor cursor = null;
      try {
         String[] columns = new String[]{"uid", "bid", "page"};
         // Rows saved while signed out keep the default null uid and are left out of the list.
         cursor = getDatabase().query("lastpage", columns,
               "uid IS NOT NULL", null, null, null, null);

         while (cursor != null && cursor.moveToNext()) {
            LastPageEntity lastpage = new LastPageEntity(cursor.getString(cursor.getColumnIndex("uid")),
                  cursor.getString(cursor.getColumnIndex("bid")),
                  cursor.getInt(cursor.getColumnIndex("page")));

            lastPageEntityList.add(lastpage);
         }
      } catch(RuntimeException e){
         // An exception part way through the loop still returns the entities read so far.
         e.printStackTrace();
      } finally {
         closeCursor(cursor);
      }
      return lastPageEntityList;
   }
}
