/*
 * Drives ContainerActivity under Robolectric against a local AccountBackend. Each test signs in
 * through @Before, starts the activity with an intent, then checks the drawer, the fragment in the
 * container, or the activities it launches. Launches are read from the shadow application's queue
 * of started activities. Tests therefore clear that queue before the action they check, then take
 * one intent per action through nextActivity. The backend field is shared with @After, which
 * closes whichever instance it holds at the end.
 */
package com.taldaro.olb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.db.lastpage.BookEntity;
import com.cyvenex.ces.events.SessionExpiredEvent;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.olb.bookshelf.BookshelfFragment;
import com.taldaro.olb.bookshop.BookshopFragment;
import com.taldaro.olb.bookshelf.view.DeleteAccountActivity;
import com.taldaro.olb.certificate.CertificateFragment;
import com.taldaro.olb.diary.AlbeVioFragment;
import com.taldaro.olb.help.HelpSupportActivity;
import com.taldaro.olb.landing.LandingActivity;
import com.taldaro.olb.profile.ProfileFragment;
import com.taldaro.olb.redeem.RedeemActivity;
import com.taldaro.room.dao.BookDao;
import com.taldaro.viewer.AbsBookActivity;
import database.UserAccount;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import oxford.learners.bookshelf.R;

/** The home screen, signed in against the local server (user "Local Learner", sample library). */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {
  private AccountBackend backend;

  @Before
  public void signIn() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
    // What the post-sign-in flow stores for the account.
    UserAccount.setUserId(backend.app, "local-user-1");
    // commit, unlike apply, writes synchronously, so the username is stored before any activity is
    // built.
    UserAccount.preferences(backend.app).edit().putString("username", "learner@example.com").commit();
  }

  @After
  public void stop() {
    if (backend != null) backend.close();
  }

  private static ContainerActivity start(Intent intent) {
    // setup drives the activity through create, start, post-create, resume and visible, so the
    // returned activity already has its views and first fragment.
    ActivityController<ContainerActivity> c = Robolectric.buildActivity(ContainerActivity.class, intent);
    return c.setup().get();
  }

  private static Fragment section(ContainerActivity activity) {
    // Idling the main looper first runs the fragment transactions that a click queued; without it,
    // the lookup could still find the previous section.
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private Intent nextActivity() throws Exception {
    // Waits until a launch appears in the application's queue, since some start asynchronously,
    // before taking it through the backend.
    AccountBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    return backend.nextStarted();
  }

  @Test
  public void aSignedInStartShowsTheBookshelfAndTheUsersName() throws Exception {
    ContainerActivity activity = start(new Intent());
    TextView name = activity.findViewById(R.id.drawer_title_text);
    // The name arrives from the backend after start, so the test waits for it instead of reading
    // it at once.
    AccountBackend.waitFor(() -> "Local Learner".contentEquals(name.getText()));

    assertTrue(section(activity) instanceof BookshelfFragment);
    assertEquals("Local Learner", name.getText().toString());
  }

  @Test
  public void aUserInNoOrganizationGetsTheHomeScreenWithTheLearnersClassLink() throws Exception {
    backend.close();
    // The backend is restarted with its user reply rewritten. The pattern matches "orgs": [ up to
    // the first closing bracket and replaces it with an empty array, giving a user in no
    // organization.
    backend = AccountBackend.startWithUser("\"orgs\": \\[[^]]*]", "\"orgs\": []");
    backend.signIn();
    UserAccount.setUserId(backend.app, "local-user-1");
    List<Throwable> crashes = new ArrayList<>();
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    // Exceptions escaping any thread are collected here instead of failing elsewhere. The handler
    // is restored in finally, and the list is checked afterwards, where "[]" means none; on
    // failure the message prints them.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    try {
      ContainerActivity activity = start(new Intent());
      TextView name = activity.findViewById(R.id.drawer_title_text);
      AccountBackend.waitFor(() -> "Local Learner".contentEquals(name.getText()));
      TextView classLink = activity.findViewById(R.id.menu_class_link);

      assertEquals("My progress", classLink.getText().toString());
      assertTrue(section(activity) instanceof BookshelfFragment);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(previous);
    }
    assertEquals("[]", crashes.toString());
  }

  @Test
  public void tappingTheUsersNameShowsTheProfilePopupAndItsBannerOpensEditAccount() throws Exception {
    ContainerActivity activity = start(new Intent());
    TextView name = activity.findViewById(R.id.drawer_title_text);
    AccountBackend.waitFor(() -> "Local Learner".contentEquals(name.getText()));

    name.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    DialogFragment popup = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ProfileFragment.TAG);
    View view = popup.requireView();
    assertEquals("Local Learner", ((TextView) view.findViewById(R.id.user_name)).getText().toString());
    // The expected email differs from the username stored in signIn, so this field is not filled
    // from that preference.
    assertEquals("local.learner", ((TextView) view.findViewById(R.id.email)).getText().toString());
    // Its banner opens the account service's edit-account page.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ((View) view.findViewById(R.id.header_first_text).getParent()).performClick();
    // The click goes to the banner, which is the parent of its first text view. Only the address
    // before the query is compared.
    assertTrue(nextActivity().getDataString().startsWith("http://localhost:8480/pages/edit-account?"));
  }

  @Test
  public void eachDrawerItemOpensItsSectionOrScreen() throws Exception {
    ContainerActivity activity = start(new Intent());
    // Each pair is a drawer item and the fragment class it must put in the container. section
    // idles the looper after each click.
    Object[][] sections = {
      {R.id.menu_bookshop, BookshopFragment.class},
      {R.id.menu_reading_diary, AlbeVioFragment.class},
      {R.id.menu_certificate, CertificateFragment.class},
      {R.id.menu_bookshelf, BookshelfFragment.class},
    };
    for (Object[] s : sections) {
      activity.findViewById((Integer) s[0]).performClick();
      assertEquals(s[1], section(activity).getClass());
    }
    Object[][] screens = {
      {R.id.menu_redeem, RedeemActivity.class},
      {R.id.menu_help, HelpSupportActivity.class},
      {R.id.menu_delete_account, DeleteAccountActivity.class},
    };
    // The queue is cleared once, before the loop. Each nextActivity call then takes the launch of
    // the click just made, one per item in order.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    for (Object[] s : screens) {
      activity.findViewById((Integer) s[0]).performClick();
      assertEquals(((Class<?>) s[1]).getName(), nextActivity().getComponent().getClassName());
    }
  }

  @Test
  public void anExpiredSessionReturnsToSignIn() throws Exception {
    // Sign-out clears the sign-in SDK's store, which takes only the HTTPS address of the sign-in stand-in.
    backend.app.getSharedPreferences("env_config", 0).edit().putString("auth0_idp_url", "https://127.0.0.1:8481").commit();
    ContainerActivity activity = start(new Intent());
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    // The event goes through the process-wide bus. The activity must react by starting
    // LandingActivity, finishing itself and clearing the stored user id.
    EventBus.post(new SessionExpiredEvent());

    assertEquals(LandingActivity.class.getName(), nextActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
    assertEquals("", UserAccount.getUserId(backend.app));
  }

  private void downloadSample() {
    long now = System.currentTimeMillis();
    // Stores a book row for local-user-1 and SAMPLE001, stamped with the current time, so the
    // deep-link tests find the sample book already on the device.
    BookDao.Companion.create(backend.app).insertBook(new BookEntity("local-user-1", "SAMPLE001", "SAMPLE001".hashCode(), 0,
        null, "Sample", null, null, 1, 0L, 4, 0, "", 0L, null, now, now, 0L));
  }

  @Test
  public void anOlbLinkToADownloadedBookOpensIt() throws Exception {
    downloadSample();

    start(new Intent(Intent.ACTION_VIEW, Uri.parse("olb://open/SAMPLE001")));

    // Waits until the next queued launch is BookActivity by class name, then takes it.
    AccountBackend.waitFor(() -> {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
      return next != null && "com.taldaro.viewer.BookActivity".equals(next.getComponent().getClassName());
    });
    Intent opened = backend.nextStarted();
    assertEquals("com.taldaro.viewer.BookActivity", opened.getComponent().getClassName());
  }

  @Test
  public void aBookLinkWaitingForAnOpenReaderEndsWhenTheHomeScreenCloses() throws Exception {
    downloadSample();
    // A reader still open: the launcher waits for it to close before it syncs and opens the book.
    Field running = AbsBookActivity.class.getDeclaredField("running");
    running.setAccessible(true);
    // running is static, so it is set with a null receiver. Setting it to true makes the launcher
    // hold the link until the reader closes.
    running.setBoolean(null, true);
    ActivityController<ContainerActivity> home =
        Robolectric.buildActivity(ContainerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("olb://open/SAMPLE001"))).setup();
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    // The home screen is destroyed while the link is still waiting, and only then is the reader
    // marked as closed.
    home.pause().stop().destroy();
    running.setBoolean(null, false);
    // Forty rounds of 200 ms looper time plus a 50 ms real sleep, 8 s and 2 s in total, give any
    // pending wait or background work the chance to act before the checks.
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(50);
    }

    // Once the home screen is gone, nothing may be launched and no dialog may be shown.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    assertNull(ShadowDialog.getLatestDialog());
  }
}
