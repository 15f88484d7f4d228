/*
 * Test fixture that puts the sample book on the device as a finished download would leave it, and
 * opens the reader on it. installAfresh forgets the cached database and sets the device user
 * before install unpacks the zip and stores the row. open builds a reader up to resumed and
 * remembers it in a static list, and closeAll or closeAllAndForget undo that state at the end of a
 * test. tap, tapAt and link give tests real touches and the page's link buttons.
 */
package com.taldaro.viewer;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import com.fenvezo.util.UrlUtils;
import com.taldaro.downloader.DownloadStatus;
import com.taldaro.downloader.UnzipRunner;
import com.taldaro.olb.bookshelf.launcher.BookLauncher;
import com.taldaro.room.dao.BookDao;
import database.UserAccount;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The sample book (stubs/localserver/data/files/SAMPLE001.zip, made by stubs/make_sample_book.py)
 * on the device as a finished download leaves it, and the reader opened on it as the shelf opens it.
 *
 * <p>{@link #install} does the download's last steps with the app's own code: the zip lands where the
 * downloader writes it (the URL's path under BookEntity.bookDirectory) and UnzipRunner unpacks it there (the viewer's header in
 * front of each page image, the zip removed); the book's row is stored with status complete.
 * {@link #open} starts BookActivity with the intent BookLauncher builds for that folder.
 */
public final class SampleBook {
  /**
   * BID and USER also key the book and bookmark rows that the tests read back.
   */
  public static final String BID = "SAMPLE001";
  public static final String USER = "local-user-1";
  /** The address the local server gives the book's zip (the row's book URL). */
  public static final String ZIP_URL = "http://127.0.0.1:8480/files/" + BID + ".zip";
  /**
   * Resolved against the working directory the tests run in.
   */
  private static final File ZIP = new File("stubs/localserver/data/files/" + BID + ".zip");

  private SampleBook() {}

  /** Unpacks the sample book into its folder and records it as downloaded; returns its row. */
  public static BookEntity install(Context context) throws IOException {
    // The same time goes into both timestamp arguments of the row.
    long now = System.currentTimeMillis();
    // The row starts out as requested, like one the downloader is working on; the third argument
    // comes from BID's hash, so it is the same on every run.
    BookEntity book = new BookEntity(USER, BID, BID.hashCode(), 0, ZIP_URL, "A Sample Reader",
        "Sample Author", null, 1, ZIP.length(), DownloadStatus.STATUS_REQUESTED, 0, ZIP_URL, 0L,
        null, now, now, 0L);
    // Where the downloader writes the zip: the URL's path under the book's folder.
    File zip = new File(book.getBookDirectory(), UrlUtils.getFileNameFromUrl(ZIP_URL));
    // mkdirs creates the book folder and any folders taken from the URL's path; its result is not
    // checked, so a failure surfaces at the copy.
    zip.getParentFile().mkdirs();
    // REPLACE_EXISTING lets install run again over a leftover zip.
    Files.copy(ZIP.toPath(), zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
    // A false result from unzipEntity becomes an exception, so no test goes on with a
    // half-unpacked book.
    if (!UnzipRunner.INSTANCE.unzipEntity(context, book)) throw new IOException("unzip failed: " + zip);
    book.setDownloadStatus(DownloadStatus.STATUS_COMPLETE);
    // Downloaded bytes are set to the total size, the zip's length, as a finished download leaves
    // them.
    book.setDownloadedBytes(book.getTotalSizeBytes());
    book.setDownloadFileUrls("");
    // The row is stored only after the unzip succeeded, so the database never lists a book whose
    // folder was not unpacked.
    BookDao.create(context).insertBook(book);
    return book;
  }

  /**
   * A reader test's start without the server: the process's cached app database is forgotten, the
   * sample user is the device's, and the book is installed. {@link #closeAllAndForget} ends it.
   */
  public static BookEntity installAfresh(Context context) throws Exception {
    // The database class keeps its instance in a static field named "instance"; forgetting it
    // makes the next use open a new database instead of one an earlier test filled.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    // Set before install, so the reader and the database calls act for the sample user.
    UserAccount.setUserId(context, USER);
    return install(context);
  }

  /** Ends a test begun with {@link #installAfresh}: the readers closed, the cached database forgotten. */
  public static void closeAllAndForget() throws Exception {
    // Readers are closed first, while the database they use is still the cached one.
    closeAll();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  /** The intent the shelf starts the reader with for this book (the sample user is in ORG1, user.json). */
  public static Intent intent(Context context, BookEntity book) {
    // The organisation list is passed as a JSON array string, along with the shelf name and the
    // empty and null arguments.
    return BookLauncher.INSTANCE.createBookIntent(context, USER, BID, book.getBookDirectory(),
        "My books", "[\"ORG1\"]", "", null);
  }

  /**
   * Every reader that open built, in order; it is static, so it lasts across tests until closeAll
   * empties it.
   */
  private static final List<ActivityController<BookActivity>> opened = new ArrayList<>();

  /** Starts the reader on the installed book, up to resumed. Call {@link #closeAll} after the test. */
  public static ActivityController<BookActivity> open(Context context, BookEntity book) {
    // A device has an id (the reading engagement records carry it); Robolectric's has none.
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "sample-device");
    // setup takes the activity through create, start, post-create, resume and becoming visible.
    ActivityController<BookActivity> reader = Robolectric.buildActivity(BookActivity.class, intent(context, book)).setup();
    opened.add(reader);
    return reader;
  }

  /**
   * Closes the readers the test left open. A reader alive counts as running for the whole
   * process (AbsBookActivity.isRunning), and ViewerLauncher waits for it before opening a book;
   * the flag is cleared too, as readers not destroyed here leave it set.
   */
  public static void closeAll() throws ReflectiveOperationException {
    for (ActivityController<BookActivity> reader : opened) {
      // Readers a test already destroyed are skipped, because destroying one twice would break its
      // lifecycle.
      if (!reader.get().isDestroyed()) reader.pause().stop().destroy();
    }
    opened.clear();
    // The static flag is reset by reflection because readers destroyed elsewhere may leave it set;
    // a missing field throws ReflectiveOperationException.
    java.lang.reflect.Field running = AbsBookActivity.class.getDeclaredField("running");
    running.setAccessible(true);
    running.setBoolean(null, false);
  }

  /** A finger's tap at the view's centre, through the reader's window. */
  public static void tap(android.app.Activity reader, android.view.View view) {
    android.graphics.Rect at = new android.graphics.Rect();
    // Gets the global coordinates of the view's visible part; a view that is not shown gives a
    // rect the tap will miss.
    view.getGlobalVisibleRect(at);
    tapAt(reader, at.centerX(), at.centerY());
  }

  public static void tapAt(android.app.Activity reader, float x, float y) {
    long t = android.os.SystemClock.uptimeMillis();
    // DOWN and UP share one down time, with UP 50 ms later, a short press; both go through the
    // activity, so its own touch handling runs before the views see them.
    reader.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    reader.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
  }

  /** The one link button of the given kind (audio, web, answernote ...) on the reader's pages. */
  public static android.view.View link(android.app.Activity reader, String kind) {
    List<android.view.View> found = new ArrayList<>();
    collectLinks(reader.getWindow().getDecorView(), kind, found);
    // Exactly one link of that kind is required, so the test fails if the page has none or
    // several.
    org.junit.Assert.assertEquals(kind + " links on the page", 1, found.size());
    return found.get(0);
  }

  private static void collectLinks(android.view.View v, String kind, List<android.view.View> found) {
    // Only the direct children of a LinkLayer are checked, matched by the name on their LObject
    // tag; nothing inside a LinkLayer is searched deeper.
    if (v instanceof com.taldaro.viewer.layer.LinkLayer) {
      android.view.ViewGroup layer = (android.view.ViewGroup) v;
      for (int i = 0; i < layer.getChildCount(); i++) {
        Object tag = layer.getChildAt(i).getTag();
        if (tag instanceof lib.xmlparser.LObject && kind.equals(((lib.xmlparser.LObject) tag).name)) found.add(layer.getChildAt(i));
      }
    } else if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectLinks(((android.view.ViewGroup) v).getChildAt(i), kind, found);
    }
  }
}
