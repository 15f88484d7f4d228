/*
 * Holds one book row of the download library. The cursor constructor copies columns into public
 * fields, and toContentValues turns the fields back into a row for writing. The status codes
 * follow a download from new through queued, downloading, paused, complete or error, and file_list
 * is loaded only for books that are not complete. Two records count as equal when their bid
 * strings match.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.fenvezo.util.ListSerializer;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class BookRecord {
    /**
     * These status codes are stored in the status column; STATUS_COMPLETE also decides whether the
     * constructor reads file_list.
     */
    public static final int STATUS_NEW = 0;
    public static final int STATUS_QUEUED = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETE = 4;
    public static final int STATUS_ERROR = 5;

    public static final String EXTENSION_ZIP = ".zip";

    public int type;
    public int status;
    public String title;
    public String bookCover;
    public long totalSize;
    public long downloaded;
    public int storage;
    public String bid;
    public long lastRead;
    public long created;
    public long modified;
    public String expired;
    public String updated;
    public int bidHash;
    public String uid;
    public int version;
    /**
     * This stays null after loading a row whose status is STATUS_COMPLETE; toContentValues writes
     * an empty list in that case.
     */
    public Queue<String> fileList;
    public String author;
    public String isbn;
    public boolean isZip;
    public String xml;
    public String accessCode;
    public boolean fromCodeGenerator;

    public BookRecord() {}

    @SuppressLint("Range")
    public BookRecord(Cursor cursor) {
        // A null cursor leaves every field at its Java default.
        if(cursor!=null) {
            type = cursor.getInt(cursor.getColumnIndex("type"));
            status = cursor.getInt(cursor.getColumnIndex("status"));
            uid = cursor.getString(cursor.getColumnIndex("uid"));
            bid = cursor.getString(cursor.getColumnIndex("bid"));
            // This is computed from bid once at load time and is not recomputed if bid is later
            // reassigned.
            bidHash = bid.hashCode();
            title = cursor.getString(cursor.getColumnIndex("title"));
            author = cursor.getString(cursor.getColumnIndex("author"));
            isbn = cursor.getString(cursor.getColumnIndex("isbn"));
            xml = cursor.getString(cursor.getColumnIndex("xml"));
            bookCover = cursor.getString(cursor.getColumnIndex("book_cover"));
            totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
            downloaded = cursor.getLong(cursor.getColumnIndex("downloaded"));
            storage = cursor.getInt(cursor.getColumnIndex("storage"));
            lastRead = cursor.getLong(cursor.getColumnIndex("lastread"));
            created = cursor.getLong(cursor.getColumnIndex("created"));
            modified = cursor.getLong(cursor.getColumnIndex("modified"));
            expired = cursor.getString(cursor.getColumnIndex("expired"));
            updated = cursor.getString(cursor.getColumnIndex("updated"));
            accessCode = cursor.getString(cursor.getColumnIndex("access_code"));
            fromCodeGenerator = 0 != cursor.getInt(cursor.getColumnIndex("from_code_generator"));
            // Complete books skip deserializing file_list, so fileList stays null for them.
            if(BookRecord.STATUS_COMPLETE != status) {
                fileList = ListSerializer.deserialize(cursor.getString(cursor.getColumnIndex("file_list")));
            }
            // getColumnIndex returns -1 when the cursor has no version column, so such queries
            // leave version at 0.
            if(cursor.getColumnIndex("version") > -1) {
                version = cursor.getInt(cursor.getColumnIndex("version"));
            }
            // isZip has no column of its own; it is derived from xml each time a row is loaded.
            isZip = BookRecord.isZipUrl(xml);
        }
    }

    /**
     * This is a case-insensitive suffix test: "a/Book.ZIP" lowers to "a/book.zip" and returns
     * true, while null or empty gives false. Locale.US keeps the lowercasing the same whatever the
     * device locale is.
     */
    public static boolean isZipUrl(String xml) {
        return !TextUtils.isEmpty(xml) && xml.toLowerCase(Locale.US).endsWith(EXTENSION_ZIP);
    }

    /**
     * Builds the row values for writing. uid, lastRead and isZip are not written, and created and
     * modified come from the clock rather than from the fields.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        Queue<String> list;
        // A null fileList is serialized as an empty list, so file_list is always present in the
        // values.
        if(fileList==null) {
            list = new LinkedList<>();
        } else {
            list = fileList;
        }
        cv.put("type", type);
        cv.put("bid", bid);
        cv.put("status", status);
        cv.put("title", title);
        cv.put("author", author);
        cv.put("isbn", isbn);
        cv.put("xml", xml);
        cv.put("book_cover", bookCover);
        cv.put("total_size", totalSize);
        cv.put("downloaded", downloaded);
        cv.put("storage", storage);
        cv.put("file_list", ListSerializer.serialize(list));
        cv.put("version", version);
        cv.put("expired", expired);
        cv.put("updated", updated);
        cv.put("access_code", accessCode);
        cv.put("from_code_generator", fromCodeGenerator);

        // Both timestamps take the current time on every call, so if these values are used for an
        // update, created is overwritten as well.
        cv.put("created", System.currentTimeMillis());
        cv.put("modified", System.currentTimeMillis());
        return cv;
    }

    /**
     * Only bid is compared; uid, status and every other field are ignored, so the same book under
     * two users counts as equal.
     */
    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if(object instanceof BookRecord) {
            BookRecord book = (BookRecord) object;
            equal = this.bid.equals(book.bid);
        }
        return equal;
    }
}
