/*
 * Keeps per-page drawing markers for books in the "drawing" table through one shared instance.
 * addPage records a book id and page once, tagged with the signed-in user's uid. getDrawings reads
 * back every row whose uid is not null as DrawingEntity objects.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import database.UserAccount;
import app.db.lastpage.DrawingEntity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DrawingDatabase extends SpindleDatabaseHelper {
    private static volatile DrawingDatabase instance;

    private DrawingDatabase(Context context) {
        super(context);
        this.context = context;
        tableName = "drawing";
    }

    /**
     * Double-checked singleton; only the first caller's context is kept.
     */
    public static DrawingDatabase getInstance(Context context) {

        if (instance == null) {
            synchronized (DrawingDatabase.class) {
                if (instance == null) {
                    instance = new DrawingDatabase(context);
                }
            }
        }

        return instance;
    }

    @Deprecated
    @SuppressLint("Range")
    public List<DrawingEntity> getDrawings() {
        List<DrawingEntity> list = new ArrayList<>();
        Cursor query = null;

        try {
            query = getDatabase().query("drawing",
                    new String[]{"uid", "bid", "page"},
                    "uid IS NOT NULL",
                    null,
                    null,
                    null,
                    null);
            // getColumnIndex looks up each column by name, so the order of the projection does not
            // matter.
            while (query != null && query.moveToNext()) {
                list.add(new DrawingEntity(
                        query.getString(query.getColumnIndex("uid")),
                        query.getString(query.getColumnIndex("bid")),
                        query.getInt(query.getColumnIndex("page"))
                ));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return list;
    }

    public boolean addPage(String bookId, int page) {
        // Returns true without writing when hasPage already reports the page, so repeated calls do
        // not add further rows.
        if (hasPage(bookId, page)) {
            return true;
        }

        ContentValues values = new ContentValues();

        // Signed out, no uid is put, so the inserted row leaves uid to the column's default.
        if (UserAccount.isSignedIn()) {
            values.put("uid", UserAccount.getUid(context));
        }

        values.put("bid", bookId);
        values.put("page", page);

        return insertRow(values);
    }
}
