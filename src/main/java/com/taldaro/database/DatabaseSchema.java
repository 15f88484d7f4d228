/*
 * Holds the table and column names shared by the SQLite helper classes, plus two helpers for
 * writing string literals into SQL. AnswerDatabase and BookmarkDatabase build their queries from
 * these strings. Changing a value renames the table or column in every query that uses the
 * constant. Literals typed out elsewhere, such as the raw uid in BookmarkDatabase, must be changed
 * separately.
 */
package com.taldaro.database;

public class DatabaseSchema {

  public static final int NONE_VALUE = -1;

  public static final String ID = "id";
  public static final String TYPE = "type";
  public static final String VERSION = "version";
  public static final String MODIFIED = "modified";
  public static final String  XML = "xml";
  public static final String  ISBN = "isbn";
  public static final String  AUTHOR = "author";
  public static final String  TITLE = "title";
  public static final String  STAGE = "stage";

  public static final String PRODUCT_ID = "product_id";
  public static final String PURCHASE_TYPE = "purchase_type";
  public static final String CREATED = "created";
  public static final String EXPIRED = "expired";
  public static final String STATUS = "status";
  public static final String TIMESTAMP = "timestamp";
  public static final String ACTION = "action";

  /**
   * Stored as uid. BookmarkDatabase.getAllBookmarks also spells this name out in a raw where
   * string, so both must change together.
   */
  public static final String USER_ID = "uid";
  public static final String BOOK_ID = "bid";
  public static final String ORGANIZATION_ID = "organization_id";
  public static final String ASSIGNMENT_ID = "assignment_id";

  public static final String GAMES = "games";
  public static final String EXERCISE_ID = "exercise_id";
  public static final String EXERCISE_STATE = "exercise_state";
  public static final String EXERCISE_SUBMITTED = "exercise_submitted";
  public static final String EXERCISE_REVEALED = "exercise_revealed";
  public static final String EXERCISE_SCORE = "exercise_score";

  public static final String NOTES = "notes";
  public static final String ANSWERS = "answers";
  /**
   * Serves as both a selected column and the sort order in AnswerDatabase.queryAnswers and
   * BookmarkDatabase.getBookmarkPages.
   */
  public static final String PAGE = "page";
  /**
   * Table name used by BookmarkDatabase, both for its tableName and for its queries.
   */
  public static final String BOOKMARKED = "bookmarked";
  public static final String READING_LOG = "readinglog";
  public static final String STUDY_HISTORY= "study_history";

  public static final String DRAWING = "drawing";
  public static final String NOTE_ID = "note_id";
  public static final String ANSWER_NOTE_ID = "answer_note_id";
  public static final String POS_X = "pos_x";
  public static final String POS_Y = "pos_y";
  public static final String SIZE_W = "size_w";
  public static final String SIZE_H = "size_h";
  public static final String NOTE_TYPE = "note_type";
  public static final String NOTE_TEXT = "note_text";
  public static final String NOTE_COLOR = "note_color";
  public static final String RECORD_PATH = "record_path";
  public static final String RECORD_SYNCED = "record_synced";

  public static final String GAME_ASSET = "game_asset";
  public static final String GAME_ASSET_VERSION = "game_asset_version";
  public static final String GAME_DEPENDENCIES = "game_dependencies";

  public static final String DURATION = "duration";
  public static final String ACCESS_CODE = "access_code";
  public static final String API_TYPE = "api_type";
  public static final int RECORD_LIMIT = 450;
  public static final String VERB = "verb";

  public static final String BOOKSHELF = "bookshelf";
  public static final String FROM_CODE_GENERATOR = "from_code_generator";
  public static final String DOWNLOAD = "download";
  public static final String DOWNLOADED = "downloaded";
  public static final String UPDATED = "updated";
  public static final String LAST_READ = "lastread";
  public static final String LAST_PAGE = "lastpage";
  public static final String READ_TIME = "read_time";
  public static final String COMPLETE = "complete";
  /**
   * Table name used by AnswerDatabase, both for its tableName and for its queries.
   */
  public static final String ANSWERED = "answered";
  /**
   * Column that AnswerDatabase.queryAnswersByQuizIndex orders by.
   */
  public static final String QUIZ_INDEX = "quiz_index";
  public static final String QUIZ_ANSWER = "quiz_answer";
  public static final String QUIZ_RESULT = "quiz_result";
  public static final String GRADEBOOK = "gradebook";
  public static final String GRADEBOOK_STATEMENT = "gradebook_statement";
  public static final String STATEMENT = "statement";
  public static final String STATEMENT_TYPE = "statement_type";

  public static final String STORAGE = "storage";
  public static final String TOTAL_SIZE = "total_size";
  public static final String BOOK_COVER = "book_cover";
  public static final String FILE_LIST = "file_list";

  public static final String GAME_ASSET_ID = "game_asset_id";
  public static final String GAME_ASSET_TYPE = "game_asset_type";

  /**
   * Wraps the value in single quotes without escaping it, so quote("abc") gives 'abc'. A null
   * value gives 'null', since string concatenation prints null. Running escapeSql("it's") first
   * and then quote yields 'it''s'.
   */
  public static String quote(String value) {
    return "'" +value+ "'";
  }

  /**
   * Doubles every single quote, the SQL way of writing a quote inside a literal; null is returned
   * unchanged. A single quote has no regex meaning, so replaceAll matches it literally.
   */
  public static String escapeSql(String string) {
    return string == null? string : string.replaceAll("'", "''");
  }
}
