/*
 * Drives a Robolectric BookActivity that is opened on the sample book and turned to its second
 * slide, then feeds it the taps, swipes and typed answers a reader would give. open builds the
 * intent from name/value extra pairs and runs setup, and the constructor flips the ViewPager. The
 * finders walk the view tree down from the decor view. Every input helper ends by running the main
 * looper, so posted work has landed before the test asserts. close is what drives the activity
 * through pause, stop and destroy.
 */
package com.taldaro.viewer.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;
import androidx.viewpager.widget.ViewPager;
import app.db.lastpage.BookEntity;
import com.taldaro.viewer.BookActivity;
import com.taldaro.viewer.SampleBook;
import com.taldaro.viewer.layer.PageLayer;
import com.taldaro.viewer.layer.QuizLayer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import oxford.learners.bookshelf.R;

/**
 * The reader opened on the sample book's page 2 (its quiz page), and the taps a reader answers its
 * quizzes with.
 */
final class QuizPage {
  final ActivityController<BookActivity> controller;
  final BookActivity activity;

  /**
   * Setup leaves work posted on the main looper, so it is run before the page switch and again
   * after it, so that the switch's own posted work lands too. Index 1 is the second slide, and
   * false skips the smooth scroll, so no clock advance is needed.
   */
  private QuizPage(ActivityController<BookActivity> controller) {
    this.controller = controller;
    this.activity = controller.get();
    idle();
    ((ViewPager) activity.findViewById(R.id.slide_pager)).setCurrentItem(1, false);
    idle();
  }

  /** Opens the installed book as the shelf does, with the given extras added (name, value, ...). */
  static QuizPage open(Context context, BookEntity book, Object... extras) {
    Intent intent = SampleBook.intent(context, book);
    // extras is read as name, value pairs. An odd count throws ArrayIndexOutOfBoundsException at
    // the last name, and a value that is neither Boolean nor String fails the String cast; a pair
    // (name, true) puts a boolean extra.
    for (int i = 0; i < extras.length; i += 2) {
      if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
      else intent.putExtra((String) extras[i], (String) extras[i + 1]);
    }
    return new QuizPage(Robolectric.buildActivity(BookActivity.class, intent).setup());
  }

  /** Closes the reader as the back key does. */
  void close() {
    // The quiz input is shared by the screens; it goes with the screen that opened it.
    com.taldaro.viewer.quiz.util.QuizPopup.hide(activity);
    // Robolectric's finish only marks the activity as finishing. The controller calls are what run
    // pause, stop and destroy, and the idle flushes whatever that teardown posts.
    activity.finish();
    controller.pause().stop().destroy();
    idle();
  }

  /**
   * The app's event bus is static: screens of earlier tests that were never destroyed still listen
   * on it (a reader left open would still forward exercise submissions). Each test starts a new one.
   */
  static void freshEventBus() throws Exception {
    com.fenvezo.wrapper.EventBus.getRegistered().clear();
    app.network.LocalBackend.forget(com.fenvezo.wrapper.EventBus.class, "bus");
  }

  static void idle() {
    // In Robolectric's paused looper mode nothing posted runs until this call. idle runs every
    // task already due but does not move the clock, so delayed posts stay queued.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The layer of the given type that shows page 2. */
  <T extends PageLayer> T layer(Class<T> type) {
    // The search covers every slide the ViewPager keeps attached, and neighbouring slides hold
    // layers of the same type, which is why the page number decides.
    for (T layer : all(activity.getWindow().getDecorView(), type)) {
      if (layer.getPageNumber() == 2) return layer;
    }
    throw new AssertionError("no " + type.getSimpleName() + " shows page 2");
  }

  /** The layer's one quiz of the given kind. */
  static <T extends BaseQuizView> T quiz(QuizLayer layer, Class<T> type) {
    for (BaseQuizView view : layer.getQuizLinks()) if (type.isInstance(view)) return type.cast(view);
    throw new AssertionError("no " + type.getSimpleName() + " on page 2");
  }

  static <T extends View> List<T> all(View view, Class<T> type) {
    List<T> out = new ArrayList<>();
    collect(view, type, out);
    return out;
  }

  private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
    // Pre-order depth-first: the starting view itself is tested, and a parent is listed before its
    // children.
    if (type.isInstance(view)) out.add(type.cast(view));
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
    }
  }

  /** A finger's tap at the view's centre, through the reader's window. */
  void tap(View view) {
    SampleBook.tap(activity, view);
    idle();
  }

  void tapAt(float x, float y) {
    SampleBook.tapAt(activity, x, y);
    idle();
  }

  /** A finger drawn across the page from x0 to x1 at height y, through the reader's window. */
  void swipe(float x0, float x1, float y) {
    // The gesture spans 110 ms of event time: DOWN at t, then ten MOVEs 10 ms apart that each add
    // a tenth of the distance, then UP at t+110. For x0=900 and x1=100 the moves land at 820, 740
    // and so on down to 100. idleFor then advances the clock one second so that any settle
    // animation finishes.
    long t = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
    for (int i = 1; i <= 10; i++) {
      activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
    }
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** Taps the multiple-choice quiz and picks a choice (0 = a) in its popup. */
  void choose(MCQuizLink mcq, int choice) {
    mcq.performClick();
    // No idle comes between the click and this lookup, so the popup must be shown synchronously by
    // the click. findViewWithTag compares with equals, so the boxed int matches a choice tagged
    // with the same Integer.
    ViewGroup choices = activity.findViewById(R.id.quiz_popup_container).findViewById(R.id.choice_container);
    ((ToggleButton) choices.findViewWithTag(choice)).setChecked(true);
    idle();
  }

  /** Taps a text quiz (or a crossword cell) and submits the text in the quiz input. */
  void type(View target, String text) {
    target.performClick();
    // This lets the input opened by the click appear before it is looked up by id.
    idle();
    View input = activity.findViewById(R.id.quiz_input);
    ((EditText) input.findViewById(R.id.input_box)).setText(text);
    input.findViewById(R.id.btn_submit).performClick();
    idle();
  }
}
