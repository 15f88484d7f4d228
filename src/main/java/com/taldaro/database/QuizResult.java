/*
 * Maps a quiz answer row to fields and back: the cursor constructor reads a row, and
 * toContentValues writes bid, page, quiz_index, quiz_result and optionally quiz_answer.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

public class QuizResult {
    public String uid;
    public String bid;
    public int page;
    public int quizIndex;
    public String answer;
    public boolean result;

    public QuizResult() { }

    @SuppressLint("Range")
    public QuizResult(Cursor cursor) {
        if(cursor!=null) {
            // uid is read only when the cursor has that column; otherwise it stays null.
            if(cursor.getColumnIndex("uid") >= 0 ) {
                uid = cursor.getString(cursor.getColumnIndex("uid"));
            }
            quizIndex = cursor.getInt(cursor.getColumnIndex("quiz_index"));
            bid = cursor.getString(cursor.getColumnIndex("bid"));
            page = cursor.getInt(cursor.getColumnIndex("page"));
            answer = cursor.getString(cursor.getColumnIndex("quiz_answer"));
            result = 0 != cursor.getInt(cursor.getColumnIndex("quiz_result"));
        }
    }

    /**
     * uid is never written here. Passing false leaves quiz_answer out, so an update keeps the
     * stored answer.
     */
    public ContentValues toContentValues(boolean updateAnswer) {
        ContentValues values = new ContentValues();
        values.put("bid", bid);
        values.put("page", page);
        values.put("quiz_index", quizIndex);
        values.put("quiz_result", result);
        if(updateAnswer) {
            values.put("quiz_answer", answer);
        }
        return values;
    }
}
