/*
 * Public pass-through that lets tests in other packages open, search, idle and close the
 * package-private QuizPage.
 */
package com.taldaro.viewer.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import app.db.lastpage.BookEntity;
import java.util.List;

/** QuizPage (the reader on the sample book's page 2) for tests outside this package. */
public final class QuizPageAccess {
  private final QuizPage page;

  private QuizPageAccess(QuizPage page) {
    this.page = page;
  }

  public static QuizPageAccess open(Context context, BookEntity book, Object... extras) {
    return new QuizPageAccess(QuizPage.open(context, book, extras));
  }

  public Activity activity() {
    return page.activity;
  }

  public <T extends View> List<T> all(Class<T> type) {
    // Starting at the decor view searches the activity's whole window, not only its content view.
    return QuizPage.all(page.activity.getWindow().getDecorView(), type);
  }

  public static <T extends View> List<T> all(View root, Class<T> type) {
    return QuizPage.all(root, type);
  }

  public void close() {
    page.close();
  }

  public static void freshEventBus() throws Exception {
    QuizPage.freshEventBus();
  }

  public static void idle() {
    QuizPage.idle();
  }
}
