/*
 * Tests page 2 of the sample book in two modes: as a gradebook exercise and in blind mode. Each
 * test signs a user in to a local AccountBackend, installs the book and opens the page through
 * QuizPage. The exercise tests follow taps through the exercise bar to ExerciseDao state, stored
 * answers and the statements the local server receives. Setup and teardown both forget the
 * SpindleDatabase singleton, and setup starts a fresh event bus, so no state crosses tests. The
 * blind-mode test toggles the mascot cover and reads the BlindModeSettings flag alongside it.
 */
package com.taldaro.viewer.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import com.taldaro.olb.AccountBackend;
import com.taldaro.room.dao.AnswerDao;
import com.taldaro.room.dao.ExerciseDao;
import com.taldaro.viewer.SampleBook;
import com.taldaro.viewer.blind.BlindMascotView;
import com.taldaro.viewer.blind.BlindModeSettings;
import com.taldaro.viewer.layer.BlurLayer;
import com.taldaro.viewer.layer.QuizGroupLayer;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.quiz.exercise.ExerciseBar;
import com.taldaro.viewer.quiz.group.QuizGroup;
import com.taldaro.viewer.util.PageLayout;
import database.UserAccount;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import oxford.learners.bookshelf.R;

/** The sample book's page 2 as a gradebook exercise (its first row of quizzes) and in blind mode. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseAndBlindModeTest {
  /**
   * The exercise's uid. It keys both the server's submit count and the DAO's stored state.
   */
  private static final String EXERCISE = "SAMPLE001-EX1";
  private AccountBackend backend;
  private BookEntity book;
  private QuizPage page;

  @Before
  public void signInAndInstallTheBook() throws Exception {
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    QuizPage.freshEventBus();
    backend = AccountBackend.start();
    backend.signIn();
    UserAccount.setUserId(backend.app, SampleBook.USER);
    book = SampleBook.install(backend.app);
  }

  @After
  public void stop() throws Exception {
    if (page != null) page.close();
    backend.close();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  @Test
  public void anExerciseSubmittedTwiceCanBeRevealedAndItsStatementsReachTheServer() throws Exception {
    // Unlike the other tests, this one opens the page with gradebook_support on and a product_id,
    // which are the settings under which submits and reveals go to the server.
    page = QuizPage.open(backend.app, book, "gradebook_support", true, "product_id", "SAMPLE-PRODUCT");
    ExerciseDao exercises = ExerciseDao.create(backend.app);
    MCQuizLink mcq = QuizPage.quiz(page.layer(QuizLayer.class), MCQuizLink.class);

    // Answering a quiz of the exercise shows the exercise's bar over its group.
    page.choose(mcq, 0);
    // The bar is searched for through the whole window's views, from the decor view.
    ExerciseBar bar = QuizPage.all(page.activity.getWindow().getDecorView(), ExerciseBar.class).get(0);
    View submit = bar.findViewById(R.id.submit_answers);
    View reveal = bar.findViewById(R.id.reveal_answers);

    submit.performClick();
    // waitFor polls until the server has counted the submit, and only then reads the stored state.
    AccountBackend.waitFor(() -> backend.server.exerciseSubmitCount(EXERCISE) == 1);
    assertEquals(1, exercises.getExerciseState(SampleBook.USER, EXERCISE));
    assertTrue("the submitted answer is marked", mcq.isChecked());
    // One submit is not enough to reveal the answers.
    reveal.performClick();
    QuizPage.idle();
    assertEquals(1, exercises.getExerciseState(SampleBook.USER, EXERCISE));

    page.choose(mcq, 1);
    submit.performClick();
    AccountBackend.waitFor(() -> backend.server.exerciseSubmitCount(EXERCISE) == 2);
    reveal.performClick();
    // The reveal's statement reaches the server asynchronously, so the test polls for it before
    // reading the state and the statement.
    AccountBackend.waitFor(() -> !backend.server.revealStatements().isEmpty());

    assertEquals(3, exercises.getExerciseState(SampleBook.USER, EXERCISE));
    String statement = backend.server.revealStatements().get(0);
    assertTrue(statement, statement.contains(EXERCISE));
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp")
  public void aTapSelectsTheExerciseGroupItsQuizTakesTheNextTapAndATapOutsideFreesThePage() {
    page = QuizPage.open(backend.app, book);
    QuizGroup group = QuizPage.all(page.layer(QuizGroupLayer.class), QuizGroup.class).get(0);
    CheckBox box = QuizPage.all(QuizPage.quiz(page.layer(QuizLayer.class), TrueFalseQuiz.class), CheckBox.class).get(0);

    // The group lies over its quizzes: the first tap selects it and shows its bar.
    page.tap(box);
    assertTrue(group.isSelected());
    assertFalse(box.isChecked());
    assertEquals(1, QuizPage.all(page.activity.getWindow().getDecorView(), ExerciseBar.class).size());
    page.tap(box);
    assertTrue(box.isChecked());

    // An x of 180 is the middle of the 360 dp width.
    page.tapAt(180, 500); // the page below the group and its bar
    assertFalse(group.isSelected());
    page.swipe(50, 300, 500); // back to page 1
    // Freeing the page lets the swipe turn the page, and PageLayout then reports index 0.
    assertEquals(0, PageLayout.getInstance().getCurrentPage());
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp")
  public void aChoiceChangedAfterLeavingTheExerciseIsStoredAndScoredBySubmit() {
    page = QuizPage.open(backend.app, book);
    QuizGroup group = QuizPage.all(page.layer(QuizGroupLayer.class), QuizGroup.class).get(0);
    MCQuizLink mcq = QuizPage.quiz(page.layer(QuizLayer.class), MCQuizLink.class);
    View popups = page.activity.findViewById(R.id.quiz_popup_container);

    // While the exercise is not selected, a quiz under it needs two taps: one to select the group
    // and one to open the choices.
    page.tap(mcq); // selects the exercise lying over the quiz
    page.tap(mcq); // opens the choices
    page.tapAt(20, 600); // beside them: they close, the exercise stays
    // Once the choices close, the popup container is left empty.
    assertEquals(0, ((android.view.ViewGroup) popups).getChildCount());
    page.tap(mcq);
    page.tap(popups.findViewById(R.id.choice_container).findViewWithTag(0)); // "a", a wrong one
    // The short-answer quiz's text box takes its taps too.
    page.tap(QuizPage.quiz(page.layer(QuizLayer.class), ShortAnswerQuiz.class));
    View input = page.activity.findViewById(R.id.quiz_input);
    ((EditText) input.findViewById(R.id.input_box)).setText("cat");
    page.tap(input.findViewById(R.id.btn_submit));
    // The answer is stored under page index 1 and quiz index 2, the short-answer quiz's slot.
    assertEquals("cat", AnswerDao.create(backend.app).getAnswer(SampleBook.USER, SampleBook.BID, 1, 2).getAnswerText());
    assertTrue(group.isSelected());

    page.tapAt(180, 500); // leaves the exercise
    // After leaving the exercise, the multiple-choice quiz again needs the two taps: select, then
    // open.
    page.tap(mcq);
    page.tap(mcq);
    page.tap(popups.findViewById(R.id.choice_container).findViewWithTag(1)); // "b", the right one
    page.tap(QuizPage.all(page.activity.getWindow().getDecorView(), ExerciseBar.class).get(0)
        .findViewById(R.id.submit_answers));

    // The choice with tag 1 is stored as "2,", which replaces the "a" chosen inside the exercise.
    assertEquals("2,", AnswerDao.create(backend.app).getAnswer(SampleBook.USER, SampleBook.BID, 1, 1).getAnswerText());
    assertTrue(mcq.isChecked());
    assertTrue(mcq.isCorrect());
  }

  /**
   * Asserts that the blur layer holds exactly one mascot cover, then returns the visibility of
   * that cover's first image.
   */
  private int mascotVisibility() {
    List<BlindMascotView> covers = QuizPage.all(page.layer(BlurLayer.class), BlindMascotView.class);
    assertEquals(1, covers.size());
    return QuizPage.all(covers.get(0), ImageView.class).get(0).getVisibility();
  }

  private void tapTheCover() {
    QuizPage.all(page.layer(BlurLayer.class), BlindMascotView.class).get(0).performClick();
    // The toggle only takes effect after the looper idles, so the helper always idles after the
    // click.
    QuizPage.idle();
  }

  @Test
  public void blindModeCoversTheBlurAreaAndATapTogglesTheCover() {
    // The page is opened with blind_mode on, so it starts blurred and covered.
    page = QuizPage.open(backend.app, book, "blind_mode", true);
    assertTrue(BlindModeSettings.isBlurring(page.activity));
    assertEquals(View.VISIBLE, mascotVisibility());

    tapTheCover();
    assertFalse(BlindModeSettings.isBlurring(page.activity));
    assertNotEquals(View.VISIBLE, mascotVisibility());

    tapTheCover();
    assertTrue(BlindModeSettings.isBlurring(page.activity));
    assertEquals(View.VISIBLE, mascotVisibility());
  }
}
