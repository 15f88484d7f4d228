/*
 * Records reading activity in the readinglog table and reads it back as lists of ReadingLogEntry.
 * The three public insert methods all go through insertLog, which adds the current uid when logged
 * in. The getters build a clause from SqlWhereClauses and run it as raw SQL, with errors printed
 * and an empty or partial list returned. One shared instance comes from getInstance.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import datetime.DateUtils;
import database.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class ReadingLogDao extends SpindleDatabaseHelper {

    /**
     * This stage value is written for every page log, while stage-only logs store page 0 instead.
     */
    private static final int STAGE_PAGE = 3;
    private static volatile ReadingLogDao instance;

    private ReadingLogDao(Context context) {
        super(context);
        this.context = context;
        tableName = "readinglog";
    }

    /**
     * Only the context from the first call is kept; later callers get the same instance.
     */
    public static ReadingLogDao getInstance(Context context) {
        if (instance == null) {
            synchronized (ReadingLogDao.class) {
                if (instance == null) {
                    instance = new ReadingLogDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * The uid is added only when logged in, so logs written while logged out have no uid and
     * getLogsByUser does not find them.
     */
    private void insertLog(String bid, int apiType, int stage, int page, long duration, String readTime) {
        ContentValues cv = new ContentValues();
        if (UserAccount.isLoggedIn()) {
            cv.put("uid", UserAccount.getUid(context));
        }
        cv.put("bid", bid);
        cv.put("stage", stage);
        cv.put("api_type", apiType);
        cv.put("page", page);
        cv.put("duration", duration);
        cv.put("read_time", readTime);
        insertRow(cv);
    }

    /**
     * Writes a stage log with no page: page is 0 and read_time is the current ISO timestamp.
     */
    public void insertStageLog(String bid, int apiType, int stage, long duration) {
        insertLog(bid, apiType, stage, 0, duration, DateUtils.currentIsoTimestamp());
    }

    public void insertPageLog(String bid, int apiType, int page, long duration, String readTime) {
        insertLog(bid, apiType, STAGE_PAGE, page, duration, readTime);
    }

    /**
     * Marks a stage event at the caller's readTime with a duration of 0.
     */
    public void insertStageEvent(String bid, int apiType, int stage, String readTime) {
        insertLog(bid, apiType, stage, 0, 0, readTime);
    }

    public List<ReadingLogEntry> getLogsByUser(String uid) {
        return queryByWhere(SqlWhereClauses.whereUid(uid));
    }

    public List<ReadingLogEntry> getLogsByUserType(String uid, int apiType) {
        return queryByWhere(SqlWhereClauses.whereUserApiType(uid, apiType));
    }

    public List<ReadingLogEntry> getLogsByUserBookType(String uid, String bid, int apiType) {
        return queryByWhere(SqlWhereClauses.whereUserBookApiType(uid, bid, apiType));
    }

    /**
     * This is not limited by uid or bid; it removes every row with this api type, page and
     * read_time.
     */
    public void deleteLog(int apiType, int page, String readTime) {
        deleteRows(SqlWhereClauses.whereApiTypePageTime(apiType, page, readTime));
    }

    private List<ReadingLogEntry> queryByWhere(String where) {
        List<ReadingLogEntry> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The readinglog. prefix qualifies only the first column of the clause; for example,
            // whereUserApiType("u", 2) gives SELECT * FROM readinglog WHERE readinglog.uid='u' AND
            // api_type='2'.
            String sql = "SELECT * FROM readinglog WHERE readinglog." + where;
            cursor = getDatabase().rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(new ReadingLogEntry(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return list;
    }
}
