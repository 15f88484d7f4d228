/*
 * Signs a user in to a local AccountBackend, installs the sample book, and opens page 2 through
 * QuizPageAccess. A hotspot or a button is then followed to the implicit intent it starts. Each
 * intent is resolved through the PackageManager against the manifest, then used to build the focus
 * or exercise activity by hand. Each screen's CropSlider adapter must hold a single PageArea cut
 * from page index 1. Setup and teardown both forget the SpindleDatabase singleton, and setup also
 * starts a fresh event bus, so no database or subscriber survives from an earlier test.
 */
package com.taldaro.viewer.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import app.ui.extras.DDQDot;
import com.taldaro.olb.AccountBackend;
import com.taldaro.viewer.SampleBook;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.quiz.BaseQuizView;
import com.taldaro.viewer.quiz.DDQuizLink;
import com.taldaro.viewer.quiz.QuizPageAccess;
import com.taldaro.viewer.quiz.group.ExerciseGroupView;
import com.taldaro.viewer.quiz.group.FocusGroupView;
import database.UserAccount;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import viewer.focus.SliderAdapter;

/**
 * The sample book's page 2 focus area, opened from its hotspot on the page as the reader opens it,
 * and its check button; and page 2's exercise group, opened from its button.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusModeTest {
  private AccountBackend backend;
  private BookEntity book;
  private QuizPageAccess page;
  private ActivityController<FocusActivity> focus;
  private ActivityController<ExerciseActivity> exercise;

  @Before
  public void signInAndInstallTheBook() throws Exception {
    // Forgets the database singleton before the backend starts, so the book installs into a new
    // database.
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    QuizPageAccess.freshEventBus();
    backend = AccountBackend.start();
    backend.signIn();
    // The user id is set before the install, so stored state belongs to SampleBook.USER.
    UserAccount.setUserId(backend.app, SampleBook.USER);
    book = SampleBook.install(backend.app);
  }

  @After
  public void stop() throws Exception {
    // Each test opens only one of the two screens, hence the null checks. Activities are torn down
    // before the page and the backend they depend on.
    if (focus != null) focus.pause().stop().destroy();
    if (exercise != null) exercise.pause().stop().destroy();
    if (page != null) page.close();
    backend.close();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  @Test
  public void theFocusHotspotOpensFocusModeOnItsAreaWithTheQuizzesInside() {
    page = QuizPageAccess.open(backend.app, book);
    // The function bar's quiz-group button shows the page's focus areas as hotspots.
    page.activity().findViewById(oxford.learners.bookshelf.R.id.menu_quiz_group).performClick();
    QuizPageAccess.idle();
    List<FocusGroupView> hotspots = page.all(FocusGroupView.class);
    assertEquals(1, hotspots.size());

    hotspots.get(0).performClick();
    Intent started = shadowOf(page.activity()).getNextStartedActivity();
    assertEquals("spindle.intent.action.Focus", started.getAction());
    // The implicit intent resolves to the focus screen declared in the manifest.
    assertEquals(FocusActivity.class.getName(),
        backend.app.getPackageManager().resolveActivity(started, 0).activityInfo.name);

    // setup() runs create, start and resume, so the slider and its adapter are ready once the
    // looper idles.
    focus = Robolectric.buildActivity(FocusActivity.class, started).setup();
    QuizPageAccess.idle();
    CropSlider slider = focus.get().findViewById(oxford.learners.bookshelf.R.id.slider);
    SliderAdapter adapter = (SliderAdapter) slider.getAdapter();
    assertEquals(1, adapter.getPageCount());
    // The Rect's four numbers map in order to left, top, width and height: 10, 210, 280 and 110.
    PageArea area = adapter.getPageArea(0);
    // Page 2 (index 1), the focus element's Rect="10,210,280,110".
    assertEquals(1, area.pageIndex);
    assertEquals(10, area.left);
    assertEquals(210, area.top);
    assertEquals(280, area.width);
    assertEquals(110, area.height);

    // Only the quiz inside the area (the ordered dots) is on the focus page.
    QuizLayer layer = QuizPageAccess.all(slider, QuizLayer.class).get(0);
    List<BaseQuizView> quizzes = layer.getQuizLinks();
    assertEquals(1, quizzes.size());
    assertTrue(quizzes.get(0) instanceof DDQuizLink);

    // Answered in focus mode (dots 1, 3, 2: the right order), the check button marks it.
    DDQuizLink ddq = (DDQuizLink) quizzes.get(0);
    for (int index : new int[] {1, 3, 2}) {
      // Each pass scans every dot and clicks the one with the wanted index, so the dots are tapped
      // in the order 1, 3, 2.
      for (DDQDot dot : QuizPageAccess.all(ddq, DDQDot.class)) if (dot.getIndex() == index) dot.performClick();
    }
    QuizPageAccess.idle();
    // Answering alone leaves the quiz unchecked. Only the focus tool button checks it.
    assertFalse(ddq.isChecked());
    focus.get().findViewById(oxford.learners.bookshelf.R.id.focusToolButton).performClick();
    QuizPageAccess.idle();
    assertTrue("checked", ddq.isChecked());
    assertTrue("right order", ddq.isCorrect());
  }

  @Test
  public void theExerciseButtonOpensTheExerciseScreenOnItsPage() {
    page = QuizPageAccess.open(backend.app, book);
    // The function bar's quiz-group button shows the page's exercise groups as buttons.
    page.activity().findViewById(oxford.learners.bookshelf.R.id.menu_quiz_group).performClick();
    QuizPageAccess.idle();
    List<ExerciseGroupView> buttons = page.all(ExerciseGroupView.class);
    assertEquals(1, buttons.size());

    buttons.get(0).performClick();
    Intent started = shadowOf(page.activity()).getNextStartedActivity();
    assertEquals("spindle.intent.action.Exercise", started.getAction());
    assertEquals("SAMPLE001-EX1", started.getStringExtra("exerciseUID"));
    // The implicit intent resolves to the exercise screen declared in the manifest.
    assertEquals(ExerciseActivity.class.getName(),
        backend.app.getPackageManager().resolveActivity(started, 0).activityInfo.name);

    exercise = Robolectric.buildActivity(ExerciseActivity.class, started).setup();
    QuizPageAccess.idle();
    CropSlider slider = exercise.get().findViewById(oxford.learners.bookshelf.R.id.slider);
    SliderAdapter adapter = (SliderAdapter) slider.getAdapter();
    assertEquals(1, adapter.getPageCount());
    // The area is read at the slider's current item, which is also the only item here.
    PageArea area = adapter.getPageArea(slider.getCurrentItem());
    // Page 2 (index 1), the exercise element's Rect="10,10,280,90".
    assertEquals(1, area.pageIndex);
    assertEquals(10, area.left);
    assertEquals(10, area.top);
    assertEquals(280, area.width);
    assertEquals(90, area.height);
  }
}
