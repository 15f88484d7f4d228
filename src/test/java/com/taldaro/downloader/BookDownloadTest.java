/*
 * Runs the shelf's download flow for the sample book against the local account back end. setUp
 * clears leftover databases, signs in, sets 4 GiB free space and Wi-Fi, builds an AppCompat
 * activity and a DownloadService, and registers Shelf to do the fragment's part. Shelf records
 * DownloadStatus values for BID and deleted book ids in the shared lists. download() posts
 * OpenBookEvent and waits for a terminal status, so each test starts from a finished or failed
 * download. The tests then cover unpacking, the book's game, the mobile-data prompt, low storage,
 * deletion and the completion notification. Teardown unregisters the shelf, destroys the service,
 * stops the back end and nulls the cached databases, in that order.
 */
package com.taldaro.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.db.entity.GameAssetEntity;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import app.viewer.state.DownloadEvents;
import bidding.BookEvents;
import com.fenvezo.wrapper.EventBus;
import com.cyvenex.database.dao.GameAssetDao;
import com.squareup.otto.Subscribe;
import com.taldaro.StoragePaths;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.bookshelf.BookshelfDownloadHelper;
import com.taldaro.olb.bookshelf.task.DeleteBookTask;
import com.taldaro.olb.bookshelf.task.OLBPrepareDownload;
import com.taldaro.room.dao.BookDao;
import com.taldaro.viewer.SampleBook;
import com.taldaro.viewer.widget.GameRuntimeActivity;
import database.UserAccount;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * A cloud-tab book's download, as the shelf joins it: the cell's download posts OpenBookEvent, the
 * fragment prepares it (OLBPrepareDownload against the local server) and hands the prepared row to
 * BookshelfDownloadHelper, whose request the DownloadService runs.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
  /**
   * The sample book's id; its hashCode is also the id of its download notification.
   */
  private static final String BID = "SAMPLE001";
  /**
   * Started and signed in before each test and closed after it.
   */
  private AccountBackend backend;
  private AppCompatActivity activity;
  /**
   * Each DownloadStatus value posted for BID, in the order posted; tests check its terminal values
   * and their order.
   */
  private final List<Integer> statuses = new ArrayList<>();
  /**
   * The bookIdName of each book reported as deleted.
   */
  private final List<Object> deleted = new ArrayList<>();

  /** Does what BookshelfFragment does with the events the download posts, and records them. */
  public class Shelf {
    /**
     * Prepares the download for the signed-in user with the book and game repositories from the
     * app's graph.
     */
    @Subscribe public void onOpenBook(BookEvents.OpenBookEvent e) throws Exception {
      new OLBPrepareDownload(activity, UserAccount.getUserId(activity), e.getBid(),
          LocalBackend.graph("bookRepositoryProvider"), LocalBackend.graph("gameRepositoryProvider")).execute();
    }
    @Subscribe public void onPrepared(DownloadEvents.DownloadStates.BookEntityState e) {
      // On Wi-Fi this starts the download; on mobile data it shows the prompt that the cellular
      // test declines.
      BookshelfDownloadHelper.startDownloadIfNetworkAllows(activity, e.book);
    }
    @Subscribe public void onStatus(DownloadEvents.DownloadStates.DownloadStatus e) {
      // Statuses of other books are ignored.
      if (BID.equals(e.bookId)) statuses.add(e.status);
    }
    @Subscribe public void onDeleted(BookEvents.BookDeleted e) {
      deleted.add(e.getBook().getBookIdName());
    }
  }

  /**
   * A single instance, so unregister removes exactly the subscriber that register added.
   */
  private final Shelf shelf = new Shelf();
  /**
   * Created in setUp and destroyed in stop.
   */
  private org.robolectric.android.controller.ServiceController<DownloadService> service;

  @Before
  public void signInAndStartTheService() throws Exception {
    // Earlier test classes may leave the process-wide databases of their own Application behind.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    backend = AccountBackend.start();
    backend.signIn();
    // The same user id the library fetch in the notification test uses.
    UserAccount.setUserId(backend.app, "local-user-1");
    freeSpace(1L << 20); // 4 GiB in 4 KiB blocks
    // Wi-Fi lets the download start without the mobile-data prompt.
    network(NetworkCapabilities.TRANSPORT_WIFI);
    // setup() takes the activity to resumed, so the prompt dialog and toast can show; AppCompat
    // dialogs need an AppCompat theme.
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    // create() only; the service then runs the requests the download helper sends it.
    service = Robolectric.buildService(DownloadService.class).create();
    EventBus.register(shelf);
  }

  @After
  public void stop() throws Exception {
    EventBus.unregister(shelf);
    service.destroy();
    backend.close();
    // The app's databases are cached for the process with this test's Application.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.BookmarkDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.LastPageDatabaseHelper.class, "instance");
  }

  private static void freeSpace(long blocks) {
    // Total blocks are kept at least 1, so freeSpace(0) registers 1 block with 0 free and 0
    // available; counts are cast to int, which 1 << 20 fits.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) Math.max(blocks, 1), (int) blocks, (int) blocks);
  }

  private void network(int transport) {
    // Replaces the active network's capabilities with a single transport; a test can call it again
    // to switch from Wi-Fi.
    ConnectivityManager cm = backend.app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(transport);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  private BookEntity row() {
    // Read from storage each time; null when no row exists for BID.
    return BookDao.create(backend.app).getBook(BID);
  }

  /** Taps download on the cloud tab's sample book and waits until its row reaches status 4. */
  private BookEntity download() throws Exception {
    // Posted as the cell's download button does; Shelf.onOpenBook picks it up.
    EventBus.post(new BookEvents.OpenBookEvent(BID));
    // A failed download also ends the wait, so the caller's assertion reports it along with the
    // status list.
    AccountBackend.waitFor(() -> statuses.contains(DownloadStatus.STATUS_COMPLETE) || statuses.contains(DownloadStatus.STATUS_FAILED));
    return row();
  }

  @Test
  public void tappingDownloadFetchesAndUnzipsTheSampleBookAndTheCellGoesFromProgressToDownloaded() throws Exception {
    BookEntity book = download();

    assertEquals(statuses.toString(), DownloadStatus.STATUS_COMPLETE, book.getDownloadStatus());
    // DOWNLOADING must be posted before COMPLETE.
    assertTrue(statuses.toString(), statuses.indexOf(DownloadStatus.STATUS_DOWNLOADING) < statuses.indexOf(DownloadStatus.STATUS_COMPLETE));
    // Every byte of the book's size was downloaded.
    assertEquals(book.getTotalSizeBytes(), book.getDownloadedBytes());
    File dir = new File(book.getBookDirectory());
    assertTrue(new File(dir, "info/content.xml").isFile());
    // The unpacked thumbnail folder holds two files.
    assertEquals(2, new File(dir, "thumbnail").list().length);
    // The viewer skips a 10-byte header in front of each page image, which the unpacker wrote.
    byte[] page = Files.readAllBytes(new File(dir, "img/p0001.png").toPath());
    assertArrayEquals(new byte[10], java.util.Arrays.copyOf(page, 10));
    // 0x89 is the first byte of the PNG signature, so the image starts right after the 10-byte
    // header.
    assertEquals((byte) 0x89, page[10]);
    assertFalse("the zip is removed after unpacking", new File(dir, BID + ".zip").exists());
  }

  @Test
  public void theDownloadBringsTheBooksGameWhichOpensFromItsLinkInTheReader() throws Exception {
    BookEntity book = download();
    assertEquals(statuses.toString(), DownloadStatus.STATUS_COMPLETE, book.getDownloadStatus());
    List<String> rows = new ArrayList<>();
    // Engine rows come first, then content rows, which fixes the order of the expected list.
    for (String type : new String[] {"engine", "content"}) {
      for (GameAssetEntity e : GameAssetDao.Companion.create(backend.app).get(type)) {
        if (BID.equals(e.getBookId())) rows.add(e.getGameId() + " v" + e.getVersion());
      }
    }
    // Both of the book's game assets were stored at version 2.
    assertEquals(List.of("ENGINE01 v2", "CONTENT01 v2"), rows);

    // Opens the downloaded book in the sample viewer and clicks its "game" link.
    SampleBook.link(SampleBook.open(backend.app, book).get(), "game").performClick();
    // The next activity the app started after the click.
    Intent game = backend.nextStarted();
    assertEquals(GameRuntimeActivity.class.getName(), game.getComponent().getClassName());
    // The game screen is built from exactly the intent the link started.
    GameRuntimeActivity screen = Robolectric.buildActivity(GameRuntimeActivity.class, game).setup().get();
    // The engine that the content's manifest names starts, given the content's folder.
    String games = StoragePaths.getStorageBase(0) + "game/";
    // Expected URL: the engine's index.html as a file URL, with a content parameter holding the
    // URI-encoded file URL of the content folder, ending in "/".
    assertEquals("file://" + new File(games + "engine/ENGINE01/index.html").getAbsolutePath() + "?content="
        + Uri.encode("file://" + new File(games + "content/CONTENT01").getAbsolutePath() + "/"),
        shadowOf((WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    // Closes the viewers opened above so none is left for later tests.
    SampleBook.closeAll();
  }

  @Test
  public void decliningTheMobileDataPromptCancelsAndLeavesNoFiles() throws Exception {
    // Switched before posting, so the download helper finds mobile data and asks first.
    network(NetworkCapabilities.TRANSPORT_CELLULAR);
    EventBus.post(new BookEvents.OpenBookEvent(BID));
    // Waits for the prompt instead of a status.
    AccountBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(prompt);
    // The negative button declines the download over mobile data.
    prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    AccountBackend.waitFor(() -> false);

    // Declining must stop the download before it ever reports downloading.
    assertFalse(statuses.toString(), statuses.contains(DownloadStatus.STATUS_DOWNLOADING));
    File dir = new File(row().getBookDirectory());
    // The book folder may be missing or empty, but holds no files.
    assertTrue(!dir.exists() || dir.list().length == 0);
  }

  @Test
  public void aBookLargerThanTheFreeSpaceReportsNotEnoughSpace() throws Exception {
    // No free blocks, so the book cannot fit.
    freeSpace(0);
    EventBus.post(new BookEvents.OpenBookEvent(BID));
    AccountBackend.waitFor(() -> ShadowToast.getLatestToast() != null);

    // The toast shows the app's not_enough_space string.
    assertEquals(backend.app.getString(com.fenvezo.R.string.not_enough_space), ShadowToast.getTextOfLatestToast());
    // The check fails before any row is stored or any status is posted.
    assertNull(row());
    assertTrue(statuses.isEmpty());
  }

  @Test
  public void deletingADownloadedBookRemovesItsFilesAndRowFromTheDevice() throws Exception {
    BookEntity book = download();
    assertEquals(DownloadStatus.STATUS_COMPLETE, book.getDownloadStatus());

    // Deletes the book the way the shelf does, from the activity.
    new DeleteBookTask(activity, book).execute();
    AccountBackend.waitFor(() -> !deleted.isEmpty());

    // BID is reported exactly once.
    assertEquals(List.of(BID), deleted);
    assertNull(row());
    assertFalse(new File(book.getBookDirectory()).exists());
  }
  @Test
  public void theDownloadCompleteNotificationOpensTheBookThroughTheShelf() throws Exception {
    download();
    // Runs the main looper's tasks for five seconds of virtual time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the queued notification updates
    NotificationManager notifications = backend.app.getSystemService(NotificationManager.class);
    // The notification is looked up by BID.hashCode(), the id the download posts it under.
    Notification done = shadowOf(notifications).getNotification(BID.hashCode());
    // The intent wrapped in the notification's content PendingIntent.
    Intent open = shadowOf(done.contentIntent).getSavedIntent();

    // ContainerActivity hands this to IntentResolver, which opens a book link (bid and its content
    // URL) of a book on the device in the viewer.
    assertEquals("com.taldaro.olb.ContainerActivity", open.getComponent().getClassName());
    assertEquals(BID, open.getStringExtra("bid"));
    // The book link's content URL is the row's stored book URL.
    assertEquals(row().getBookUrlValue(), open.getStringExtra("xmlUrl"));

    // The shelf the book was downloaded from has loaded the library (and cached it) before.
    com.cyvenex.data.library.repository.LibraryRepository library = LocalBackend.graph("libraryRepositoryProvider");
    // NetworkOnly both fetches and caches, as LibraryRepositoryTest shows.
    LocalBackend.await((scope, c) -> library.getLibraryCollections("local-user-1", model.result.FetchPolicy.NetworkOnly.INSTANCE, c));
    // The activity receives exactly the intent the notification would send.
    Robolectric.buildActivity(com.taldaro.olb.ContainerActivity.class, open).setup();
    // findStarted drains started intents and keeps the first match, so the call after the wait
    // returns that same intent.
    AccountBackend.waitFor(() -> findStarted("com.taldaro.viewer.BookActivity") != null);
    Intent viewer = findStarted("com.taldaro.viewer.BookActivity");
    assertNotNull("the viewer is started", viewer);
    assertEquals(BID, viewer.getStringExtra("bid"));
    // The viewer opens the book from its folder on the device.
    assertEquals(row().getBookDirectory(), viewer.getStringExtra("book_base_dir"));
    // The library marks the sample book as a gradebook one: the reader sends its exercises' statements.
    assertTrue(viewer.getBooleanExtra("gradebook_support", false));
  }

  /**
   * The first matching intent findStarted found; once set, later calls return it without reading
   * the queue, and a new test instance starts with null.
   */
  private Intent viewerStarted;

  /** The first started activity of that class, taking started intents off the queue. */
  private Intent findStarted(String className) {
    // Stops at the first match or when the queue is empty; intents read before the match, and
    // those with no component, are dropped.
    for (Intent next = backend.nextStarted(); viewerStarted == null && next != null; next = backend.nextStarted()) {
      if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) viewerStarted = next;
    }
    return viewerStarted;
  }
}
