/*
 * Holds string constants for the room package; the value of ANSWER, "answer", is the table name
 * used in AnswerDaoImpl's SQL, so changing one without the other would separate them.
 */
package com.taldaro.room;

import org.jetbrains.annotations.NotNull;

public final class Constants {
  @NotNull
  public static final Constants INSTANCE = new Constants();

  @NotNull
  public static final String BOOK = "book";

  @NotNull
  public static final String LAST_PAGE = "lastpage";

  @NotNull
  public static final String BOOKMARK = "bookmark";

  @NotNull
  public static final String DRAWING = "drawing";

  @NotNull
  public static final String ANSWER = "answer";

  @NotNull
  public static final String EXERCISE = "exercise";

  @NotNull
  public static final String STICKY_NOTE = "sticky_note";

  @NotNull
  public static final String RECORD_NOTE = "record_note";

  @NotNull
  public static final String ANSWER_NOTE = "answer_note";

  private Constants() {
  }
}
