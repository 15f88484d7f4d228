/*
 * Drives the book reader under Robolectric with hand-built touch events and checks the effects on
 * the shared PageLayout singleton, on the pager and on the activities the reader starts. Each test
 * installs a fresh sample book first and closes and forgets its databases afterwards, so a
 * bookmark set in one test cannot reach another. The gesture helpers build raw MotionEvents and
 * dispatch them straight to the book container. Zoom and page changes settle later, so the tests
 * poll with until() before they assert.
 */
package com.taldaro.viewer;

import static com.taldaro.viewer.BookActivityTest.pager;
import static com.taldaro.viewer.BookActivityTest.shownPage;
import static com.taldaro.viewer.BookActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import app.db.lastpage.BookEntity;
import com.taldaro.viewer.main.BookContainer;
import com.taldaro.viewer.util.PageLayout;
import notes.OverviewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import oxford.learners.bookshelf.R;

/**
 * The reader's zoom (double tap, pinch-out overview) and its page, web and image links, on the
 * sample book (stubs/make_sample_book.py).
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomAndLinksTest {
  /**
   * The Robolectric application context, used to install and open the book.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Reinstalled before every test, so each test starts from the book's unread, unbookmarked state.
   */
  private BookEntity book;

  @Before
  public void installTheBook() throws Exception {
    book = SampleBook.installAfresh(app);
  }

  @After
  public void forgetDatabases() throws Exception {
    SampleBook.closeAllAndForget();
  }

  /**
   * Builds one event with a pointer for each (x, y) pair in xy. Pointer ids run 0..n-1 in argument
   * order, so a pair's position is both its pointer index and its id. For example, four floats
   * give two pointers, and an odd trailing value is dropped because n = xy.length / 2.
   */
  private static MotionEvent touch(long down, long at, int action, float... xy) {
    int n = xy.length / 2;
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    // Every event of a gesture is given the same down time, so the receiver reads the events as
    // one gesture. The remaining arguments zero the meta and button state, the device, the edge
    // flags, the source and the flags, and set both precisions to 1.
    return MotionEvent.obtain(down, at, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  /**
   * Sends two taps, each 50 ms long, with the second starting 150 ms after the first. That gap is
   * inside Android's standard double-tap timeout. The second tap has its own down time, so it is a
   * new gesture.
   */
  private static void doubleTap(View view, float x, float y) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, x, y));
    view.dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_UP, x, y));
    view.dispatchTouchEvent(touch(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y));
    view.dispatchTouchEvent(touch(t + 150, t + 200, MotionEvent.ACTION_UP, x, y));
  }

  /** Three fingers spread over the page, then drawn together (to 0.6 of the span), then one lifts. */
  private static void threeFingerPinchIn(View view) {
    long t = SystemClock.uptimeMillis();
    // Pointer actions carry the index of the pointer that changed in the bits above
    // ACTION_POINTER_INDEX_SHIFT. Here down2 adds index 1, down3 adds index 2, and up3 lifts index
    // 2.
    int up3 = MotionEvent.ACTION_POINTER_UP | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    int down2 = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    int down3 = MotionEvent.ACTION_POINTER_DOWN | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    view.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 10, 10));
    // Each event lists every pointer that is still down, in index order, with the earlier fingers
    // kept where they were.
    view.dispatchTouchEvent(touch(t, t + 10, down2, 10, 10, 310, 10));
    view.dispatchTouchEvent(touch(t, t + 20, down3, 10, 10, 310, 10, 160, 460));
    // Across the three moves, the top pair closes from 300 px apart to 160 px apart and the third
    // finger rises from y 460 to y 320, so every pointer moves toward the middle.
    view.dispatchTouchEvent(touch(t, t + 40, MotionEvent.ACTION_MOVE, 30, 30, 290, 30, 160, 420));
    view.dispatchTouchEvent(touch(t, t + 60, MotionEvent.ACTION_MOVE, 60, 60, 260, 60, 160, 360));
    view.dispatchTouchEvent(touch(t, t + 80, MotionEvent.ACTION_MOVE, 80, 80, 240, 80, 160, 320));
    // The gesture ends by lifting only the third finger, while two stay down. No ACTION_UP is ever
    // sent.
    view.dispatchTouchEvent(touch(t, t + 100, up3, 80, 80, 240, 80, 160, 320));
  }

  @Test
  @Config(qualifiers = "land")
  public void aDoubleTapInLandscapeZoomsToOnePageASecondBackToTwoAndAPinchZoomsThePage() throws Exception {
    // The "land" qualifier makes the reader start with a two-page spread, which the first
    // assertion relies on.
    BookActivity activity = SampleBook.open(app, book).get();
    until(() -> shownPage(activity) != null);
    BookContainer container = activity.findViewById(R.id.bookContainer);
    assertEquals("a spread of two pages", 2, PageLayout.getInstance().getPagesPerView());

    // The same point is double-tapped twice. The first double tap drops the view to one page and
    // the second restores the spread, so the zoom toggles.
    doubleTap(container, 100, 100);
    until(() -> PageLayout.getInstance().getPagesPerView() == 1);
    assertEquals("zoomed to one page", 1, PageLayout.getInstance().getPagesPerView());

    doubleTap(container, 100, 100);
    until(() -> PageLayout.getInstance().getPagesPerView() == 2);
    assertEquals("back to the spread", 2, PageLayout.getInstance().getPagesPerView());

    // Two fingers drawn apart on the page zoom it in its pinch layout.
    long t = SystemClock.uptimeMillis();
    int down2 = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    // The fingers start 180 by 120 px apart and end 280 by 200 px apart, so they spread. The zoom
    // is asserted mid-gesture, because no finger is lifted.
    container.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 150, 100));
    container.dispatchTouchEvent(touch(t, t + 10, down2, 150, 100, 330, 220));
    container.dispatchTouchEvent(touch(t, t + 30, MotionEvent.ACTION_MOVE, 130, 90, 350, 230));
    container.dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 380, 260));
    assertTrue("a pinch zooms the page", container.getSlideAdapter().isZoomed());
  }

  @Test
  public void aPinchOutOpensTheOverviewWhoseBookmarksFilterListsPageTwoAndATapOpensIt() throws Exception {
    BookActivity activity = SampleBook.open(app, book).get();
    until(() -> shownPage(activity) != null);
    // Page index 1 is bookmarked, and then the pager returns to index 0. This way the overview
    // opens on page 0, and the later tap on the bookmark has to move the pager.
    pager(activity).setCurrentItem(1, false);
    until(() -> PageLayout.getInstance().getCurrentPage() == 1);
    activity.<android.widget.CheckBox>findViewById(R.id.bookmarkSingle).performClick();
    pager(activity).setCurrentItem(0, false);
    until(() -> PageLayout.getInstance().getCurrentPage() == 0);

    threeFingerPinchIn(activity.findViewById(R.id.bookContainer));
    // Robolectric only records the started intent here, so the test builds the overview from it by
    // hand below.
    Intent overview = shadowOf(activity).getNextStartedActivity();
    assertNotNull("the pinch opens the overview", overview);
    assertEquals(OverviewActivity.class.getName(), overview.getComponent().getClassName());
    // The default of -1 makes a missing "page" extra fail, rather than pass as page 0.
    assertEquals(0, overview.getIntExtra("page", -1));

    ActivityController<OverviewActivity> screen = Robolectric.buildActivity(OverviewActivity.class, overview).setup();
    GridView grid = screen.get().findViewById(R.id.overview_grid);
    // The sample book has two pages, and the bookmarks filter leaves only page index 1.
    assertEquals("all pages", 2, grid.getAdapter().getCount());
    screen.get().findViewById(R.id.overview_bookmarks).performClick();
    assertEquals("the bookmarked page only", 1, grid.getAdapter().getCount());
    assertEquals(1, grid.getAdapter().getItem(0));

    // Position 0 of the filtered list is page index 1. The pager is polled only after the overview
    // has been paused, stopped and destroyed.
    grid.performItemClick(null, 0, 0);
    assertTrue(screen.get().isFinishing());
    screen.pause().stop().destroy();
    until(() -> pager(activity).getCurrentItem() == 1);
    assertEquals(1, pager(activity).getCurrentItem());
  }

  @Test
  public void theWebImageAndPageLinksOfPageOne() throws Exception {
    BookActivity activity = SampleBook.open(app, book).get();
    until(() -> shownPage(activity) != null);

    SampleBook.link(activity, "web").performClick();
    // The web link starts a chooser, and it is recorded on the application's shadow, not on the
    // activity's. The real ACTION_VIEW intent is wrapped in EXTRA_INTENT.
    Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
    Intent browse = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, browse.getAction());
    assertEquals("https://example.org/harbour", browse.getDataString());

    SampleBook.link(activity, "image").performClick();
    // Running the main looper lets the image panel's posted work happen before its views are
    // looked up.
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup panel = activity.findViewById(R.id.supplementPanel);
    ImageView image = panel.findViewById(R.id.animatedImageId);
    assertNotNull("the image panel", image);
    assertEquals(View.VISIBLE, panel.getVisibility());
    // The bitmap's width of 120 px shows that the panel holds the link's own picture.
    assertEquals("the link's picture", 120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    image.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Closing removes the image view from the panel, rather than only hiding it.
    assertNull("closed by a tap", panel.findViewById(R.id.animatedImageId));

    SampleBook.link(activity, "pagelink").performClick();
    // The page link moves the pager to index 1, page 2.
    until(() -> pager(activity).getCurrentItem() == 1);
    assertEquals(1, pager(activity).getCurrentItem());
  }
}
