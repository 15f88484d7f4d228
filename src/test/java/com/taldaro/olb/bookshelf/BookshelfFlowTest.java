/*
 * Tests of the home screen's bookshelf against a local server. Before each test the user is signed
 * in and written into the account preferences. After each test the screen is torn down, the server
 * is closed, and cached database singletons are cleared, so every test opens fresh stores. Each
 * test builds ContainerActivity through home() and reads its RecyclerViews through books, headers
 * and cell. These helpers first lay the list out 20000 pixels tall, then scan the child holders.
 * await retries AccountBackend.waitFor, because the first screen of a run starts slowly.
 */
package com.taldaro.olb.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.db.lastpage.BookEntity;
import com.taldaro.olb.AccountBackend;
import com.taldaro.downloader.DownloadService;
import com.taldaro.downloader.DownloadStatus;
import com.taldaro.olb.ContainerActivity;
import app.network.LocalBackend;
import com.taldaro.olb.bookshelf.adapter.holder.AbsBookHolder;
import com.taldaro.olb.bookshelf.view.UnlicensedActivity;
import com.taldaro.olb.invitation.InvitationBanner;
import com.taldaro.olb.redeem.RedeemActivity;
import com.taldaro.olb.redeem.RedeemSuccessActivity;
import com.taldaro.room.dao.BookDao;
import database.UserAccount;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import oxford.learners.bookshelf.R;

/** The home screen's bookshelf, its tabs and the invitation banner, signed in to the local server. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfFlowTest {
  /**
   * The same id is written into the account preferences and into the BookEntity row the device-tab
   * test inserts, so both refer to one user.
   */
  private static final String USER = "local-user-1";
  private AccountBackend backend;
  /**
   * Stays null until home() runs; stop() checks it, because not every path must build the screen.
   */
  private ActivityController<ContainerActivity> controller;

  @Before
  public void signIn() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
    // commit() writes synchronously, so the user id is stored before the home screen reads it.
    UserAccount.preferences(backend.app).edit().putString("user_id", USER).putString("username", "local.learner").commit();
  }

  @After
  public void stop() throws Exception {
    // Tears the home screen down in lifecycle order before its server closes.
    if (controller != null) controller.pause().stop().destroy();
    backend.close();
    // The app's database and the legacy helpers it migrates from are cached for the process.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.BookmarkDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.LastPageDatabaseHelper.class, "instance");
  }

  private ContainerActivity home() throws Exception {
    // Keeps the controller, so stop() can destroy the screen after the test.
    controller = Robolectric.buildActivity(ContainerActivity.class).setup();
    return controller.get();
  }

  /** Lays the list out tall enough for every row, and gives the ids of the books its cells show. */
  private static List<String> books(RecyclerView list) {
    layOut(list);
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
      // Only AbsBookHolder rows whose view has a click listener are counted; other rows, such as
      // collection headers, are skipped.
      if (holder instanceof AbsBookHolder && holder.itemView.hasOnClickListeners()) ids.add(((AbsBookHolder) holder).getBookId());
    }
    return ids;
  }

  /** The collection titles the list's header rows show. */
  private static List<String> headers(RecyclerView list) {
    layOut(list);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Rows without a titleView give null and are skipped, so only header rows add titles.
      TextView title = list.getChildAt(i).findViewById(R.id.titleView);
      if (title != null) titles.add(title.getText().toString());
    }
    return titles;
  }

  private static void layOut(View view) {
    // An exact 1080 by 20000 pixel size lets the RecyclerView create a child for every row, not
    // only the ones a screen-sized height would show.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 20000);
  }

  private static RecyclerView cloud(ContainerActivity activity) throws Exception {
    RecyclerView list = activity.findViewById(R.id.cloud_tab).findViewById(R.id.recycler_view);
    // Returns once at least one book cell shows, meaning the server's shelf has loaded into the
    // cloud tab.
    await(() -> !books(list).isEmpty());
    return list;
  }

  @Test
  public void theCloudTabListsTheServersCollectionsAndBooks() throws Exception {
    RecyclerView list = cloud(home());

    // The list's text is the failure message. containsAll allows extra headers and any order.
    assertTrue(headers(list).toString(), headers(list).containsAll(Arrays.asList("Sample Collection", "Second Sample Collection")));
    assertTrue(books(list).toString(), books(list).containsAll(Arrays.asList(
        "SAMPLE001", "SAMPLE002", "SAMPLE003", "SAMPLE004", "SAMPLE005", "SAMPLE006", "SAMPLE007")));
  }

  @Test
  public void searchFindsABookByTitleAndNothingForATitleThatIsNotThere() throws Exception {
    ContainerActivity activity = home();
    cloud(activity);
    EditText input = activity.findViewById(R.id.search_input);
    RecyclerView results = activity.findViewById(R.id.search_tab).findViewById(R.id.recycler);

    // A search for this title fragment must return exactly SAMPLE006 and show the search tab.
    input.setText("Retiring");
    await(() -> !books(results).isEmpty());
    assertEquals(Arrays.asList("SAMPLE006"), books(results));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.search_tab).getVisibility());

    input.setText("No Such Title");
    // Waits until no book cells remain, then checks that the adapter holds no rows of any kind.
    await(() -> books(results).isEmpty());
    assertEquals(0, results.getAdapter().getItemCount());
  }

  @Test
  public void theDeviceTabListsOnlyTheDownloadedBooks() throws Exception {
    long now = System.currentTimeMillis();
    // The row is written before home() runs, so the device tab's first load sees a local copy of
    // SAMPLE003 only.
    BookDao.create(backend.app).insertBook(new BookEntity(USER, "SAMPLE003", 3, 0, null, "A Third Sample Reader",
        "Sample Author", null, 1, 1L, 4, 0, "", 1L, null, now, now, 0L));
    ContainerActivity activity = home();
    cloud(activity);

    // Switches the home screen to the device tab, whose list has its own view id.
    activity.findViewById(R.id.device_radio).performClick();
    RecyclerView list = activity.findViewById(R.id.device_tab).findViewById(R.id.recyclerView);
    await(() -> !books(list).isEmpty());

    // A book stands in each collection that holds it: only the downloaded one does.
    assertEquals(Collections.singleton("SAMPLE003"), new HashSet<>(books(list)));
  }

  /** The banner's page list once it holds the server's one invitation, laid out. */
  private static RecyclerView invitationPages(InvitationBanner banner) throws Exception {
    // The first child of the pager view is taken as its page list and cast to a RecyclerView.
    RecyclerView pages = (RecyclerView) ((ViewGroup) banner.findViewById(R.id.pager)).getChildAt(0);
    // Waits until exactly one invitation page is bound, then lays it out so its buttons exist as
    // children.
    await(() -> pages.getAdapter().getItemCount() == 1);
    layOut(pages);
    return pages;
  }

  @Test
  public void acceptingAnInvitationRemovesItFromTheBanner() throws Exception {
    ContainerActivity activity = home();
    // The banner is found by walking the window's whole view tree, since it has no id used here.
    InvitationBanner banner = findBanner(activity.getWindow().getDecorView());
    RecyclerView pages = invitationPages(banner);

    // The page's first button starts the accept step. The banner then shows an action button,
    // which is clicked once it is on screen.
    pages.getChildAt(0).findViewById(R.id.first_button).performClick();
    View done = banner.findViewById(R.id.action_button);
    await(() -> done.isShown());
    done.performClick();
    // Waits until the accepted invitation is gone from the banner's pages.
    await(() -> pages.getAdapter().getItemCount() == 0);

    assertEquals(0, pages.getAdapter().getItemCount());
    // With no invitations left, the banner hides itself completely.
    assertEquals(View.GONE, banner.getVisibility());
    // Sent as PUT user/<userId>/invite/<groupId>, it is recorded and not listed again.
    assertEquals("ACCEPTED", backend.server.invitationAnswer("GROUP1"));
    com.taldaro.olb.invitation.repository.InvitationRepository invitations = LocalBackend.graph("invitationRepositoryProvider");
    // Reads the invitations again through the app's repository; LocalBackend.await runs the
    // suspending call and returns its list.
    assertEquals(0, ((List<?>) LocalBackend.await((scope, c) -> invitations.invitations(c))).size());
  }

  @Test
  public void decliningAnInvitationAsksInWordsAndTheServerRecordsIt() throws Exception {
    ContainerActivity activity = home();
    InvitationBanner banner = findBanner(activity.getWindow().getDecorView());
    RecyclerView pages = invitationPages(banner);

    // The second button asks for confirmation in words, with yes on button_accept_invite and no on
    // button_enroll.
    pages.getChildAt(0).findViewById(R.id.second_button).performClick();
    TextView yes = banner.findViewById(R.id.button_accept_invite);
    assertTrue(yes.isShown());
    assertEquals(activity.getString(R.string.yes), yes.getText().toString());
    assertEquals(activity.getString(R.string.no), ((TextView) banner.findViewById(R.id.button_enroll)).getText().toString());
    assertEquals(activity.getString(R.string.invitationDecline),
        ((TextView) ((ViewGroup) banner.findViewById(R.id.frame_layout)).getChildAt(0)).getText().toString());
    yes.performClick();
    // Waits until the server has recorded any answer, then checks that it is the rejection.
    await(() -> backend.server.invitationAnswer("GROUP1") != null);

    assertEquals("REJECTED", backend.server.invitationAnswer("GROUP1"));
  }

  /** The list's cell of that book, laid out, or null. */
  private static AbsBookHolder cell(RecyclerView list, String bid) {
    // Called only for its layout, so every row is a child before the scan.
    books(list);
    for (int i = 0; i < list.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
      // Uses the same filter as books(). Gives null when the book shows no clickable cell, which
      // the await conditions check before reading status.
      if (holder instanceof AbsBookHolder && holder.itemView.hasOnClickListeners() && bid.equals(((AbsBookHolder) holder).getBookId())) return (AbsBookHolder) holder;
    }
    return null;
  }

  @Test
  public void anUnlicensedBookOpensTheUnlicensedScreen() throws Exception {
    RecyclerView list = cloud(home());

    // SAMPLE005 is expected on the cloud tab; a missing cell fails here with a null dereference.
    cell(list, "SAMPLE005").itemView.performClick();

    Intent next = backend.nextStarted();
    assertEquals(UnlicensedActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("SAMPLE005", next.getStringExtra("bid"));
  }

  @Test
  public void aRedeemedCodeLicensesItsBookOnTheShelf() throws Exception {
    RecyclerView list = cloud(home());
    // The status before redeeming is recorded, so the later STATUS_READY shows a change.
    assertEquals("unlicensed", 12, cell(list, "SAMPLE002").getBookStatus());
    // Drains every intent the home screen started, so the next one taken is the redeem screen's.
    while (backend.nextStarted() != null) { } // what the home screen started

    RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    ((EditText) redeem.findViewById(R.id.redeem_input)).setText("LOCAL-CODE-0002");
    redeem.findViewById(R.id.redeem_top_button).performClick();
    await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    // Runs the success screen with the exact intent the redeem screen started.
    Robolectric.buildActivity(RedeemSuccessActivity.class, backend.nextStarted()).setup();
    // The cell may be absent while the list rebinds, so its presence is checked before its status.
    await(() -> cell(list, "SAMPLE002") != null && cell(list, "SAMPLE002").getBookStatus() == DownloadStatus.STATUS_READY);

    assertEquals(DownloadStatus.STATUS_READY, cell(list, "SAMPLE002").getBookStatus());
  }

  @Test
  public void aDownloadCancelledAtTheMobileDataPromptCanBeStartedAgain() throws Exception {
    // Registers 1 << 20 = 1,048,576 blocks as the total, free and available counts on the data
    // directory, so every block reads as free.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
    // A cellular network makes the first tap raise the mobile-data dialog.
    network(NetworkCapabilities.TRANSPORT_CELLULAR);
    // The download service must exist for the download to run; it is destroyed in finally even if
    // the test fails.
    ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
    try {
      RecyclerView list = cloud(home());
      cell(list, "SAMPLE001").itemView.findViewById(R.id.status_button).performClick();
      await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      // The negative button cancels the download at the prompt; idling then runs the cancellation.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();

      // On Wi-Fi, the second tap on the same cell must start a download that reaches
      // STATUS_COMPLETE in the database.
      network(NetworkCapabilities.TRANSPORT_WIFI);
      cell(list, "SAMPLE001").itemView.findViewById(R.id.status_button).performClick();
      BookDao books = BookDao.create(backend.app);
      await(() -> books.getBook("SAMPLE001").getDownloadStatus() == DownloadStatus.STATUS_COMPLETE);

      assertEquals(DownloadStatus.STATUS_COMPLETE, books.getBook("SAMPLE001").getDownloadStatus());
    } finally {
      service.destroy();
    }
  }

  private void network(int transport) {
    ConnectivityManager cm = backend.app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(transport);
    // Sets the capabilities of whichever network is active, so the app's connectivity checks see
    // the given transport.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  /** As AccountBackend.waitFor, for up to 30 s: the first screen of a run starts the graph and the network stack. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // Makes up to three waitFor rounds and stops early once done holds. It returns without failing
    // if done never holds, so callers assert afterwards.
    for (int i = 0; i < 3 && !done.getAsBoolean(); i++) AccountBackend.waitFor(done);
  }

  private static InvitationBanner findBanner(View view) {
    // Depth-first search: returns the first InvitationBanner in child order, or null when the tree
    // holds none.
    if (view instanceof InvitationBanner) return (InvitationBanner) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        InvitationBanner found = findBanner(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
