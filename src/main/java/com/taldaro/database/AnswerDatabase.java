/*
 * Stores quiz answers in the answered SQLite table through inherited SpindleDatabaseHelper row
 * methods, using one shared instance. Each public method first checks UserAccount.isLoggedIn().
 * When logged in, the query, delete or insert is scoped to the current user id; otherwise the
 * clause uses only book, page and quiz index. The two private query helpers turn cursor rows into
 * QuizResult objects. One returns a page-ordered list and the other a SparseArray keyed by quiz
 * index.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import database.UserAccount;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AnswerDatabase extends SpindleDatabaseHelper {

  /**
   * Private, so instances come only from getInstance; it points the inherited context and
   * tableName fields at the answered table.
   */
  private AnswerDatabase(Context context) {
    super(context);
    this.context = context;
    this.tableName = DatabaseSchema.ANSWERED;
  }

  private String[] defaultColumns() {
    return new String[] { DatabaseSchema.USER_ID, DatabaseSchema.BOOK_ID, DatabaseSchema.PAGE,
        DatabaseSchema.QUIZ_INDEX, DatabaseSchema.QUIZ_ANSWER, DatabaseSchema.QUIZ_RESULT };
  }

  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile AnswerDatabase instance = null;

  /**
   * The Context from the first call is kept; Contexts passed later are ignored.
   */
  public static AnswerDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (AnswerDatabase.class) {
        if (instance == null) {
          instance = new AnswerDatabase(context);
        }
      }
    }
    return instance;
  }

  /**
   * A null where returns every row, ordered by page. On a RuntimeException the trace is printed
   * and the rows read so far are returned. The cursor is closed in every case.
   */
  private List<QuizResult> queryAnswers(String where) {
    Cursor cursor = null;
    List<QuizResult> list = new ArrayList<>();
    try {
      cursor = getDatabase().query(DatabaseSchema.ANSWERED, defaultColumns(), where,
          null, null, null, DatabaseSchema.PAGE);
      while (cursor != null && cursor.moveToNext()) {
        list.add(new QuizResult(cursor));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      closeCursor(cursor);
    }
    return list;
  }

  private SparseArray<QuizResult> queryAnswersByQuizIndex(String where) {
    Cursor cursor = null;
    SparseArray<QuizResult> data = new SparseArray<>();
    try {
      cursor = getDatabase().query(DatabaseSchema.ANSWERED, defaultColumns(), where,
          null, null, null, DatabaseSchema.QUIZ_INDEX);
      while (cursor != null && cursor.moveToNext()) {
        final QuizResult quizResult = new QuizResult(cursor);
        // When two rows share a quiz index, only the later one is kept, because put replaces the
        // earlier entry.
        data.put(quizResult.quizIndex, quizResult);
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      closeCursor(cursor);
    }
    return data;
  }

  // Deletes the stored answer for the given quiz.
  public void saveAnswerRecord(String bid, int page, int quizIndex) {
    // When logged in, only the current user's row is matched; otherwise the clause is built from
    // book, page and quiz index alone.
    if (UserAccount.isLoggedIn()) {
      deleteRows(SqlWhereClauses.whereUserBookPageQuiz(UserAccount.getUserId(context), bid, page, quizIndex));
    } else {
      deleteRows(SqlWhereClauses.whereBookPageQuiz(bid, page, quizIndex));
    }
  }

  public boolean containsAnswer(String bid, int page, int quizIndex) {
    if (UserAccount.isLoggedIn()) {
      return hasRows(SqlWhereClauses.whereUserBookPageQuiz(UserAccount.getUserId(context), bid, page, quizIndex));
    } else {
      return hasRows(SqlWhereClauses.whereBookPageQuiz(bid, page, quizIndex));
    }
  }

  public void insertAnswer(QuizResult quizResult) {
    // Passes true to toContentValues, whereas updateAnswer forwards its caller's flag.
    final ContentValues values = quizResult.toContentValues(true);

    if (UserAccount.isLoggedIn()) {
      values.put(DatabaseSchema.USER_ID, UserAccount.getUserId(context));
    }
    insertRow(values);
  }

  public List<QuizResult> getAnswers(String bid) {
    if (UserAccount.isLoggedIn()) {
      return queryAnswers(SqlWhereClauses.whereUserBook(UserAccount.getUserId(context), bid));
    } else {
     return queryAnswers(SqlWhereClauses.whereBook(bid));
    }
  }

  public SparseArray<QuizResult> getQuizAnswers(String bid, int page) {
     if (UserAccount.isLoggedIn()) {
      return queryAnswersByQuizIndex(SqlWhereClauses.whereUserBookPage(UserAccount.getUserId(context), bid, page));
    } else {
      return queryAnswersByQuizIndex(SqlWhereClauses.whereBookPage(bid, page));
    }
  }

  public void updateAnswer(QuizResult quizResult, boolean answered) {
    final ContentValues values = quizResult.toContentValues(answered);
    if (UserAccount.isLoggedIn()) {
      values.put(DatabaseSchema.USER_ID, UserAccount.getUserId(context));
    }
    // Updates if a row matches, else inserts. For book b, page 3, quiz 2, an existing row is
    // rewritten in place; without one, a new row is added.
    if (containsAnswer(quizResult.bid, quizResult.page, quizResult.quizIndex)) {
      if (UserAccount.isLoggedIn()) {
        updateRows(SqlWhereClauses.whereUserBookPageQuiz(UserAccount.getUserId(context), quizResult.bid, quizResult.page, quizResult.quizIndex), values);
      } else {
        updateRows(SqlWhereClauses.whereBookPageQuiz(quizResult.bid, quizResult.page, quizResult.quizIndex), values);
      }
    } else {
      insertRow(values);
    }
  }

  public List<QuizResult> getAllAnswers() {
    // A null where applies no filter, so rows of every user and of logged-out use are returned.
    return queryAnswers(null);
  }
}
