/*
 * Runs UserDataSyncUsecase and SyncRepository from the app's graph against the local backend. The
 * preferred source is "Client" to send this install's data and "Server" to take the backend's
 * copy. read stores what the reader keeps through the same DAOs and stroke file format.
 * freshInstall wipes the database tables, the book folder and the "synchronizer" preferences, and
 * the tests alternate the two to act as one user on two installs. The SpindleDatabase singleton
 * and the legacy singletons are forgotten around each test, so no instance carries rows into
 * another test.
 */
package com.taldaro.sync.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import app.db.lastpage.BookEntity;
import app.db.lastpage.BookmarkEntity;
import app.db.lastpage.DrawingEntity;
import app.db.lastpage.LastPageEntity;
import app.db.note.StickyNoteEntity;
import app.network.LocalBackend;
import com.cyvenex.data.sync.repository.SyncRepository;
import com.cyvenex.middleware.sync.scheme.response.UserDataSyncResponse;
import com.taldaro.StoragePaths;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.ContainerActivity;
import com.taldaro.olb.bookshelf.component.SyncSignal;
import com.taldaro.room.SpindleDatabase;
import com.taldaro.room.dao.BookDao;
import com.taldaro.room.dao.BookmarkDao;
import com.taldaro.room.dao.DrawingDao;
import com.taldaro.room.dao.LastPageDao;
import com.taldaro.room.dao.note.StickyNoteDao;
import com.taldaro.viewer.note.ColorNoteView;
import com.taldaro.viewer.pen.CanvasStorage;
import com.taldaro.viewer.pen.FingerCanvas;
import com.taldaro.viewer.util.FileNames;
import database.UserAccount;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import sync.EtagStore;
import sync.TimestampStore;

/**
 * The user-data sync through the app's own path (UserDataSyncUsecase from the graph, the reader's
 * DAOs and page stroke files) against the local server; a fresh install of the same user is the
 * database, the stroke files and the sync's ETags cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataSyncTest {
  private static final String USER = "local-user-1";
  private static final String BID = "SAMPLE001";
  private AccountBackend backend;
  private Context app;
  private ActivityController<ContainerActivity> controller;

  @Before
  public void signIn() throws Exception {
    // Forgotten before the backend starts, so the graph's DAOs open a new database instance for
    // this test.
    LocalBackend.forget(SpindleDatabase.class, "instance");
    backend = AccountBackend.start();
    backend.signIn();
    app = backend.app;
    // Written straight to preferences; every DAO call and ETag lookup below uses USER.
    UserAccount.preferences(app).edit().putString("user_id", USER).putString("username", "local.learner").commit();
  }

  @After
  public void stop() throws Exception {
    if (controller != null) controller.pause().stop().destroy();
    backend.close();
    LocalBackend.forget(SpindleDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.BookmarkDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.LastPageDatabaseHelper.class, "instance");
  }

  private <T> T graph(String provider) throws Exception {
    return LocalBackend.graph(provider);
  }

  private void sync(String preferredSource) throws Exception {
    UserDataSyncUsecase usecase = graph("userDataSyncUsecaseProvider");
    // await blocks until the usecase's suspend call returns, so assertions run after the sync has
    // finished.
    LocalBackend.await((scope, c) -> usecase.exec(BID, preferredSource, c));
  }

  /** The book is not on the device: the folder the sync keeps its page drawings in. */
  private static String bookDir() {
    return StoragePaths.getStorageBase(0) + BID;
  }

  private String pageFile(int pageIndex) {
    // Page files sit under bookDir, so freshInstall's deleteAll removes them as well.
    return FileNames.getPageImagePath(app, bookDir(), pageIndex);
  }

  /** What the reader keeps: the page it was on, a bookmark, a sticky note and a pen stroke. */
  private void read(int lastPage, int bookmark, String note, int drawnPage) throws Exception {
    this.<LastPageDao>graph("lastPageDaoProvider").insertLastPage(new LastPageEntity(USER, BID, lastPage));
    this.<BookmarkDao>graph("bookmarkDaoProvider").insertBookmark(new BookmarkEntity(USER, BID, bookmark));
    // The note goes on the bookmarked page, and its id is note.hashCode(), so the same text always
    // gives the same id.
    this.<StickyNoteDao>graph("stickyNoteDaoProvider").insert(new StickyNoteEntity(USER, BID, bookmark,
        note.hashCode(), ColorNoteView.colorFromName("pink"), 120, 240, note));
    // As the pen canvas saves a page: its strokes to the page file, and the page's drawing row.
    CanvasStorage.Stroke stroke = new CanvasStorage.Stroke();
    stroke.tool = FingerCanvas.COLOR_BLUE;
    stroke.points = new ArrayList<>(Arrays.asList(new CanvasStorage.PathPoint(10, 10, 0),
        new CanvasStorage.PathPoint(20, 25, 1), new CanvasStorage.PathPoint(30, 40, 2)));
    CanvasStorage.saveDrawing(pageFile(drawnPage), new ArrayList<>(Collections.singletonList(stroke)));
    // A page counts as drawn only with both the stroke file and this row; the sync test checks
    // both.
    this.<DrawingDao>graph("drawingDaoProvider").insertDrawing(new DrawingEntity(USER, BID, drawnPage));
  }

  /** A new install of the app for the same user: no rows, no page files, no ETags or timestamps. */
  private void freshInstall() {
    SpindleDatabase.getDatabase(app).clearAllTables();
    deleteAll(new File(bookDir()));
    // Clearing these preferences drops the ETags and timestamps, so the next sync acts like a
    // device that has never synced.
    app.getSharedPreferences("synchronizer", Context.MODE_PRIVATE).edit().clear().commit();
  }

  private static void deleteAll(File f) {
    File[] children = f.listFiles();
    // listFiles returns null for a plain file or a missing path, so the recursion stops there; a
    // missing book folder is harmless.
    if (children != null) for (File c : children) deleteAll(c);
    f.delete();
  }

  private List<Integer> bookmarks() throws Exception {
    return this.<BookmarkDao>graph("bookmarkDaoProvider").getBookmarkPages(USER, BID);
  }

  private List<String> notes() throws Exception {
    List<String> texts = new ArrayList<>();
    for (StickyNoteEntity n : this.<StickyNoteDao>graph("stickyNoteDaoProvider").findAll(USER, BID)) texts.add(n.getText());
    return texts;
  }

  @Test
  public void dataWrittenOnOneInstallReachesAFreshInstallOfTheSameUser() throws Exception {
    read(6, 3, "Look this word up", 4);
    sync("Client"); // closing the book
    // A client sync leaves an activity ETag, which proves the data reached the backend.
    assertNotNull(EtagStore.getActivityEtag(app, USER, BID));

    freshInstall();
    assertTrue(bookmarks().isEmpty());
    sync("Server"); // opening it from the shelf
    AccountBackend.waitFor(() -> new File(pageFile(4)).isFile()); // page files are written in the background

    assertEquals(6, this.<LastPageDao>graph("lastPageDaoProvider").getLastPageIndex(USER, BID));
    assertEquals(List.of(3), bookmarks());
    assertEquals(List.of("Look this word up"), notes());
    StickyNoteEntity note = this.<StickyNoteDao>graph("stickyNoteDaoProvider").findAll(USER, BID).get(0);
    assertEquals(ColorNoteView.colorFromName("pink"), note.getNoteColor());
    assertEquals(List.of(4), this.<DrawingDao>graph("drawingDaoProvider").getDrawingPages(USER, BID));
    // The file can exist before its strokes are fully written, so the test waits until the load
    // returns strokes.
    AccountBackend.waitFor(() -> !CanvasStorage.loadDrawing(pageFile(4), false).isEmpty());
    List<CanvasStorage.Stroke> strokes = CanvasStorage.loadDrawing(pageFile(4), false);
    assertEquals(1, strokes.size());
    assertEquals(FingerCanvas.COLOR_BLUE, strokes.get(0).tool);
    assertEquals(3, strokes.get(0).points.size());
    // A delta of 0 makes the y comparison exact.
    assertEquals(40f, strokes.get(0).points.get(2).y, 0f);
    // Nothing is left pending after a sync that succeeded.
    assertFalse(UserDataSyncStatus.INSTANCE.isSyncPending(app, USER, BID));
  }

  @Test
  public void withPreferredSourceClientTheServersOlderCopyIsReplaced() throws Exception {
    read(6, 3, "First device", 4);
    sync("Client");

    freshInstall();
    read(9, 8, "Second device", 5);
    sync("Client"); // the second device knows no ETag: its copy still replaces the server's
    assertEquals(List.of(8), bookmarks());
    assertEquals(List.of("Second device"), notes());

    freshInstall();
    sync("Server");
    AccountBackend.waitFor(() -> new File(pageFile(5)).isFile());
    // The second device's page 9 replaced the first device's page 6 on the backend.
    assertEquals(9, this.<LastPageDao>graph("lastPageDaoProvider").getLastPageIndex(USER, BID));
    assertEquals(List.of(8), bookmarks());
    assertEquals(List.of("Second device"), notes());
    assertEquals(List.of(5), this.<DrawingDao>graph("drawingDaoProvider").getDrawingPages(USER, BID));
    // The first device's drawn page never returns, because the backend's copy was replaced and the
    // files were wiped.
    assertFalse(new File(pageFile(4)).exists());
  }

  @Test
  public void anUnchangedEtagSendsNothingBackToApply() throws Exception {
    read(6, 3, "Look this word up", 4);
    sync("Client");
    String etag = EtagStore.getActivityEtag(app, USER, BID);

    // The reader moves on; the server's copy is the one this install last saw.
    this.<LastPageDao>graph("lastPageDaoProvider").insertLastPage(new LastPageEntity(USER, BID, 11));
    SyncRepository repository = graph("syncRepositoryProvider");
    // Calls the repository directly with "Server" to see the raw response rather than its applied
    // result.
    UserDataSyncResponse answer = LocalBackend.await((scope, c) -> repository.syncUserData(USER, BID, "Server", c));

    // Null activity data means nothing comes back to apply, so the local page 11 stays.
    assertNull(answer.getUserActivityData());
    assertEquals(11, this.<LastPageDao>graph("lastPageDaoProvider").getLastPageIndex(USER, BID));
    // The server took the newer page: its copy has a new ETag, which this install now holds.
    assertFalse(etag.equals(answer.getActivityDataETag()));
    assertEquals(answer.getActivityDataETag(), EtagStore.getActivityEtag(app, USER, BID));
    assertEquals(answer.getDrawingDataETag(), EtagStore.getDrawingEtag(app, USER, BID));

    // With nothing changed, a second call returns no data and the same ETag.
    UserDataSyncResponse again = LocalBackend.await((scope, c) -> repository.syncUserData(USER, BID, "Server", c));
    assertNull(again.getUserActivityData());
    assertEquals(answer.getActivityDataETag(), again.getActivityDataETag());
  }

  @Test
  public void theShelfsSyncSignalSendsABookLeftPendingWhileOffline() throws Exception {
    long now = System.currentTimeMillis();
    this.<BookDao>graph("bookDaoProvider").insertBook(new BookEntity(USER, BID, BID.hashCode(), 0,
        null, "Sample", null, null, 1, 0L, 4, 0, "", 0L, null, now, now, 0L));
    this.<BookmarkDao>graph("bookmarkDaoProvider").insertBookmark(new BookmarkEntity(USER, BID, 3));
    backend.close(); // the book is closed with no server to reach
    sync("Client");
    // The sync that failed leaves the book marked pending.
    assertTrue(UserDataSyncStatus.INSTANCE.isSyncPending(app, USER, BID));
    backend = AccountBackend.start();
    // A new backend needs a new sign-in before the shelf can send anything.
    backend.signIn();

    controller = Robolectric.buildActivity(ContainerActivity.class).setup();
    SyncSignal signal = controller.get().findViewById(oxford.learners.bookshelf.R.id.sync_signal);
    // Once the shelf has loaded, the signal shows the pending book and takes a tap.
    AccountBackend.waitFor(signal::hasOnClickListeners);
    assertEquals(View.VISIBLE, signal.getVisibility());
    signal.performClick();
    AccountBackend.waitFor(() -> !UserDataSyncStatus.INSTANCE.isSyncPending(app, USER, BID) && signal.getVisibility() == View.GONE);

    assertFalse(UserDataSyncStatus.INSTANCE.isSyncPending(app, USER, BID));
    assertEquals(View.GONE, signal.getVisibility());
    // The stored timestamp is not earlier than the time taken before the book row was inserted, so
    // this sync wrote it.
    assertTrue(TimestampStore.getTimestamp(app, USER, BID) >= now);
    // What the signal sent is the server's copy now: a fresh install gets the bookmark back.
    freshInstall();
    sync("Server");
    // The bookmark comes back from the backend, proving the signal sent it.
    assertEquals(List.of(3), bookmarks());
  }
}
