/*
 * Signs in to the local backend, stores three reading engagements for the sample book and flushes
 * them so the backend has reading to report, then opens the certificate section through the drawer
 * and takes the fragment's private binding by reflection. The test taps the CSV button and then
 * the PDF button. For each tap, save checks that a view intent of the expected type was started
 * and that the subtitle reports where the file went, and the test then reads the file at that
 * path. Setup order matters: the flush has to finish before the screen opens, and the profile name
 * has to be shown before navigating.
 */
package com.taldaro.olb.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.db.entity.ReadingEngagementEntity;
import app.network.LocalBackend;
import com.cyvenex.database.dao.ReadingEngagementDao;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.ContainerActivity;
import com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase;
import database.UserAccount;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import oxford.learners.bookshelf.R;
import oxford.learners.bookshelf.databinding.CertificateItemBinding;

/**
 * The certificate screen, opened from the home screen's drawer: the chosen format is downloaded
 * from the local server (made from the user's recorded reading) to the app's files, and the place
 * it was saved to is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateFragmentTest {
  /**
   * The same id goes to UserAccount and to every engagement row, so the flush sends the rows as
   * this user's.
   */
  private static final String USER = "local-user-1";
  private AccountBackend backend;
  private ActivityController<ContainerActivity> controller;
  private ContainerActivity activity;
  private CertificateItemBinding screen;

  @Before
  public void signInReadAndOpenTheCertificate() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, USER);
    // The sample book read to its end, and the reading sent as the diary's sync sends it.
    ReadingEngagementDao engagements = LocalBackend.graph("readingEngagementDaoProvider");
    String[] verbs = {"open", "turn", "close"};
    // Page index is Math.min(i, 1): "open" on page 0 at t, then "turn" and "close" on page 1 at
    // t+60000 and t+120000.
    for (int i = 0; i < 3; i++) {
      engagements.insertEngagement(new ReadingEngagementEntity(USER, "SAMPLE001", Math.min(i, 1), 1_700_000_000_000L + 60_000L * i,
          verbs[i], "local-sample-book-product", "[\"ORG1\"]"));
    }
    FlushPendingReadersStatementsUsecase flush = LocalBackend.graph("flushPendingReadersStatementsUsecaseProvider");
    // await blocks until the flush's suspend call returns, so the statements are on the backend
    // before the certificate is requested.
    LocalBackend.await((scope, c) -> flush.execute(USER, c));

    controller = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup();
    activity = controller.get();
    TextView name = activity.findViewById(R.id.drawer_title_text);
    // The CSV and PDF checks expect this display name, so the test waits until the drawer shows it
    // before going further.
    AccountBackend.waitFor(() -> "Local Learner".contentEquals(name.getText())); // the profile is stored
    activity.findViewById(R.id.menu_bookshelf).performClick(); // the drawer remembers its last section
    activity.findViewById(R.id.menu_certificate).performClick();
    // Idling the main looper runs the pending fragment transaction; without it findFragmentById
    // below could still return the bookshelf fragment.
    shadowOf(Looper.getMainLooper()).idle();
    // binding is private, so reflection is the only way to reach the buttons and the subtitle;
    // renaming the field makes setup throw NoSuchFieldException.
    Field f = CertificateFragment.class.getDeclaredField("binding");
    f.setAccessible(true);
    screen = (CertificateItemBinding) f.get(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
  }

  @After
  public void stop() {
    activity.findViewById(R.id.menu_bookshelf).performClick(); // leave the drawer's remembered section as a start finds it
    // The activity is torn down before the backend closes, so nothing in it is left calling a
    // closed backend.
    controller.pause().stop().destroy();
    backend.close();
  }

  /** Taps a format's button and waits for the saved file, which the screen then opens. */
  private File save(View button, String type) throws Exception {
    // Clearing first means the peek below can only see the activity this tap starts, not one left
    // over from an earlier save.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    button.performClick();
    AccountBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent open = backend.nextStarted();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals(type, open.getType());
    String reported = screen.subtitleText.getText().toString();
    // The path runs from the first '/' to the end: a subtitle ending in "/a/b.csv" yields
    // "/a/b.csv". The next check compares the whole text with the formatted string, so a '/'
    // earlier in the template would make it fail.
    String path = reported.substring(reported.indexOf('/'));
    assertEquals(activity.getString(R.string.certificate_saved, path), reported);
    return new File(path);
  }

  @Test
  public void aCertificateDownloadWritesAFileOfTheChosenTypeAndReportsWhere() throws Exception {
    File csv = save(screen.thirdButton, "text/csv");
    assertTrue(csv.getName(), csv.getName().startsWith("[Reading_Certificate]_Local Learner_") && csv.getName().endsWith(".csv"));
    String rows = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
    // The newlines on both sides make the expected book row match a whole line, not part of a
    // longer one.
    assertTrue(rows, rows.contains("\nLocal Learner,SAMPLE001,\"A Sample Reader\",A1,100.0,1200,120\n"));
    // The totals row must be the last line, including its trailing newline.
    assertTrue(rows, rows.endsWith("\nLocal Learner,total,\"1 books read\",,,1200,120\n"));

    File pdf = save(screen.firstButton, "application/pdf");
    assertTrue(pdf.getName(), pdf.getName().endsWith(".pdf"));
    byte[] bytes = Files.readAllBytes(pdf.toPath());
    // ISO-8859-1 maps each byte to one char, so the binary PDF decodes without loss and its first
    // five bytes can be compared with the header text.
    assertEquals("%PDF-", new String(bytes, 0, 5, StandardCharsets.ISO_8859_1));
    assertTrue(new String(bytes, StandardCharsets.ISO_8859_1).contains("Reading certificate for Local Learner: 1 books read, 1200 words"));
  }
}
