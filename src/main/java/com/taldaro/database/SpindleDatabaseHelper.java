/*
 * Base class for per-table helpers over one SQLite file: it builds the schema, hands out a single
 * writable connection and offers row helpers that act on the subclass's tableName. A subclass sets
 * tableName and context, then calls the protected helpers with a where string; the public book and
 * page methods choose that string from the sign-in state. The row helpers catch RuntimeException,
 * print it and return a default such as false or an empty list instead of throwing.
 * beginTransaction2 and endTransaction2 must be called as a pair on the shared connection.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import database.UserAccount;

public abstract class SpindleDatabaseHelper extends SQLiteOpenHelper {

    /**
     * When this is higher than the version stored in the file, SQLiteOpenHelper calls onUpgrade on
     * the next open, which reruns createTables.
     */
    protected static final int databaseVersion = 54;
    protected static final String baseName = "spindle";
    protected static final String databaseFileName = baseName + ".db";

    /**
     * Static, so every helper instance of every subclass shares this one connection; getDatabase
     * fills and refreshes it.
     */
    private static volatile SQLiteDatabase writableDatabase;

    /**
     * Neither constructor sets these; a subclass must assign both before using the row helpers, or
     * queries run against a null table name and getUserId receives a null context.
     */
    public String tableName;
    public Context context;

    public SpindleDatabaseHelper(Context context) {
        super(context, databaseFileName, null, databaseVersion);
    }

    public SpindleDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Every call must be matched by endTransaction2, otherwise the shared connection stays inside
     * the transaction for all helpers.
     */
    public void beginTransaction2(){
        getDatabase().beginTransaction();
    }

    protected void deleteRows(String where) {
        try{
            // A null where makes SQLiteDatabase.delete remove every row of the table.
            getDatabase().delete(tableName, where, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    protected boolean hasRows(String where) {
        boolean result = false;

        Cursor cursor = null;

        try {
            // Selects all columns only to count matches; the result is true when at least one row
            // matches.
            cursor = getDatabase().query(tableName, null, where, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    protected boolean insertRow(ContentValues cv) {
        boolean result = false;

        try{
            // SQLiteDatabase.insert returns the new row id, or -1 on failure such as a primary key
            // clash, so the comparison yields true only for a stored row.
            result = getDatabase().insert(tableName, null, cv) > -1;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    protected List<Integer> queryPages(String where) {
        List<Integer> pages = new ArrayList<Integer>();

        Cursor cursor = null;

        try {
            String[] columns = new String[]{"page"};

            // distinct is true, so a page found in several matching rows appears once; with no
            // ORDER BY the list order is not fixed.
            cursor = getDatabase().query(true, tableName, columns, where, null, null, null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                pages.add(cursor.getInt(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return pages;
    }

    protected void upsertRow(String where, ContentValues cv) {
        // Check then write in two statements: an existing match is updated in place, otherwise cv
        // is inserted and must hold every key column itself.
        if (hasRows(where)) {
            updateRows(where, cv);
        } else {
            insertRow(cv);
        }
    }

    protected boolean updateRows(String where, ContentValues cv) {
        boolean result = false;

        try {
            // update returns the number of changed rows, so false means no row matched or the
            // update threw.
            result = getDatabase().update(tableName, cv, where, null) > 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void closeCursor(Cursor c) {
        // Tolerates null and already closed cursors, so finally blocks can call it whatever the
        // query did.
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run from both onCreate and every onUpgrade without touching
        // tables that already exist or their data.
        db.execSQL(" CREATE TABLE IF NOT EXISTS download ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "\tbid TEXT NOT NULL, "
                + "   type INTEGER DEFAULT 0, "
                + "\tstatus INTEGER NOT NULL DEFAULT 1, "
                + "\ttitle TEXT NOT NULL DEFAULT 'No Title', "
                + "\tauthor TEXT NOT NULL DEFAULT 'No Author', "
                + "\tbook_cover TEXT DEFAULT NULL, "
                + "\taccess_code TEXT DEFAULT NULL, "
                + "\tisbn TEXT DEFAULT NULL, "
                + "\texpired TEXT DEFAULT NULL, "
                + "\tupdated TEXT DEFAULT NULL, "
                + "\tlastread INTEGER DEFAULT 0, "
                + "\tversion INTEGER DEFAULT -1, "
                + "\txml TEXT NOT NULL DEFAULT '', "
                + "   file_list TEXT NOT NULL DEFAULT '', "
                + "\tstorage\tINTEGER NOT NULL DEFAULT 0, "
                + "\ttotal_size\tINTEGER NOT NULL DEFAULT 0, "
                + "\tdownloaded INTEGER NOT NULL DEFAULT 0, "
                + "\tcreated INTEGER NOT NULL DEFAULT 0, "
                + "\tmodified INTEGER NOT NULL DEFAULT 0, "
                + "\tfrom_code_generator INTEGER DEFAULT 0, "
                + "\tPRIMARY KEY (uid,bid) "
                + " ) ");

        // A page is keyed on (uid,bid); rows written while signed out get the default null uid.
        db.execSQL(" CREATE TABLE IF NOT EXISTS lastpage ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL, "
                + "\tpage INTEGER NOT NULL DEFAULT 0,"
                + "\tPRIMARY KEY (uid,bid) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS bookmarked ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL, "
                + "\tpage INTEGER NOT NULL, "
                + "   PRIMARY KEY (uid, bid, page) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS drawing ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL, "
                + "\tpage INTEGER NOT NULL, "
                + "   PRIMARY KEY (uid, bid, page) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS notes ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL, "
                + "\tpage INTEGER NOT NULL, "
                + "\tnote_id INTEGER NOT NULL, "
                + "\tpos_x INTEGER NOT NULL, "
                + "\tpos_y INTEGER NOT NULL, "
                + "\tsize_w INTEGER, "
                + "\tsize_h INTEGER, "
                + "\tnote_type INTEGER NOT NULL, "
                + "\tnote_text TEXT, "
                + "\tanswer_note_id INTEGER NOT NULL DEFAULT 0, "
                + "\trecord_path TEXT, "
                + "\trecord_synced INTEGER NOT NULL DEFAULT 0,"
                + "\tnote_color INTEGER, "
                + "   PRIMARY KEY (uid,bid, note_id) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS answered ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL DEFAULT '', "
                + "\tpage INTEGER NOT NULL DEFAULT 0, "
                + "\tquiz_index INTEGER NOT NULL DEFAULT 0, "
                + "\tquiz_answer TEXT NOT NULL DEFAULT '', "
                + "\tquiz_result INTEGER NOT NULL DEFAULT 0, "
                + "   PRIMARY KEY (uid, bid, page, quiz_index) "
                + " ) ");

        // Keyed on timestamp alone, so two rows with the same timestamp cannot both be stored; the
        // second insertRow returns false.
        db.execSQL(" CREATE TABLE IF NOT EXISTS statement ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL DEFAULT '', "
                + "\tpage INTEGER NOT NULL DEFAULT 0, "
                + "\ttimestamp INTEGER NOT NULL DEFAULT 0, "
                + "\tverb TEXT NOT NULL DEFAULT '', "
                + "\tproduct_id TEXT NOT NULL DEFAULT '', "
                + "\torganization_id TEXT DEFAULT NULL, "
                + "   PRIMARY KEY (timestamp) "
                + " ) ");

        // The key leaves out uid and bid, so entries for two books with the same api_type, page
        // and read_time clash.
        db.execSQL(" CREATE TABLE IF NOT EXISTS readinglog ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL, "
                + "\tapi_type INTEGER DEFAULT 0, "
                + "\tstage INTEGER DEFAULT 0, "
                + "\tpage INTEGER NOT NULL, "
                + "\tduration INTEGER NOT NULL DEFAULT 0, "
                + "\tread_time TEXT NOT NULL, "
                + "\tPRIMARY KEY (api_type, page, read_time) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS games ( "
                + "   bid TEXT NOT NULL DEFAULT '', "
                + "\ttype TEXT NOT NULL DEFAULT '', "
                + "\tid TEXT NOT NULL DEFAULT '', "
                + "\tversion INTEGER NOT NULL DEFAULT 1, "
                + "   PRIMARY KEY (bid,type,id) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS gradebook ( "
                + "\tuid TEXT NOT NULL DEFAULT '', "
                + "\texercise_id TEXT NOT NULL DEFAULT '', "
                + "\texercise_state INTEGER NOT NULL DEFAULT 0, "
                + "\texercise_submitted INTEGER NOT NULL DEFAULT 0, "
                + "\texercise_revealed INTEGER NOT NULL DEFAULT 0, "
                + "\tPRIMARY KEY (uid, exercise_id) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS gradebook_statement ( "
                + "\tuid TEXT NOT NULL DEFAULT '', "
                + "\ttimestamp INTEGER NOT NULL DEFAULT 0, "
                + "\tstatement_type INTEGER NOT NULL DEFAULT 0, "
                + "   product_id TEXT NOT NULL DEFAULT '', "
                + "\texercise_id TEXT NOT NULL DEFAULT '', "
                + "\texercise_score INTEGER NOT NULL DEFAULT 0, "
                + "\texercise_revealed INTEGER NOT NULL DEFAULT 0, "
                + "\torganization_id TEXT DEFAULT NULL, "
                + "\tassignment_id TEXT DEFAULT NULL, "
                + "\tanswers TEXT DEFAULT NULL, "
                + "\tPRIMARY KEY (uid, timestamp, exercise_id) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS game_asset ( "
                + "   game_asset_type TEXT NOT NULL DEFAULT '', "
                + "\tgame_asset_id TEXT NOT NULL DEFAULT '', "
                + "\tgame_asset_version INTEGER NOT NULL DEFAULT 0, "
                + "\tgame_dependencies TEXT, "
                + "   PRIMARY KEY (game_asset_type,game_asset_id) "
                + " ) ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS study_history ( "
                + "\tuid TEXT DEFAULT NULL, "
                + "   bid TEXT NOT NULL, "
                + "\taction INTEGER DEFAULT 0, "
                + "\tstage INTEGER DEFAULT 0, "
                + "\tcomplete INTEGER DEFAULT 0, "
                + "\tduration INTEGER NOT NULL DEFAULT 0, "
                + "\tread_time TEXT NOT NULL, "
                + "\tPRIMARY KEY (action, stage, read_time) "
                + " ) ");

        // These name columns the CREATE statements above already declare; since CREATE TABLE IF
        // NOT EXISTS never alters an existing table, these calls are the only place here that
        // targets columns of a table built by an older schema.
        DatabaseTables.addColumn(db, "download", "type", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "download", "book_cover", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "download", "access_code", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "download", "isbn", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "download", "expired", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "download", "updated", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "download", "storage", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "download", "from_code_generator", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "download", "lastread", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "download", "version", "INTEGER DEFAULT -1");
        DatabaseTables.addColumn(db, "notes", "record_synced", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "notes", "answer_note_id", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "readinglog", "stage", "INTEGER DEFAULT 0");
        DatabaseTables.addColumn(db, "readinglog", "api_type", "INTEGER DEFAULT 0");

        DatabaseTables.addColumn(db, "download", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "lastpage", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "bookmarked", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "drawing", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "notes", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "answered", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "readinglog", "uid", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "statement", "product_id", "TEXT DEFAULT NULL");
        DatabaseTables.addColumn(db, "statement", "organization_id", "TEXT DEFAULT NULL");

        // gradebook_statement.answers
        DatabaseTables.addColumn(db, "gradebook_statement", "answers", "TEXT DEFAULT NULL");
    }

    public void deleteBook(String bid) {
        if (UserAccount.isSignedIn()) {
            // Signed in, only the current user's rows for the book are matched; signed out, the
            // book-only clause is used.
            deleteRows(SqlWhereClauses.whereUserBook(UserAccount.getUserId(context), bid));
        } else {
            deleteRows(SqlWhereClauses.whereBook(bid));
        }
    }

    public void deletePage(String bid, int page) {
        if (UserAccount.isSignedIn()) {
            deleteRows(SqlWhereClauses.whereUserBookPage(UserAccount.getUserId(context), bid, page));
        } else {
            deleteRows(SqlWhereClauses.whereBookPage(bid, page));
        }
    }

    public void deleteBookPages(String bid, boolean deleteAll) {
        // deleteAll true uses the book-only clause whatever the sign-in state; false leaves the
        // choice to deleteBook.
        if (deleteAll) {
            deleteRows(SqlWhereClauses.whereBook(bid));
        } else {
            deleteBook(bid);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only adds missing tables and columns through createTables and drops no data;
        // a lower version is handled by SQLiteOpenHelper's default onDowngrade and never reaches
        // here.
        if (newVersion > oldVersion) {
            createTables(db);
        }
    }

    void dropTables(SQLiteDatabase db) {
        // IF EXISTS lets each drop succeed when the table is absent.
        db.execSQL(" DROP TABLE IF EXISTS download ");
        db.execSQL(" DROP TABLE IF EXISTS bookmarked ");
        db.execSQL(" DROP TABLE IF EXISTS drawing ");
        db.execSQL(" DROP TABLE IF EXISTS lastpage ");
        db.execSQL(" DROP TABLE IF EXISTS notes ");
        db.execSQL(" DROP TABLE IF EXISTS answered ");
        db.execSQL(" DROP TABLE IF EXISTS statement ");
        db.execSQL(" DROP TABLE IF EXISTS readinglog ");
        db.execSQL(" DROP TABLE IF EXISTS games ");
        db.execSQL(" DROP TABLE IF EXISTS game_asset ");
        db.execSQL(" DROP TABLE IF EXISTS gradebook ");
        db.execSQL(" DROP TABLE IF EXISTS gradebook_statement ");
    }

    public void endTransaction2(boolean success){
        // With success false, setTransactionSuccessful is skipped, so endTransaction rolls back
        // every write made since beginTransaction2.
        if(success){
            getDatabase().setTransactionSuccessful();
        }
        getDatabase().endTransaction();
    }
    public boolean hasBook(String bid) {
        if (UserAccount.isSignedIn()) {
            return hasRows(SqlWhereClauses.whereUserBook(UserAccount.getUserId(context), bid));
        }

        return hasRows(SqlWhereClauses.whereBook(bid));
    }

    public boolean hasPage(String bid, int page) {
        if (UserAccount.isSignedIn()) {
            return hasRows(SqlWhereClauses.whereUserBookPage(UserAccount.getUserId(context), bid, page));
        } else {
            return hasRows(SqlWhereClauses.whereBookPage(bid, page));
        }
    }

    public SQLiteDatabase getDatabase(){
        // One shared connection, reopened when it has been closed
        if (writableDatabase == null || !writableDatabase.isOpen()) {
            // getWritableDatabase opens the file and runs onCreate or onUpgrade when needed, so
            // the schema exists before any helper queries it.
            writableDatabase = getWritableDatabase();
        }
        return writableDatabase;
    }
    public List<Integer> getBookPages(String bid) {
        // Returns each distinct page stored for the book under the current sign-in filter, or an
        // empty list when none match or the query fails.
        if (UserAccount.isSignedIn()) {
            return queryPages(SqlWhereClauses.whereUserBook(UserAccount.getUserId(context), bid));
        }

        return queryPages(SqlWhereClauses.whereBook(bid));
    }


}
