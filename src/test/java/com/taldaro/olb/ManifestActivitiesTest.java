/*
 * Reads the activity list from the package manager and starts each activity in turn, collecting
 * every failure into one assertion instead of stopping at the first. First, openerIntents() calls
 * the app's own openers from a plain host activity and takes each intent off Robolectric's
 * started-activity queue right after the call, keyed by class name. The loop uses that intent
 * where one exists and a bare explicit intent otherwise. Database singletons are forgotten before
 * and after each run, so each Application gets its own.
 */
package com.taldaro.olb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import app.network.LocalBackend;
import com.cyvenex.data.book.model.BookDownloadStats;
import com.cyvenex.data.library.model.LibraryBook;
import com.cyvenex.data.library.model.LibraryBookType;
import com.cyvenex.data.library.model.Retirement;
import com.cyvenex.middleware.library.scheme.response.BookStatus;
import com.taldaro.olb.bookshelf.view.RetirementGuideActivity;
import com.taldaro.olb.bookshelf.view.UnlicensedActivity;
import com.taldaro.olb.redeem.RedeemSuccessActivity;
import com.taldaro.viewer.BookActivity;
import com.taldaro.viewer.SampleBook;
import database.UserAccount;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Every activity that src/main/AndroidManifest.xml declares starts (create, start, resume) without
 * throwing, signed in against the local server. The launcher refuses a local build (its signature
 * check), so it must close; the others are started directly, behind it. A screen that needs extras
 * gets the intent its opener sends: Navigator's, or for the reader BookLauncher's on the sample book.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {
  /**
   * The book id given to the unlicensed and retirement openers.
   */
  private static final String BID = "SAMPLE001";
  private AccountBackend backend;
  /**
   * A plain activity that serves only as the context the openers start from. Their intents land in
   * the same queue that sent() reads.
   */
  private AppCompatActivity host;

  @Before
  public void signIn() throws Exception {
    // Earlier test classes may leave the process-wide database of their own Application behind.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, "local-user-1");
    UserAccount.preferences(backend.app).edit().putString("username", "learner@example.com").commit();
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
  }

  @After
  public void stop() throws Exception {
    if (backend != null) backend.close();
    // Also forgotten after the run, so the next test class does not reuse databases tied to this
    // Application.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.BookmarkDatabase.class, "instance");
    LocalBackend.forget(com.taldaro.database.LastPageDatabaseHelper.class, "instance");
  }

  private Intent sent() {
    // Consumes the head of the queue. It is called right after each opener, so each intent is
    // filed under the screen that opener targets.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The reader's intent as BookLauncher builds it, on the sample book unpacked as a download leaves it. */
  private Intent viewerIntent() throws Exception {
    // Overwrites the id that AccountBackend set, for the rest of this test, before the book is
    // installed and its intent is built.
    Settings.Secure.putString(backend.app.getContentResolver(), Settings.Secure.ANDROID_ID, "sample-device");
    return SampleBook.intent(backend.app, SampleBook.install(backend.app));
  }

  /** The intents the app's own openers send to screens that need extras. */
  private Map<String, Intent> openerIntents() throws Exception {
    Map<String, Intent> opened = new HashMap<>();
    Navigator.INSTANCE.openRedeemSuccess(host, "2030-12-31", Collections.emptyList(), Collections.emptyList());
    // Keys are fully qualified class names, the same form as ActivityInfo.name, so the loop finds
    // them by direct lookup.
    opened.put(RedeemSuccessActivity.class.getName(), sent());
    Navigator.INSTANCE.openUnlicensed(host, BID, null, true);
    opened.put(UnlicensedActivity.class.getName(), sent());
    LibraryBook retiring = new LibraryBook(BID, BookStatus.LICENSED, "Sample", "Author", "", "", "", 0, 1, 0, 1, 10,
        "", "", Collections.emptyList(), "", "", "", "", "", new LibraryBookType(true, false, false, false), true, false, "",
        null, new Retirement(true, "2030-06-30", true, "2030-03-31"), 0L, false, new BookDownloadStats(0, 7, 0L, 0L, 0L));
    Navigator.INSTANCE.openRetirementGuide(host, retiring);
    opened.put(RetirementGuideActivity.class.getName(), sent());
    opened.put(BookActivity.class.getName(), viewerIntent());
    return opened;
  }

  @Test
  public void everyDeclaredActivityStartsBehindTheLauncher() throws Exception {
    ActivityInfo[] declared = backend.app.getPackageManager()
        .getPackageInfo(backend.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    // At least two entries are required: the launcher and one more.
    assertTrue("the manifest declares no activity", declared != null && declared.length > 1);

    // Built before the loop, so every opener has already run and its intent is waiting in the map.
    Map<String, Intent> opened = openerIntents();
    List<String> failed = new ArrayList<>();
    for (ActivityInfo info : declared) {
      // BootstrapActivity is the only entry that must end up finishing; the others only need to
      // start without throwing.
      boolean launcher = info.name.equals(BootstrapActivity.class.getName());
      // Throwable is caught, so errors and assertion failures from one screen are recorded and the
      // loop goes on.
      try {
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        // An activity without an opener intent gets a bare explicit intent with no extras.
        Intent intent = opened.containsKey(info.name) ? opened.get(info.name) : new Intent(backend.app, type);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        // Runs work posted during setup, so errors in posted tasks and the launcher's finish()
        // show up before the checks.
        ShadowLooper.idleMainLooper();
        if (launcher && !screen.get().isFinishing()) failed.add(info.name + ": the launcher did not refuse the local build");
        // Taken through pause, stop and destroy, so teardown errors are caught too and this
        // activity is gone before the next one starts.
        screen.pause().stop().destroy();
      } catch (Throwable t) {
        // Walks the chain to its deepest cause, which is what the report shows. The loop stops at
        // a throwable that names itself as its cause.
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        failed.add(info.name + ": " + root);
      }
    }
    // All failures are reported together, one per line.
    assertTrue("activities that throw on start:\n" + String.join("\n", failed), failed.isEmpty());
  }
}
