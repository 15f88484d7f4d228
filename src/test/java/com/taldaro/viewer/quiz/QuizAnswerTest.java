package com.taldaro.viewer.quiz;

import static com.taldaro.viewer.quiz.QuizPage.quiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import app.ui.extras.DDQDot;
import app.ui.extras.EndDot;
import app.ui.extras.QuizDot;
import app.ui.extras.StartDot;
import com.taldaro.olb.AccountBackend;
import com.taldaro.room.dao.AnswerDao;
import com.taldaro.viewer.SampleBook;
import com.taldaro.viewer.layer.QuizLayer;
import database.UserAccount;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sample book's page 2 holds one quiz of each kind. Each is answered the way a reader does it
 * (choice popup, text input, check box, dots) and is scored by its kind's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizAnswerTest {
  private static final List<Class<? extends BaseQuizView>> SCORED = List.of(MCQuizLink.class,
      ShortAnswerQuiz.class, TrueFalseQuiz.class, CrosswordQuiz.class, CDQuizLink.class, DDQuizLink.class);
  private AccountBackend backend;
  private Context app;
  private BookEntity book;
  private QuizPage page;

  @Before
  public void installTheBook() throws Exception {
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
    QuizPage.freshEventBus();
    backend = AccountBackend.start();
    backend.signIn();
    app = backend.app;
    UserAccount.setUserId(app, SampleBook.USER);
    book = SampleBook.install(app);
    page = QuizPage.open(app, book);
  }

  @After
  public void forgetDatabases() throws Exception {
    if (page != null) page.close();
    backend.close();
    LocalBackend.forget(com.taldaro.room.SpindleDatabase.class, "instance");
  }

  private static View crosswordCell(CrosswordQuiz cwq, int row, int column) {
    TableLayout table = QuizPage.all(cwq, TableLayout.class).get(0);
    return ((TableRow) table.getChildAt(row)).getChildAt(column);
  }

  private static <T extends QuizDot> T dot(View quiz, Class<T> type, int index) {
    for (T dot : QuizPage.all(quiz, type)) if (dot.getIndex() == index) return dot;
    throw new AssertionError("no " + type.getSimpleName() + " " + index);
  }

  /** Joins a start dot to an end dot: two taps. */
  private static void connect(CDQuizLink cdq, int start, int end) {
    dot(cdq, StartDot.class, start).performClick();
    dot(cdq, EndDot.class, end).performClick();
    QuizPage.idle();
  }

  private static void tapInOrder(DDQuizLink ddq, int... dots) {
    for (int index : dots) dot(ddq, DDQDot.class, index).performClick();
    QuizPage.idle();
  }

  /** The right answers: b; cats; ticked; CAT across and COW down; 1-2 and 2-1; dots 1, 3, 2. */
  private void answerRightly(QuizLayer layer) {
    page.choose(quiz(layer, MCQuizLink.class), 1);
    page.type(quiz(layer, ShortAnswerQuiz.class), "Cats");
    QuizPage.all(quiz(layer, TrueFalseQuiz.class), CheckBox.class).get(0).performClick();
    CrosswordQuiz cwq = quiz(layer, CrosswordQuiz.class);
    page.type(crosswordCell(cwq, 0, 1), "cat");
    page.type(crosswordCell(cwq, 1, 0), "cow");
    CDQuizLink cdq = quiz(layer, CDQuizLink.class);
    connect(cdq, 1, 2);
    connect(cdq, 2, 1);
    tapInOrder(quiz(layer, DDQuizLink.class), 1, 3, 2);
  }

  /** The answers of the scored quizzes (a crossword's answer also says which words were checked). */
  private static List<String> answers(QuizLayer layer) {
    List<String> out = new ArrayList<>();
    for (Class<? extends BaseQuizView> kind : SCORED) {
      if (kind != CrosswordQuiz.class) out.add(kind.getSimpleName() + "=" + quiz(layer, kind).getAnswer());
    }
    return out;
  }

  @Test
  public void eachQuizKindScoresAWrongAnswerAsWrongAndARightOneAsRight() {
    QuizLayer layer = page.layer(QuizLayer.class);
    // Wrong: choice a; "dog"; the box left unticked; CAP across; 1-1; dots 1, 2, 3.
    page.choose(quiz(layer, MCQuizLink.class), 0);
    page.type(quiz(layer, ShortAnswerQuiz.class), "dog");
    page.type(crosswordCell(quiz(layer, CrosswordQuiz.class), 0, 1), "cap");
    connect(quiz(layer, CDQuizLink.class), 1, 1);
    tapInOrder(quiz(layer, DDQuizLink.class), 1, 2, 3);
    for (Class<? extends BaseQuizView> kind : SCORED) {
      BaseQuizView view = quiz(layer, kind);
      assertFalse(kind.getSimpleName() + " " + view.getAnswer(), view.isCorrect());
      assertEquals(kind.getSimpleName(), 0, view.getScore());
    }

    quiz(layer, MCQuizLink.class).reset();
    quiz(layer, CDQuizLink.class).reset();
    quiz(layer, DDQuizLink.class).reset();
    answerRightly(layer);
    for (Class<? extends BaseQuizView> kind : SCORED) {
      BaseQuizView view = quiz(layer, kind);
      assertTrue(kind.getSimpleName() + " " + view.getAnswer(), view.isCorrect());
    }
    assertEquals(1, quiz(layer, ShortAnswerQuiz.class).getScore());
    // Connect-the-dots scores a point per start dot joined rightly.
    assertEquals(2, quiz(layer, CDQuizLink.class).getScore());
    // The text-input quiz takes any text and is never scored.
    page.type(quiz(layer, TextInputQuiz.class), "my own words");
    assertEquals("my own words", quiz(layer, TextInputQuiz.class).getAnswer());
    assertFalse(quiz(layer, TextInputQuiz.class).isCorrect());
    // A short answer must be a whole right answer, not a part of one.
    page.type(quiz(layer, ShortAnswerQuiz.class), "ca");
    assertFalse(quiz(layer, ShortAnswerQuiz.class).isCorrect());
  }

  @Test
  public void theAnswersAreStoredPerQuizAndComeBackWhenTheBookIsOpenedAgain() {
    QuizLayer layer = page.layer(QuizLayer.class);
    answerRightly(layer);
    List<String> answered = answers(layer);
    page.close();

    page = QuizPage.open(app, book);
    QuizLayer again = page.layer(QuizLayer.class);
    assertEquals(answered, answers(again));
    for (Class<? extends BaseQuizView> kind : SCORED) {
      assertTrue(kind.getSimpleName(), quiz(again, kind).isCorrect());
    }
  }

  @Test
  public void theBarsRevealButtonShowsTheRightAnswersAndATapAgainHidesThem() {
    QuizLayer layer = page.layer(QuizLayer.class);
    MCQuizLink mcq = quiz(layer, MCQuizLink.class);
    ShortAnswerQuiz saq = quiz(layer, ShortAnswerQuiz.class);
    page.choose(mcq, 0);
    page.type(saq, "dog");
    View reveal = page.activity.findViewById(oxford.learners.bookshelf.R.id.menu_reveal);

    reveal.performClick();
    QuizPage.idle();
    // The wrong answers are marked, and a tap on a marked quiz puts its right answer in.
    assertTrue(mcq.isSelected());
    assertTrue(saq.isSelected());
    mcq.performClick();
    assertTrue(mcq.isCorrect());

    reveal.performClick();
    QuizPage.idle();
    assertFalse(saq.isSelected());
    saq.performClick(); // opens the input again instead of putting the right answer in
    assertEquals("dog", saq.getAnswer());
  }

  @Test
  public void anOrderQuizCutBackToItsFirstDotTakesASecondPathThatIsStored() {
    DDQuizLink ddq = quiz(page.layer(QuizLayer.class), DDQuizLink.class);
    // 1, 2, 3; a tap on dot 1 cuts the path back to it; then 3, 2.
    for (int index : new int[] {1, 2, 3, 1, 3, 2}) page.tap(dot(ddq, DDQDot.class, index));
    assertEquals("1,3,2", ddq.getAnswer());
    page.close();

    page = QuizPage.open(app, book);
    DDQuizLink again = quiz(page.layer(QuizLayer.class), DDQuizLink.class);
    assertEquals("1,3,2", again.getAnswer());
    assertTrue(again.isCorrect());
  }

  @Test
  public void anEmptyAnswerIsNotStoredSoItIsNotScored() {
    QuizLayer layer = page.layer(QuizLayer.class);
    ShortAnswerQuiz saq = quiz(layer, ShortAnswerQuiz.class);
    AnswerDao answers = AnswerDao.create(app);

    page.type(saq, "cat");
    assertTrue(answers.existsAnswer(SampleBook.USER, SampleBook.BID, 1, saq.getQuizIndex()));
    page.type(saq, "");

    assertFalse(answers.existsAnswer(SampleBook.USER, SampleBook.BID, 1, saq.getQuizIndex()));
    assertFalse(saq.isAnswered());
    assertEquals(0, saq.getScore());
  }
}
