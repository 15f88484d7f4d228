/*
 * Read-only view of one readinglog row, with a helper that turns the stored read_time string into
 * epoch milliseconds.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.database.Cursor;

import datetime.DateUtils;

import java.util.Date;
import java.util.Locale;

public class ReadingLogEntry {
    public String bid;
    public int apiType;
    public int stage;
    public int page;
    public long duration;
    public String readTime;

    /**
     * A null cursor leaves every field at its Java default.
     */
    @SuppressLint("Range")
    public ReadingLogEntry(Cursor cursor) {
        if(cursor!=null) {
            bid = cursor.getString(cursor.getColumnIndex("bid"));
            apiType = cursor.getInt(cursor.getColumnIndex("api_type"));
            stage = cursor.getInt(cursor.getColumnIndex("stage"));
            page = cursor.getInt(cursor.getColumnIndex("page"));
            duration = cursor.getLong(cursor.getColumnIndex("duration"));
            readTime = cursor.getString(cursor.getColumnIndex("read_time"));
        }
    }

    /**
     * readTime must match the pattern exactly, including the three millisecond digits and the
     * literal trailing Z.
     */
    public long getTimestampMillis() {
        Date date = DateUtils.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", readTime);
        return date.getTime();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "bid=%s , type=%d , stage=%d , page=%d , duration=%s , read_time=%s", bid, apiType, stage, page, duration, readTime);
    }
}
