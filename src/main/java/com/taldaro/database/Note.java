/*
 * Maps one row of the notes table to a mutable object and back. The Cursor constructor reads
 * columns by name, and toContentValues builds the column map for writing. pageKey folds page and
 * answerNoteId into one int.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

public class Note {
    public String uid;
    public long noteId;
    public String bookId;
    public int page;
    public int answerNoteId;
    public String noteText;
    public String recordPath;
    public int posX;
    public int posY;
    public int sizeW;
    public int sizeH;
    public int noteType;
    public int noteColor;
    public boolean recordSynced;

    public Note() {
    }

    @SuppressLint("Range")
    public Note(Cursor cursor) {
        // uid is read only when the cursor has that column; every other column is looked up
        // without a check and must be in the projection.
        if (cursor.getColumnIndex("uid") >= 0){
            uid = cursor.getString(cursor.getColumnIndex("uid"));
        }
        noteId = cursor.getLong(cursor.getColumnIndex("note_id"));
        bookId = cursor.getString(cursor.getColumnIndex("bid"));
        page = cursor.getInt(cursor.getColumnIndex("page"));
        answerNoteId = cursor.getInt(cursor.getColumnIndex("answer_note_id"));
        posX = cursor.getInt(cursor.getColumnIndex("pos_x"));
        posY = cursor.getInt(cursor.getColumnIndex("pos_y"));
        sizeW = cursor.getInt(cursor.getColumnIndex("size_w"));
        sizeH = cursor.getInt(cursor.getColumnIndex("size_h"));
        noteType = cursor.getInt(cursor.getColumnIndex("note_type"));
        noteText = cursor.getString(cursor.getColumnIndex("note_text"));
        noteColor = cursor.getInt(cursor.getColumnIndex("note_color"));
        recordPath = cursor.getString(cursor.getColumnIndex("record_path"));
        // Any stored value other than 1 reads as false.
        recordSynced = cursor.getInt(cursor.getColumnIndex("record_synced")) == 1;
    }

    /**
     * Example: page 12 with answerNoteId 3 gives 120003. Keys stay distinct within a page only
     * while answerNoteId is 0 to 9999.
     */
    public int pageKey() {
        return page * 10000 + answerNoteId;
    }

    /**
     * uid is not put here, so an insert using only this map leaves uid at the table default, NULL.
     * The boolean recordSynced is stored by SQLite as 1 or 0.
     */
    public ContentValues toContentValues() {
        ContentValues content = new ContentValues();
        content.put("bid", bookId);
        content.put("page", page);
        content.put("answer_note_id", answerNoteId);
        content.put("note_id", noteId);
        content.put("pos_x", posX);
        content.put("pos_y", posY);
        content.put("size_w", sizeW);
        content.put("size_h", sizeH);
        content.put("note_type", noteType);
        content.put("note_text", noteText);
        content.put("note_color", noteColor);
        content.put("record_path", recordPath);
        content.put("record_synced", recordSynced);
        return content;
    }

}
