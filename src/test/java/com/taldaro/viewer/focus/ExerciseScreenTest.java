package com.taldaro.viewer.focus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import com.taldaro.olb.AccountBackend;
import com.taldaro.viewer.SampleBook;
import com.taldaro.viewer.quiz.QuizPageAccess;
import com.taldaro.viewer.quiz.group.ExerciseGroupView;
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

/** The sample book's page 2 exercise group, opened from its button on the page as the reader opens it. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreenTest {
  private AccountBackend backend;
  private BookEntity book;
  private QuizPageAccess page;
  private ActivityController<ExerciseActivity> exercise;

  @Before
  public void signInAndInstallTheBook() throws Exception {
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    QuizPageAccess.freshEventBus();
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, SampleBook.USER);
    book = SampleBook.install(backend.app);
  }

  @After
  public void stop() throws Exception {
    if (exercise != null) exercise.pause().stop().destroy();
    if (page != null) page.close();
    backend.close();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  @Test
  public void theExerciseButtonOpensTheExerciseScreenOnItsPage() {
    page = QuizPageAccess.open(backend.app, book);
    // Exercise groups are quiz group type 1.
    com.fenvezo.wrapper.EventBus.post(new app.viewer.state.QuizStates.QuizTypeUpdate(1));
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
    PageArea area = adapter.getPageArea(slider.getCurrentItem());
    // Page 2 (index 1), the exercise element's Rect="10,10,280,90".
    assertEquals(1, area.pageIndex);
    assertEquals(10, area.left);
    assertEquals(10, area.top);
    assertEquals(280, area.width);
    assertEquals(90, area.height);
  }
}
