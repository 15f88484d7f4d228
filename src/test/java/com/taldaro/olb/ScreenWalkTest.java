/*
 * Walks the whole app in one Robolectric test on a 360 x 740 dp phone, starting signed out against
 * the local back end and moving only by taps dispatched at on-screen positions. touch checks that
 * a control is clickable and whole before tapping it, then runs frames so that animations finish.
 * check goes through the view tree recursively, carrying whether a scrolling ancestor has been
 * passed, and applies assertWhole to every visible view that shows something. Robolectric does not
 * launch started intents, so the test reads each one and builds the next activity itself.
 */
package com.taldaro.olb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.olb.bookshelf.BookshelfFragment;
import com.taldaro.olb.bookshop.BookshopFragment;
import com.taldaro.olb.certificate.CertificateFragment;
import com.taldaro.olb.diary.AlbeVioFragment;
import com.taldaro.olb.landing.LandingActivity;
import com.taldaro.olb.profile.ProfileFragment;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import oxford.learners.bookshelf.R;

/**
 * The app on a 360 x 740 dp phone, walked by touch from the signed-out start: each control is
 * tapped at its place on the screen, and on each screen every shown control, text and picture has
 * a size, lies inside its parent and the window (or a list that scrolls it), and shows its text whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

  @Test
  public void fromTheStartEachScreenAndControlIsWholeOnThePhoneAndReachedByTouch() throws Exception {
    // Closing the backend stops the server even when an assertion fails partway through the walk.
    try (AccountBackend backend = AccountBackend.start()) {
      // The EventBus is static, so subscribers left by earlier tests in the process would also
      // receive the sign-in result. The copy avoids changing the registered list while going
      // through it.
      for (Object stale : new ArrayList<>(EventBus.getRegistered())) EventBus.unregister(stale);
      // Must come before sign-in, because the credential store asks for the Android key store when
      // it saves the session.
      AccountBackend.installKeyStore();
      Activity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
      check(landing);
      touch(landing, landing.findViewById(R.id.landing_primary_button));
      assertEquals("com.taldaro.olb.account.signin.SigninActivity", started(backend));
      // The landing activity built above is still registered and receives the posted result.
      backend.answerSignInPage();
      assertEquals(ContainerActivity.class.getName(), started(backend));

      // The started intent is only recorded, so the home screen is built here. It shows
      // first_button only after its network calls return.
      ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
      AccountBackend.waitFor(() -> home.findViewById(R.id.first_button) != null);
      check(home);
      touch(home, home.findViewById(R.id.first_button)); // accept the class invitation
      check(home);
      // The link icon takes the place that the message keeps for it, not a letter of the text.
      Spanned message = (Spanned) ((TextView) home.findViewById(R.id.title)).getText();
      // Index 0 throws if the message has no ImageSpan, which fails the test.
      ImageSpan icon = message.getSpans(0, message.length(), ImageSpan.class)[0];
      assertEquals("\uFFFC", message.subSequence(message.getSpanStart(icon), message.getSpanEnd(icon)).toString());
      touch(home, home.findViewById(R.id.action_button));

      touch(home, home.findViewById(R.id.drawer_title_text));
      DialogFragment profile = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(ProfileFragment.TAG);
      // The profile dialog draws in its own window, outside the activity's decor view, so that
      // window is checked on its own.
      check(profile.getDialog().getWindow().getDecorView());
      profile.dismiss();

      // Each row holds the menu item to tap, the fragment class it must show, and a control inside
      // that fragment to tap next, or null for none.
      Object[][] sections = {
        {R.id.menu_bookshop, BookshopFragment.class, R.id.searchOpenButton},
        {R.id.menu_reading_diary, AlbeVioFragment.class, R.id.tip_panel}, // the diary board's next page
        {R.id.menu_certificate, CertificateFragment.class, null},
        {R.id.menu_bookshelf, BookshelfFragment.class, R.id.device_radio},
      };
      for (Object[] s : sections) {
        // The menu is opened from menu_frame before every item, so each section is reached the way
        // a user would reach it.
        touch(home, home.findViewById(R.id.menu_frame));
        check(home);
        touch(home, home.findViewById((Integer) s[0]));
        // findFragmentById gives the fragment shown in the container now, and a wrong section
        // fails here.
        assertEquals(s[1], home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        // The shop's search box is narrowed to its open button until that is tapped.
        if (s[2] != null) touch(home, home.findViewById((Integer) s[2]));
        check(home);
      }
      int[] screens = {R.id.menu_redeem, R.id.menu_help, R.id.menu_delete_account};
      for (int item : screens) {
        touch(home, home.findViewById(R.id.menu_frame));
        touch(home, home.findViewById(item));
        // These items start separate activities, so the intent is taken from the queue and its
        // class is built with that intent. asSubclass throws if the class is not an Activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        check(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
            .setup().get());
      }
    }
  }

  private static String started(AccountBackend backend) {
    return backend.nextStarted().getComponent().getClassName();
  }

  /** A finger on the control's centre, once the control is checked as whole on the screen. */
  private static void touch(Activity activity, View control) {
    // The control is checked before it is tapped, so a hidden, clipped or off-screen control fails
    // here instead of receiving a tap by accident.
    assertTrue(name(control) + " takes taps", control.isClickable());
    assertWhole(control, false);
    Rect at = new Rect();
    // The visible rectangle is in window coordinates, which are the coordinates the decor view
    // expects for touch events.
    control.getGlobalVisibleRect(at);
    long t = SystemClock.uptimeMillis();
    View window = activity.getWindow().getDecorView();
    // The event goes in at the top of the view tree, so whichever view lies on top at that point
    // receives it, as it would on a device.
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
    // Lets the tap's consequences, such as transactions and animations, settle before the next
    // step.
    frames(window);
  }

  /** Lets animations run as a display's frames would: some of them (the drawer) step in draw. */
  private static void frames(View window) {
    // The window must already be laid out, because createBitmap rejects a width or height of zero.
    Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    // 40 steps of 25 ms advance the clock by 1 s, and a draw and an idle happen between steps.
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      window.draw(new Canvas(frame));
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
    }
  }

  private static void check(Activity activity) {
    // Animations run first, so bounds are measured once views have stopped moving.
    frames(activity.getWindow().getDecorView());
    check(activity.getWindow().getDecorView());
  }

  private static void check(View view) {
    check(view, false);
  }

  private static void check(View view, boolean scrolled) {
    // Views that are INVISIBLE or GONE are skipped with all their children.
    if (view.getVisibility() != View.VISIBLE) return;
    // Layout containers with nothing to show are not asserted on their own, but their children are
    // still checked.
    boolean shows = view.isClickable()
        || (view instanceof TextView && ((TextView) view).getText().length() > 0)
        || (view instanceof ImageView && ((ImageView) view).getDrawable() != null);
    if (shows) assertWhole(view, scrolled);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // Once any ancestor scrolls, the flag stays true for the whole subtree below it.
        check(((ViewGroup) view).getChildAt(i), scrolled || scrolls(view));
      }
    }
  }

  private static boolean scrolls(View view) {
    // A ViewPager is included because its pages lie beside the window, outside the screen.
    return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
        || view instanceof HorizontalScrollView || view instanceof AbsListView || view instanceof ViewPager;
  }

  /**
   * Has a size, lies inside its parent (and, unless a list scrolls it, inside the window), and its
   * text fits its box.
   */
  private static void assertWhole(View view, boolean scrolled) {
    String name = name(view);
    assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
    if (view.getParent() instanceof ViewGroup) {
      View parent = (View) view.getParent();
      // getLeft and getTop are relative to the parent, so this compares against the parent's own
      // width and height. A scrolling parent may hold children beyond its bounds.
      assertTrue(name + " lies inside its parent", scrolls(parent) || (view.getLeft() >= 0 && view.getTop() >= 0
          && view.getRight() <= parent.getWidth() && view.getBottom() <= parent.getHeight()));
    }
    if (!scrolled) {
      Rect shown = new Rect();
      // getGlobalVisibleRect is false for a view that is entirely hidden; an equal size also means
      // that no ancestor or window edge clips part of it.
      assertTrue(name + " is on the screen", view.getGlobalVisibleRect(shown)
          && shown.width() == view.getWidth() && shown.height() == view.getHeight());
    }
    if (view instanceof TextView && ((TextView) view).getLayout() != null) {
      TextView text = (TextView) view;
      // The space for the text is the box height minus the compound padding, top and bottom. For
      // example, a 48 px box with 12 px on each side leaves 24 px, so a two-line layout 40 px tall
      // fails.
      int room = text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom();
      // The last line's ellipsis count is 0 only when the layout has cut nothing from the end of
      // the text.
      assertTrue(name + " shows its text whole", text.getLayout().getHeight() <= room
          && text.getLayout().getEllipsisCount(text.getLineCount() - 1) == 0);
    }
  }

  private static String name(View view) {
    // Views without an id get an empty id, so failure messages still name their class and text.
    String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
    return view.getClass().getSimpleName() + " " + id
        + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
  }
}
