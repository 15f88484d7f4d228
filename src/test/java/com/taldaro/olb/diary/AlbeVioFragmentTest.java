/*
 * Robolectric tests of the reading diary. @Before signs in, opens ContainerActivity, moves the
 * drawer to the diary and pulls the fragment's binding out by reflection. Each test writes the
 * rows the viewer would store through the app's own DAOs and triggers a sync with a connectivity
 * broadcast. It then reads the seven word-count digits, the finished list on top and the
 * in-progress list below. storedStatements shows whether the sync sent and removed the rows.
 * @After returns the drawer to the shelf, destroys the activity and closes the backend.
 */
package com.taldaro.olb.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.db.entity.ExerciseAnswerEntity;
import app.db.entity.ReadingEngagementEntity;
import app.db.entity.RevealStatementEntity;
import app.network.LocalBackend;
import com.cyvenex.database.dao.ExerciseAnswerDao;
import com.cyvenex.database.dao.ReadingEngagementDao;
import com.cyvenex.database.dao.RevealStatementDao;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.ContainerActivity;
import com.taldaro.viewer.BookActivity;
import com.taldaro.viewer.SampleBook;
import com.taldaro.olb.redeem.RedeemActivity;
import com.taldaro.olb.redeem.RedeemSuccessActivity;
import database.UserAccount;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import oxford.learners.bookshelf.R;
import oxford.learners.bookshelf.databinding.BookshelfContentBinding;

/**
 * The reading diary, opened from the home screen's drawer: it sends the engagements and exercise
 * statements the viewer stored, and shows the stats the local server computed from them (the
 * sample book has 2 pages and 1,200 words).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbeVioFragmentTest {
  private static final String USER = "local-user-1";
  private AccountBackend backend;
  /**
   * These are the DAO instances the app itself uses, taken from its object graph by provider name,
   * so the rows written here are the ones the sync sends.
   */
  private ReadingEngagementDao engagements;
  private ExerciseAnswerDao answers;
  private RevealStatementDao reveals;
  private ActivityController<ContainerActivity> controller;
  private ContainerActivity activity;
  private BookshelfContentBinding diary;

  @Before
  public void signInAndOpenTheDiary() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, USER);
    engagements = LocalBackend.graph("readingEngagementDaoProvider");
    answers = LocalBackend.graph("exerciseAnswerDaoProvider");
    reveals = LocalBackend.graph("revealStatementDaoProvider");
    controller = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup();
    activity = controller.get();
    // The drawer remembers its last section for the process: start from the shelf.
    activity.findViewById(R.id.menu_bookshelf).performClick();
    // Idling commits the fragment transaction, so the container holds the diary fragment when it
    // is looked up.
    activity.findViewById(R.id.menu_reading_diary).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlbeVioFragment fragment = (AlbeVioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // binding is private, so it is read by reflection.
    Field f = AlbeVioFragment.class.getDeclaredField("binding");
    f.setAccessible(true);
    diary = (BookshelfContentBinding) f.get(fragment);
  }

  @After
  public void stop() {
    activity.findViewById(R.id.menu_bookshelf).performClick(); // leave the drawer's remembered section as a start finds it
    controller.pause().stop().destroy(); // its navigator leaves the process-wide event bus
    backend.close();
  }

  /** What the viewer stores while reading the sample book: open on the first page, a turn a minute per page, close. */
  private void read(int... pageIndexes) {
    // Worked example, read(0, 1): open on page 0 at t, turn to page 1 at t+60,000 ms, close on
    // page 1 at t+120,000 ms, three engagements in all.
    long t = 1_700_000_000_000L;
    for (int i = 0; i < pageIndexes.length; i++) {
      store(pageIndexes[i], t + 60_000L * i, i == 0 ? "open" : "turn");
    }
    // At least one page index is required, since the close takes the last one.
    store(pageIndexes[pageIndexes.length - 1], t + 60_000L * pageIndexes.length, "close");
  }

  private void store(int pageIndex, long time, String verb) {
    engagements.insertEngagement(new ReadingEngagementEntity(USER, "SAMPLE001", pageIndex, time, verb,
        "local-sample-book-product", "[\"ORG1\"]"));
  }

  /** What the viewer's gradebook stores for an exercise answered, then its answer revealed. */
  private void answerAnExercise() {
    long t = 1_700_000_200_000L;
    // An answer at t and its reveal one second later, for the same exercise and organization: two
    // rows, one in each table.
    answers.insertAnswer(new ExerciseAnswerEntity(USER, t, "local-sample-book-product", "SAMPLE001-q1", 0, 1, "ORG1", "",
        "[{\"type\":\"choice\",\"page\":2,\"quiz_id\":1,\"answer\":\"b\",\"checked\":true}]"));
    reveals.insert(new RevealStatementEntity(USER, t + 1000, "local-sample-book-product", "SAMPLE001-q1", 1, "ORG1", ""));
  }

  private int storedStatements() {
    // Only USER's rows are counted across the three tables, so another user's stored rows never
    // enter the total.
    return engagements.getEngagementsForUser(USER).size() + answers.getAnswersForUser(USER).size() + reveals.findByUserId(USER).size();
  }

  /** The connectivity change that starts the diary's silent sync; waits until it has ended. */
  private void sync() throws Exception {
    // The broadcast starts the sync. The wait ends on either outcome, the loading view hidden or
    // the failure text shown, so each test checks afterwards which one it got.
    activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle(); // the sync bar shows "synchronizing"
    AccountBackend.waitFor(() -> diary.loadingView.getVisibility() == View.GONE
        || activity.getString(R.string.STR_SYNCHRONIZING_FAIL).contentEquals(diary.loadingText.getText()));
  }

  private String wordsRead() {
    // The seven digit views are joined from diaryWordCount7 down to diaryWordCount1, so 1,200
    // words reads as "0001200".
    TextView[] digits = {diary.toolbarLayout.diaryWordCount7, diary.toolbarLayout.diaryWordCount6,
        diary.toolbarLayout.diaryWordCount5, diary.toolbarLayout.diaryWordCount4, diary.toolbarLayout.diaryWordCount3,
        diary.toolbarLayout.diaryWordCount2, diary.toolbarLayout.diaryWordCount1};
    StringBuilder s = new StringBuilder();
    for (TextView d : digits) s.append(d.getText());
    return s.toString();
  }

  /** The row the list shows at a position, made and bound as the RecyclerView does. */
  @SuppressWarnings("unchecked")
  private static View row(RecyclerView list, int position) {
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    // Creating and binding a holder directly gives the row for any position, even one the list has
    // not laid out.
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }

  private static String title(View row) {
    TextView t = row.findViewById(R.id.book_title);
    // A row without a book_title view, such as a placeholder, yields null.
    return t == null ? null : t.getText().toString();
  }

  @Test
  public void theDiaryShowsTheStatsTheServerComputedFromTheSentEngagements() throws Exception {
    // Another user of the device opened the book at the same moment.
    engagements.insertEngagement(new ReadingEngagementEntity("local-user-2", "SAMPLE001", 0, 1_700_000_000_000L, "open",
        "local-sample-book-product", "[\"ORG1\"]"));
    // Two pages of the 1,200-word sample are read, then an exercise is answered: five rows for
    // USER.
    read(0, 1);
    answerAnExercise();
    sync();

    assertEquals(View.GONE, diary.loadingView.getVisibility());
    assertEquals("sent and emptied", 0, storedStatements());
    assertEquals("the other user's is kept", 1, engagements.getEngagementsForUser("local-user-2").size());
    // Reading both pages counts all 1,200 words, and the book shows once in the top list with no
    // hide button.
    assertEquals("0001200", wordsRead());
    assertEquals(1, diary.topList.getAdapter().getItemCount());
    View finished = row(diary.topList, 0);
    assertEquals("A Sample Reader", title(finished));
    assertEquals(View.GONE, finished.findViewById(R.id.hide_book_button).getVisibility());
    assertEquals("no book in progress: placeholders", null, title(row(diary.bottomList, 0)));
  }

  @Test
  public void readingBothPagesInTheReaderAndLeavingShowsTheBookAsRead() throws Exception {
    // The cached database instance is forgotten so the reader opens a fresh one. It is forgotten
    // again in finally so that later tests do not reuse the reader's.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    try {
      ActivityController<BookActivity> reader = SampleBook.open(backend.app, SampleBook.install(backend.app));
      androidx.viewpager.widget.ViewPager pager = reader.get().findViewById(R.id.slide_pager);
      pager.setCurrentItem(1, false); // the reader turns to page 2
      shadowOf(Looper.getMainLooper()).idle();
      reader.pause().stop().destroy();

      // Page index 1 is the second page.
      assertTrue("page 2 recorded", engagements.getEngagementsForUser(USER).stream().anyMatch(e -> e.getPageIndex() == 1));
      sync();
      assertEquals("0001200", wordsRead());
      assertEquals("A Sample Reader", title(row(diary.topList, 0)));
    } finally {
      SampleBook.closeAll();
      LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    }
  }

  @Test
  public void hidingABookInProgressTakesItOffTheList() throws Exception {
    // One page of two gives 600 words and 50.0% complete, so the book stays in the bottom list.
    read(0);
    sync();
    assertEquals("0000600", wordsRead());
    View inProgress = row(diary.bottomList, 0);
    assertEquals("A Sample Reader", title(inProgress));
    assertEquals("50.0% Complete", ((TextView) inProgress.findViewById(R.id.read_progress_text)).getText().toString());

    // Hiding needs the confirmation's positive button. The wait ends when the first row of the
    // bottom list has no title.
    inProgress.findViewById(R.id.hide_book_button).performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AccountBackend.waitFor(() -> title(row(diary.bottomList, 0)) == null);

    assertEquals(null, title(row(diary.bottomList, 0)));
    assertEquals(7, diary.bottomList.getAdapter().getItemCount()); // the placeholders of an empty list
  }

  @Test
  public void readingABookARedeemedCodeGrantedIsRecorded() throws Exception {
    while (backend.nextStarted() != null) { } // what the home screen started
    // The code is redeemed through the real screen, so the server grants SAMPLE003 to this user
    // before its reading is stored.
    RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    ((EditText) redeem.findViewById(R.id.redeem_input)).setText("LOCAL-CODE-0003");
    redeem.findViewById(R.id.redeem_top_button).performClick();
    AccountBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals(RedeemSuccessActivity.class.getName(), backend.nextStarted().getComponent().getClassName());
    long t = 1_700_000_000_000L;
    // t is advanced before each use: open at t+60,000 ms and close at t+120,000 ms, both on page 0
    // of SAMPLE003.
    for (String verb : new String[] {"open", "close"}) {
      engagements.insertEngagement(new ReadingEngagementEntity(USER, "SAMPLE003", 0, t += 60_000L, verb,
          "local-sample-book-product-3", "[\"ORG1\"]"));
    }

    sync();

    assertEquals("sent and emptied", 0, storedStatements());
    // The granted book heads the in-progress list.
    assertEquals("A Third Sample Reader", title(row(diary.bottomList, 0)));
  }

  @Test
  public void aFailedFlushKeepsTheRecordsForTheNextSync() throws Exception {
    read(0, 1);
    answerAnExercise();
    backend.close(); // the server cannot be reached
    // With the backend closed, the wait ends on the failure text.
    sync();

    assertEquals(activity.getString(R.string.STR_SYNCHRONIZING_FAIL), diary.loadingText.getText().toString());
    assertEquals("3 engagements, an answer and a reveal kept", 5, storedStatements());

    // A new backend is put in the field so that @After closes it. The next sync sends all five
    // kept rows.
    backend = AccountBackend.start();
    sync();

    assertEquals(View.GONE, diary.loadingView.getVisibility());
    assertEquals(0, storedStatements());
    assertEquals("0001200", wordsRead());
  }
}
