package com.taldaro.olb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.cyvenex.data.book.model.BookDownloadStats;
import com.cyvenex.data.library.model.LibraryBook;
import com.cyvenex.data.library.model.LibraryBookType;
import com.cyvenex.data.library.model.Retirement;
import com.cyvenex.middleware.library.scheme.response.BookStatus;
import com.taldaro.olb.bookshelf.view.RetirementGuideActivity;
import com.taldaro.olb.bookshelf.view.UnlicensedActivity;
import com.taldaro.olb.redeem.RedeemSuccessActivity;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Every activity that src/main/AndroidManifest.xml declares starts (create, start, resume) without
 * throwing, signed in against the local server; a screen that needs extras gets the intent its
 * opener in Navigator sends. The launcher refuses a local build (its signature
 * check), so it must close; the others are started directly, behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {
  private AccountBackend backend;

  @Before
  public void signIn() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, "local-user-1");
    UserAccount.preferences(backend.app).edit().putString("username", "learner@example.com").commit();
  }

  @After
  public void stop() {
    if (backend != null) backend.close();
  }

  /** The intents the app's own openers (Navigator) send to screens that need extras. */
  private Map<String, Intent> openerIntents() {
    Map<String, Intent> sent = new HashMap<>();
    Navigator.INSTANCE.openRedeemSuccess(backend.app, "2030-12-31", Collections.emptyList(), Collections.emptyList());
    sent.put(RedeemSuccessActivity.class.getName(), shadowOf(backend.app).getNextStartedActivity());
    Navigator.INSTANCE.openUnlicensed(backend.app, "SAMPLE001", null, true);
    sent.put(UnlicensedActivity.class.getName(), shadowOf(backend.app).getNextStartedActivity());
    LibraryBook retiring = new LibraryBook("SAMPLE001", BookStatus.LICENSED, "Sample", "Author", "", "", "", 0, 1, 0, 1, 10,
        "", "", Collections.emptyList(), "", "", "", "", "", new LibraryBookType(true, false, false, false), true, false, "",
        null, new Retirement(true, "2030-06-30", true, "2030-03-31"), 0L, false, new BookDownloadStats(0, 7, 0L, 0L, 0L));
    Navigator.INSTANCE.openRetirementGuide(backend.app, retiring);
    sent.put(RetirementGuideActivity.class.getName(), shadowOf(backend.app).getNextStartedActivity());
    return sent;
  }

  @Test
  public void everyDeclaredActivityStartsBehindTheLauncher() throws Exception {
    ActivityInfo[] declared = backend.app.getPackageManager()
        .getPackageInfo(backend.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    assertTrue("the manifest declares no activity", declared != null && declared.length > 1);

    Map<String, Intent> opened = openerIntents();
    List<String> failed = new ArrayList<>();
    for (ActivityInfo info : declared) {
      boolean launcher = info.name.equals(BootstrapActivity.class.getName());
      try {
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        Intent intent = opened.containsKey(info.name) ? opened.get(info.name) : new Intent(backend.app, type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        if (launcher && !activity.isFinishing()) failed.add(info.name + ": the launcher did not refuse the local build");
      } catch (Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        failed.add(info.name + ": " + root);
      }
    }
    assertTrue("activities that throw on start:\n" + String.join("\n", failed), failed.isEmpty());
  }
}
