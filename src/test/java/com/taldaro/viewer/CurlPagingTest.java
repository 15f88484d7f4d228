/*
 * Robolectric test of the reader's curl paging. Switching the book container to curl mode replaces
 * the slide pager with a CurlView, a swipe to the left turns the page, and switching back to slide
 * mode keeps the page that was reached. Setup comes from SampleBook and the waiting and lookup
 * helpers from BookActivityTest, while the PageLayout singleton holds the page state that both
 * modes read.
 */
package com.taldaro.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.db.lastpage.BookEntity;
import com.taldaro.viewer.main.BookContainer;
import com.taldaro.viewer.main.curl.CurlView;
import com.taldaro.viewer.util.PageLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import oxford.learners.bookshelf.R;

/** The reader's curl paging on the sample book (SampleBook). */
@RunWith(RobolectricTestRunner.class)
public class CurlPagingTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private BookEntity book;

  @Before
  public void installTheBook() throws Exception {
    // Each test gets a newly unpacked book and database.
    book = SampleBook.installAfresh(app);
  }

  @After
  public void forgetDatabases() throws Exception {
    // Closes the readers and forgets the cached database, so the next test starts clean.
    SampleBook.closeAllAndForget();
  }

  /** A finger on the reader at (x, 200), dispatched from the book container down to the page. */
  private static void touch(View view, int action, float x, long downTime) {
    // Every event of one gesture shares the same downTime, so the view treats them as a single
    // stroke; y stays at 200 and only x changes.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 200f, 0);
    view.dispatchTouchEvent(event);
    // After dispatch, recycle hands the event back to MotionEvent's pool.
    event.recycle();
  }

  @Test
  public void aSwipeToTheLeftOnTheCurlViewTurnsToPageTwoAndSlidingKeepsIt() throws Exception {
    BookActivity activity = SampleBook.open(app, book).get();
    BookActivityTest.until(() -> BookActivityTest.shownPage(activity) != null);
    BookContainer container = activity.findViewById(R.id.bookContainer);

    // Changing the mode rebuilds the container's page view, so the curl view is looked up only
    // after this call.
    container.setPagingAnimation(BookConfig.MODE_CURL);
    CurlView curl = activity.findViewById(R.id.curl_view);
    assertNotNull("the curl page is shown", curl);
    // Waits for the first layout pass, so the touches below land on a view that has a size.
    BookActivityTest.until(() -> curl.getWidth() > 0);
    assertNull("the slide pager is gone", BookActivityTest.pager(activity));
    assertEquals(0, curl.getCurrentIndex());
    assertTrue("page 1's image is shown", curl.getDrawable() instanceof BitmapDrawable);
    // A width of 300 is the full page image, not a thumbnail.
    assertEquals(300, ((BitmapDrawable) curl.getDrawable()).getBitmap().getWidth());

    long down = SystemClock.uptimeMillis();
    // Down at x 250, a move to 150, then lifting at 50 makes a 200-pixel drag to the left, which
    // turns forward one page.
    touch(container, MotionEvent.ACTION_DOWN, 250f, down);
    touch(container, MotionEvent.ACTION_MOVE, 150f, down);
    touch(container, MotionEvent.ACTION_UP, 50f, down);
    BookActivityTest.until(() -> PageLayout.getInstance().getCurrentPage() == 1);

    assertEquals(1, curl.getCurrentIndex());
    assertEquals(1, PageLayout.getInstance().getCurrentPage());
    // assertSame shows that the curl view draws the very bitmap PageLayout holds for page index 1.
    assertSame("page 2's image is shown", PageLayout.getInstance().getBitmap2(1), ((BitmapDrawable) curl.getDrawable()).getBitmap());

    container.setPagingAnimation(BookConfig.MODE_SLIDE);
    BookActivityTest.until(() -> BookActivityTest.shownPage(activity) != null);
    assertNull("the curl page is gone", activity.findViewById(R.id.curl_view));
    // The slide pager rebuilt after the mode change starts on item 1, the page reached by curling.
    assertEquals(1, BookActivityTest.pager(activity).getCurrentItem());
  }
}
