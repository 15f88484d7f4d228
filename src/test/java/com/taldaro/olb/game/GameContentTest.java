/*
 * Seeds a downloaded book with version-1 game data: a BookEntity, an engine row and a content row
 * in GameAssetDao, and a version.txt in each unpacked folder. The test opens the home screen,
 * waits for the update offer, taps it and checks the rows, the unpacked files and the removed
 * package. It then deletes the book and checks that the rows and folders are gone. dir, version
 * and rows read the same paths and rows that install wrote, so the helpers and the assertions
 * agree on where GamePaths puts each type.
 */
package com.taldaro.olb.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.db.entity.GameAssetEntity;
import app.db.lastpage.BookEntity;
import app.game.GamePaths;
import com.cyvenex.database.dao.GameAssetDao;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.ContainerActivity;
import com.taldaro.olb.bookshelf.task.DeleteBookTask;
import com.taldaro.room.dao.BookDao;
import database.UserAccount;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import oxford.learners.bookshelf.R;

/**
 * A downloaded book's game content at version 1, while the local server's game service has
 * version 2 of its engine and content (stubs/localserver/data/games.json): the home screen offers
 * the update, which downloads and unpacks them; deleting the book removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameContentTest {
  private static final String BID = "SAMPLE001";
  private AccountBackend backend;
  private ActivityController<ContainerActivity> controller;
  private GameAssetDao games;
  private BookEntity book;

  @Before
  public void signInWithAnOlderGameInstalled() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, "local-user-1");
    long now = System.currentTimeMillis();
    book = new BookEntity("local-user-1", BID, BID.hashCode(), 0, null, "A Sample Reader", null, null, 1, 0L, 4, 0, "", 0L, null, now, now, 0L);
    // Stored before any screen starts, so the home screen's first load already finds the book.
    BookDao.Companion.create(backend.app).insertBook(book);
    games = GameAssetDao.Companion.create(backend.app);
    install("engine", "ENGINE01");
    install("content", "CONTENT01");
  }

  /** What the book's download left: the row in OLBDatabase and the unpacked version 1. */
  private void install(String type, String id) throws Exception {
    // The row's version 1 is what rows() reports as "ENGINE01 v1" until the update rewrites it.
    games.insert(new GameAssetEntity(BID, type, id, 1));
    File dir = dir(type, id);
    dir.mkdirs();
    // A marker file the update replaces; version() trims it, so the trailing newline does not
    // affect the comparison.
    Files.write(new File(dir, "version.txt").toPath(), (type + " " + id + " version 1\n").getBytes(StandardCharsets.UTF_8));
  }

  private static File dir(String type, String id) {
    // Each asset lives in a folder named by its id under its type's game path.
    return new File(GamePaths.INSTANCE.toGamePath(type), id);
  }

  private static String version(String type, String id) throws Exception {
    return new String(Files.readAllBytes(new File(dir(type, id), "version.txt").toPath()), StandardCharsets.UTF_8).trim();
  }

  /** The book's game rows in OLBDatabase (its first open also copies the legacy store's rows). */
  private List<String> rows() {
    List<String> out = new ArrayList<>();
    for (String type : new String[] {"engine", "content"}) {
      for (GameAssetEntity e : games.get(type)) {
        // Keeps only this book's rows as id, " v" and version, such as "ENGINE01 v2". Engine rows
        // are added before content rows, which the ordered list comparison relies on.
        if (BID.equals(e.getBookId())) out.add(e.getGameId() + " v" + e.getVersion());
      }
    }
    return out;
  }

  @After
  public void stop() {
    // controller stays null if the test fails before building the activity, hence the guard.
    if (controller != null) controller.pause().stop().destroy();
    backend.close();
  }

  @Test
  public void theOfferedUpdateInstallsTheNewerVersionAndDeletingTheBookRemovesIt() throws Exception {
    controller = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup();
    ContainerActivity activity = controller.get();
    activity.findViewById(R.id.menu_bookshelf).performClick(); // the drawer remembers its last section
    View status = activity.findViewById(R.id.game_update_status);
    TextView label = activity.findViewById(R.id.game_update_label);
    // The status view becomes visible once the home screen has seen the newer version.
    AccountBackend.waitFor(() -> status.getVisibility() == View.VISIBLE);
    // The label confirms the offer is for a required update.
    assertEquals(activity.getString(R.string.game_update_required), label.getText().toString());

    status.performClick();
    // The status hides again only after the download and unpacking have finished, so the file
    // checks below can run.
    AccountBackend.waitFor(() -> status.getVisibility() == View.GONE);

    assertEquals(List.of("ENGINE01 v2", "CONTENT01 v2"), rows());
    assertEquals("engine ENGINE01 version 2", version("engine", "ENGINE01"));
    assertEquals("content CONTENT01 version 2", version("content", "CONTENT01"));
    assertTrue(new File(dir("engine", "ENGINE01"), "engine.js").isFile());
    assertFalse("the package is removed once unpacked", new File(GamePaths.INSTANCE.toGamePath("engine"), "ENGINE01.zip").exists());

    // Deletion is not awaited on return; the wait below polls until both folders are gone.
    new DeleteBookTask(activity, book).execute();
    AccountBackend.waitFor(() -> !dir("engine", "ENGINE01").exists() && !dir("content", "CONTENT01").exists());

    // Both rows are removed along with the folders.
    assertEquals(List.of(), rows());
    assertFalse(dir("engine", "ENGINE01").exists());
    assertFalse(dir("content", "CONTENT01").exists());
  }
}
