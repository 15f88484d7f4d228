/*
 * Robolectric tests that drive the book reader on the sample book through opening, paging,
 * bookmarks, contents and search, checking both the views and the shared page state. Each test
 * starts from a newly installed book and a forgotten database cache, opens the reader through
 * SampleBook, and waits with until for the page image to decode before acting. The reopening tests
 * destroy the first reader before opening a second one, so anything the second one shows must come
 * from what the first one stored. The static helpers pager, shownPage and until are also used by
 * CurlPagingTest.
 */
package com.taldaro.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import app.db.lastpage.BookEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import oxford.learners.bookshelf.R;

/** The reader on the downloaded sample book (SampleBook). */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
  /**
   * The application context used for installing, opening and the bookmark lookup.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  private BookEntity book;

  @Before
  public void installTheBook() throws Exception {
    // Runs before every test, so each test gets a newly unpacked book and a fresh database;
    // otherwise a page or bookmark saved by an earlier test would change the reopening results.
    book = SampleBook.installAfresh(app);
  }

  @After
  public void forgetDatabases() throws Exception {
    // Closes every reader the test opened and drops the cached database, so the next test's
    // installAfresh starts from new state.
    SampleBook.closeAllAndForget();
  }

  static ViewPager pager(BookActivity activity) {
    // Returns null once the curl animation has replaced the slide pager, which CurlPagingTest
    // relies on.
    return activity.findViewById(R.id.slide_pager);
  }

  /** The page image the reader shows now (page images are 300x420; thumbnails are smaller). */
  static android.graphics.Bitmap shownPage(BookActivity activity) {
    // Only the adapter's current page view is searched, so an image on a neighbouring page is
    // never picked up.
    View current = ((com.taldaro.viewer.main.BookContainer) activity.findViewById(R.id.bookContainer))
        .getSlideAdapter().getCurrentView();
    List<ImageView> images = new ArrayList<>();
    collect(current, images);
    for (ImageView image : images) {
      if (image.getDrawable() instanceof BitmapDrawable) {
        android.graphics.Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The width of 300 separates the decoded page image from the smaller thumbnails; a null
        // result means the page is not decoded yet, and until keeps polling on that.
        if (b != null && b.getWidth() == 300) return b;
      }
    }
    return null;
  }

  private static void collect(View view, List<ImageView> out) {
    // Depth-first: each view is added before its descendants, in child order.
    if (view instanceof ImageView) out.add((ImageView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** Runs the main looper until the condition holds (page images decode on a background task). */
  static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
    // At most 100 rounds of 50 ms, about five seconds; on a timeout it returns without failing,
    // and the caller's own assertion reports the problem.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // Idling only runs main-thread work that is already posted, so the real sleep gives the
      // background decoding time to finish and post its result.
      Thread.sleep(50);
    }
    // One last idle runs any callbacks that were posted after the condition first held.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void openingTheDownloadedSampleBookShowsPageOne() throws Exception {
    BookActivity activity = SampleBook.open(app, book).get();
    until(() -> shownPage(activity) != null);

    // Matches the title that SampleBook.install gives to the book's row.
    assertEquals("A Sample Reader", BookConfig.title);
    ViewPager pager = pager(activity);
    assertNotNull(pager);
    assertEquals(0, pager.getCurrentItem());
    // PageLayout is a process-wide singleton, and its current page must agree with the pager's
    // item; both are zero-based.
    assertEquals(0, com.taldaro.viewer.util.PageLayout.getInstance().getCurrentPage());
    assertNotNull("page 1's image is shown", shownPage(activity));
  }

  @Test
  public void turningToPageTwoAndReopeningReturnsToPageTwo() throws Exception {
    ActivityController<BookActivity> first = SampleBook.open(app, book);
    until(() -> shownPage(first.get()) != null);
    // Turns the page without smooth scrolling, so the change does not wait on an animation.
    pager(first.get()).setCurrentItem(1, false);
    // Waiting on PageLayout makes sure the reader has taken the new page before it is destroyed.
    until(() -> com.taldaro.viewer.util.PageLayout.getInstance().getCurrentPage() == 1);
    // The first reader is destroyed before reopening, so page 2 can only come from what it saved.
    first.pause().stop().destroy();

    BookActivity again = SampleBook.open(app, book).get();
    until(() -> shownPage(again) != null);

    // Item 1 is page 2, because pages are zero-based.
    assertEquals(1, pager(again).getCurrentItem());
    assertEquals(1, com.taldaro.viewer.util.PageLayout.getInstance().getCurrentPage());
  }

  @Test
  public void aBookmarkAddedOnPageOneShowsAfterReopening() throws Exception {
    ActivityController<BookActivity> first = SampleBook.open(app, book);
    until(() -> shownPage(first.get()) != null);
    android.widget.CheckBox mark = first.get().findViewById(R.id.bookmarkSingle);
    assertEquals(View.VISIBLE, mark.getVisibility());
    assertTrue("no bookmark yet", !mark.isChecked());
    // Checks the box on the first page, which is index 0 in the bookmark lookup below.
    mark.performClick();
    first.pause().stop().destroy();

    BookActivity again = SampleBook.open(app, book).get();
    until(() -> shownPage(again) != null);

    assertTrue(((android.widget.CheckBox) again.findViewById(R.id.bookmarkSingle)).isChecked());
    // Reads the bookmark back from the database for the sample user and book at page index 0, so
    // the checkbox state is shown to be stored data.
    assertTrue(com.taldaro.room.dao.BookmarkDao.Companion.create(app).hasBookmark(SampleBook.USER, SampleBook.BID, 0));
  }

  @Test
  public void aContentsEntryJumpsToItsPage() throws Exception {
    BookActivity activity = SampleBook.open(app, book).get();
    until(() -> shownPage(activity) != null);
    activity.findViewById(R.id.menu_toc).performClick();
    // One idle lets the contents panel open before the list is read.
    shadowOf(Looper.getMainLooper()).idle();
    android.widget.ListView list = activity.findViewById(R.id.toc_list);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.toc_view).getVisibility());
    // The sample book has two contents entries.
    assertEquals(2, list.getAdapter().getCount());

    // Position 1 and id 1 pick the second entry; no row view is passed.
    list.performItemClick(null, 1, 1); // "The Lighthouse", page 2
    until(() -> pager(activity).getCurrentItem() == 1);

    assertEquals(1, pager(activity).getCurrentItem());
  }

  @Test
  public void searchFindsAWordOfPageTwoAndOpensItButNotAWordTheBookLacks() throws Exception {
    BookActivity activity = SampleBook.open(app, book).get();
    until(() -> shownPage(activity) != null);
    activity.findViewById(R.id.menu_search).performClick();
    // Chooses the popup's text search tab before any word is typed.
    activity.findViewById(R.id.search_tab_text).performClick();
    android.widget.EditText field = activity.findViewById(R.id.search_submit);
    android.widget.ListView results = activity.findViewById(R.id.search_list);

    field.setText("zebra");
    // The list follows the typed text with no submit step and no idle; a word missing from the
    // book gives an empty list.
    assertEquals(0, results.getAdapter().getCount());

    field.setText("lighthouse");
    // Exactly one hit, because the word appears once in the book's text.
    assertEquals(1, results.getAdapter().getCount());
    assertTrue(((com.taldaro.viewer.view.search.SearchResult) results.getAdapter().getItem(0)).getText().contains("lighthouse"));
    // Opening the hit turns the pager to the page that holds it.
    results.performItemClick(null, 0, 0);
    until(() -> pager(activity).getCurrentItem() == 1);

    assertEquals(1, pager(activity).getCurrentItem());
  }
}
