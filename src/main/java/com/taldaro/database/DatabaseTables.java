/*
 * Holds the SQLite schema as one CREATE TABLE IF NOT EXISTS constant per table, plus three helpers
 * that run schema statements and print any SQLException instead of throwing it. Each create
 * statement does nothing when its table already exists. Running them again therefore never changes
 * an existing table, and columns added later need an ALTER TABLE such as the one addColumn builds.
 */
package com.taldaro.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseTables {
    /**
     * One row per user and book, keyed by (uid, bid). uid may be NULL, and SQLite treats NULLs in
     * a rowid table's primary key as distinct, so rows with a NULL uid and the same bid do not
     * collide. version defaults to -1 and status to 1.
     */
    public static final String CREATE_DOWNLOAD_TABLE = " CREATE TABLE IF NOT EXISTS download ( " +
            "\tuid TEXT DEFAULT NULL, " +
            "\tbid TEXT NOT NULL,   " +
            " type INTEGER DEFAULT 0, " +
            "\tstatus INTEGER NOT NULL DEFAULT 1, " +
            "\ttitle TEXT NOT NULL DEFAULT 'No Title', " +
            "\tauthor TEXT NOT NULL DEFAULT 'No Author', " +
            "\tbook_cover TEXT DEFAULT NULL, " +
            "\taccess_code TEXT DEFAULT NULL, " +
            "\tisbn TEXT DEFAULT NULL, " +
            "\texpired TEXT DEFAULT NULL, " +
            "\tupdated TEXT DEFAULT NULL, " +
            "\tlastread INTEGER DEFAULT 0, " +
            "\tversion INTEGER DEFAULT -1, " +
            "\txml TEXT NOT NULL DEFAULT '',   " +
            " file_list TEXT NOT NULL DEFAULT '', " +
            "\tstorage\tINTEGER NOT NULL DEFAULT 0, " +
            "\ttotal_size\tINTEGER NOT NULL DEFAULT 0, " +
            "\tdownloaded INTEGER NOT NULL DEFAULT 0, " +
            "\tcreated INTEGER NOT NULL DEFAULT 0, " +
            "\tmodified INTEGER NOT NULL DEFAULT 0, " +
            "\tfrom_code_generator INTEGER DEFAULT 0, " +
            "\tPRIMARY KEY (uid,bid) " +
            " ) ";

    /**
     * One row per marked page: the three-column key lets a user mark many pages of a book, each
     * page once.
     */
    public static final String CREATE_BOOKMARKED_TABLE = " CREATE TABLE IF NOT EXISTS bookmarked ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL, " +
            "\tpage INTEGER NOT NULL,   " +
            " PRIMARY KEY (uid, bid, page) " +
            " ) ";

    /**
     * Same columns and key as bookmarked, one row per page of a book per user.
     */
    public static final String CREATE_DRAWING_TABLE = " CREATE TABLE IF NOT EXISTS drawing ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL, " +
            "\tpage INTEGER NOT NULL,   " +
            " PRIMARY KEY (uid, bid, page) " +
            " ) ";

    /**
     * Keyed by (uid, bid), so each user and book holds a single page value, 0 when omitted.
     */
    public static final String CREATE_LASTPAGE_TABLE = " CREATE TABLE IF NOT EXISTS lastpage ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL, " +
            "\tpage INTEGER NOT NULL DEFAULT 0," +
            "\tPRIMARY KEY (uid,bid) " +
            " ) ";

    /**
     * The key is timestamp alone, so two statements with the same timestamp conflict even for
     * different users or books.
     */
    public static final String CREATE_STATEMENT_TABLE = " CREATE TABLE IF NOT EXISTS statement ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL DEFAULT '', " +
            "\tpage INTEGER NOT NULL DEFAULT 0, " +
            "\ttimestamp INTEGER NOT NULL DEFAULT 0, " +
            "\tverb TEXT NOT NULL DEFAULT '', " +
            "\tproduct_id TEXT NOT NULL DEFAULT '', " +
            "\torganization_id TEXT DEFAULT NULL,   " +
            " PRIMARY KEY (timestamp) " +
            " ) ";

    /**
     * Has no uid column, so rows are not split by user; each (bid, type, id) appears once, with
     * version starting at 1.
     */
    public static final String CREATE_GAMES_TABLE = " CREATE TABLE IF NOT EXISTS games ( " +
            "   bid TEXT NOT NULL DEFAULT '', " +
            "\ttype TEXT NOT NULL DEFAULT '', " +
            "\tid TEXT NOT NULL DEFAULT '', " +
            "\tversion INTEGER NOT NULL DEFAULT 1,   " +
            " PRIMARY KEY (bid,type,id) " +
            " ) ";

    /**
     * uid and exercise_id default to the empty string rather than NULL, so the (uid, exercise_id)
     * key is enforced for every row.
     */
    public static final String CREATE_GRADEBOOK_TABLE = " CREATE TABLE IF NOT EXISTS gradebook ( " +
            "\tuid TEXT NOT NULL DEFAULT '', " +
            "\texercise_id TEXT NOT NULL DEFAULT '', " +
            "\texercise_state INTEGER NOT NULL DEFAULT 0, " +
            "\texercise_submitted INTEGER NOT NULL DEFAULT 0, " +
            "\texercise_revealed INTEGER NOT NULL DEFAULT 0, " +
            "\tPRIMARY KEY (uid, exercise_id) " +
            " ) ";

    /**
     * Keyed by (uid, timestamp, exercise_id), giving one row per exercise per moment for each
     * user.
     */
    public static final String CREATE_GRADEBOOK_STATEMENT_TABLE = " CREATE TABLE IF NOT EXISTS gradebook_statement ( " +
            "\tuid TEXT NOT NULL DEFAULT '', " +
            "\ttimestamp INTEGER NOT NULL DEFAULT 0, " +
            "\tstatement_type INTEGER NOT NULL DEFAULT 0, " +
            "   product_id TEXT NOT NULL DEFAULT '', " +
            "\texercise_id TEXT NOT NULL DEFAULT '', " +
            "\texercise_score INTEGER NOT NULL DEFAULT 0, " +
            "\texercise_revealed INTEGER NOT NULL DEFAULT 0, " +
            "\torganization_id TEXT DEFAULT NULL, " +
            "\tassignment_id TEXT DEFAULT NULL, " +
            "\tanswers TEXT DEFAULT NULL, " +
            "\tPRIMARY KEY (uid, timestamp, exercise_id) " +
            " ) ";


    /**
     * page is not part of the key, so note_id must be unique across a whole book for a user. Note
     * reads and writes these columns.
     */
    public static final String CREATE_NOTES_TABLE = " CREATE TABLE IF NOT EXISTS notes ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL, " +
            "\tpage INTEGER NOT NULL, " +
            "\tnote_id INTEGER NOT NULL, " +
            "\tpos_x INTEGER NOT NULL, " +
            "\tpos_y INTEGER NOT NULL, " +
            "\tsize_w INTEGER, " +
            "\tsize_h INTEGER, " +
            "\tnote_type INTEGER NOT NULL, " +
            "\tnote_text TEXT, " +
            "\tanswer_note_id INTEGER NOT NULL DEFAULT 0, " +
            "\trecord_path TEXT, " +
            "\trecord_synced INTEGER NOT NULL DEFAULT 0," +
            "\tnote_color INTEGER,   " +
            " PRIMARY KEY (uid,bid, note_id) " +
            " ) ";

    /**
     * The key (uid, bid, page, quiz_index) gives one stored answer for each question on a page.
     */
    public static final String CREATE_ANSWERED_TABLE = " CREATE TABLE IF NOT EXISTS answered ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL DEFAULT '', " +
            "\tpage INTEGER NOT NULL DEFAULT 0, " +
            "\tquiz_index INTEGER NOT NULL DEFAULT 0, " +
            "\tquiz_answer TEXT NOT NULL DEFAULT '', " +
            "\tquiz_result INTEGER NOT NULL DEFAULT 0,   " +
            " PRIMARY KEY (uid, bid, page, quiz_index) " +
            " ) ";

    /**
     * The key (api_type, page, read_time) leaves out uid and bid, so two rows clash whenever those
     * three match, whatever the user or book.
     */
    public static final String CREATE_READINGLOG_TABLE = " CREATE TABLE IF NOT EXISTS readinglog ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL, " +
            "\tapi_type INTEGER DEFAULT 0, " +
            "\tstage INTEGER DEFAULT 0, " +
            "\tpage INTEGER NOT NULL, " +
            "\tduration INTEGER NOT NULL DEFAULT 0, " +
            "\tread_time TEXT NOT NULL, " +
            "\tPRIMARY KEY (api_type, page, read_time) " +
            " ) ";

    /**
     * Each asset is identified by its type and id alone; game_dependencies may be NULL.
     */
    public static final String CREATE_GAME_ASSET_TABLE = " CREATE TABLE IF NOT EXISTS game_asset" +
            " ( " +
            "   game_asset_type TEXT NOT NULL DEFAULT '', " +
            "\tgame_asset_id TEXT NOT NULL DEFAULT '', " +
            "\tgame_asset_version INTEGER NOT NULL DEFAULT 0, " +
            "\tgame_dependencies TEXT,   " +
            " PRIMARY KEY (game_asset_type,game_asset_id) " +
            " ) ";

    /**
     * Keyed by (action, stage, read_time) without uid or bid, like readinglog.
     */
    public static final String CREATE_STUDY_HISTORY_TABLE = " CREATE TABLE IF NOT EXISTS study_history ( " +
            "\tuid TEXT DEFAULT NULL,   " +
            " bid TEXT NOT NULL, " +
            "\taction INTEGER DEFAULT 0, " +
            "\tstage INTEGER DEFAULT 0, " +
            "\tcomplete INTEGER DEFAULT 0, " +
            "\tduration INTEGER NOT NULL DEFAULT 0, " +
            "\tread_time TEXT NOT NULL, " +
            "\tPRIMARY KEY (action, stage, read_time) " +
            " ) ";

    /**
     * Example: table notes, column note_color and type INTEGER run "ALTER TABLE notes ADD COLUMN
     * note_color INTEGER". Names are spliced in unquoted, so they must be valid identifiers.
     * Adding a column that already exists raises an error that is caught, so repeated calls leave
     * the table unchanged.
     */
    public static void addColumn(SQLiteDatabase database, String table, String column,
                                 String dataType) {
        try {
            database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + dataType);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one statement, such as a CREATE constant. A failure is printed, not thrown, so the
     * caller cannot tell whether it succeeded.
     */
    public static void execSql(SQLiteDatabase database, String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no IF EXISTS clause, so dropping a missing table raises SQLException, which is
     * caught and printed.
     */
    public static void dropTable(SQLiteDatabase database, String table) {
        try {
            database.execSQL("DROP TABLE " + table + ";");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
