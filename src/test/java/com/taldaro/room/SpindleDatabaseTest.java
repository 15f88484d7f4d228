/*
 * Fills the legacy stores (the stored user, BookmarkDatabase and LastPageDatabaseHelper) before
 * DatabaseModule provides the Room database for the first time. It then checks that the legacy
 * rows were carried over and that each DAO stores, replaces, updates and removes its kind. The
 * legacy writes must come first, because the carry-over is checked on first open.
 */
package com.taldaro.room;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.db.lastpage.AnswerEntity;
import app.db.lastpage.BookEntity;
import app.db.lastpage.LastPageEntity;
import app.db.note.StickyNoteEntity;
import com.taldaro.database.BookmarkDatabase;
import com.taldaro.database.LastPageDatabaseHelper;
import database.UserAccount;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpindleDatabaseTest {
  @Test
  public void firstOpenTakesOverTheLegacyRowsAndTheDaosStoreEachKind() {
    Application app = RuntimeEnvironment.getApplication();
    UserAccount.init(app);
    // commit writes synchronously, and the carried rows are read back under "u1", the user stored
    // here.
    UserAccount.getPreferences(app).edit().putString("user_id", "u1").putString("username", "reader").commit();
    BookmarkDatabase.getInstance(app).addBookmark("b1", 7);
    LastPageDatabaseHelper.getInstance(app).insertLastPage("b1", 12);

    DatabaseModule module = new DatabaseModule();
    SpindleDatabase db = module.provideDatabase(app);
    assertEquals(singletonList(7), module.provideBookmarkDao(db).getBookmarkPages("u1", "b1"));
    assertEquals(12, module.provideLastPageDao(db).getLastPageIndex("u1", "b1"));

    // A second insert for the same user and book replaces page 12, so the pair keeps one last
    // page.
    module.provideLastPageDao(db).insertLastPage(new LastPageEntity("u1", "b1", 13));
    assertEquals(13, module.provideLastPageDao(db).getLastPageIndex("u1", "b1"));

    BookEntity book = new BookEntity("u1", "b2", 2, 0, "https://cdn/b2.xml", "Title", "Author", null, 1,
        100L, 4, 0, null, 100L, null, 1L, 1L, 0L);
    module.provideBookDao(db).insertBook(book);
    assertEquals(book, module.provideBookDao(db).getBook("b2"));
    // The book was stored for "u1", so it is not reported for "u2".
    assertFalse(module.provideBookDao(db).existsBook("u2", "b2"));

    // Answers of a book are replaced as a whole.
    module.provideAnswerDao(db).insertAnswer(new AnswerEntity("u1", "b1", 0, 0, "old", false));
    AnswerEntity answer = new AnswerEntity("u1", "b1", 0, 1, "a", true);
    // replaceAnswers drops the "old" row, leaving only the new answer.
    module.provideAnswerDao(db).replaceAnswers("u1", "b1", singletonList(answer));
    assertEquals(singletonList(answer), module.provideAnswerDao(db).getAnswersForBook("u1", "b1"));

    StickyNoteEntity note = new StickyNoteEntity("u1", "b1", 3, 99L, 1, 10, 20, "remember");
    module.provideNoteDrawingDao(db).insert(note);
    // Updates by book and note id 99: only the text and color change, while page, position and
    // user stay.
    module.provideNoteDrawingDao(db).updateTextAndColor("b1", 99L, "changed", 2);
    assertEquals(singletonList(new StickyNoteEntity("u1", "b1", 3, 99L, 2, 10, 20, "changed")),
        module.provideNoteDrawingDao(db).findByPage("u1", "b1", 3));
    assertTrue(module.provideNoteDrawingDao(db).searchByKeyword("u1", "b1", "nothing").isEmpty());
    // Replacing with an empty list removes the note.
    module.provideNoteDrawingDao(db).replaceAll("u1", "b1", asList());
    assertFalse(module.provideNoteDrawingDao(db).exists("u1", "b1", 99L));
  }
}
