/*
 * Each test signs in to a fresh local backend and submits codes through submit. submit builds a
 * new redeem screen, types the code, taps submit and waits for either a toast or a started
 * activity. It returns null when only a toast appeared, so each refusal pairs a null result with
 * the toast text that gives the reason. A code's use is kept by the backend, so submitting it a
 * second time within one test is refused.
 */
package com.taldaro.olb.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cyvenex.data.book.model.Book;
import com.taldaro.olb.AccountBackend;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import oxford.learners.bookshelf.R;

/** The redeem screen, its view model and use case against the local server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class RedeemFlowTest {
  private AccountBackend backend;

  @Before
  public void signIn() throws Exception {
    backend = AccountBackend.start();
    backend.signIn();
  }

  @After
  public void stop() {
    backend.close();
  }

  /** Types the code into a new redeem screen, submits it, and waits for a screen or a message. */
  private static Intent submit(String code) throws Exception {
    RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    ((android.widget.EditText) activity.findViewById(R.id.redeem_input)).setText(code);
    // Without the reset an earlier toast, such as one from the previous loop pass, would end the
    // wait at once.
    ShadowToast.reset();
    activity.findViewById(R.id.redeem_top_button).performClick();
    AccountBackend.waitFor(() -> ShadowToast.getLatestToast() != null
        || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    // getNextStartedActivity consumes the intent, so the next submit sees only what it starts.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void aKnownCodeRedeemsAndOpensTheSuccessScreenWithItsBook() throws Exception {
    Intent next = submit("LOCAL-CODE-0002");

    assertEquals(RedeemSuccessActivity.class.getName(), next.getComponent().getClassName());
    // The success screen receives the granted books in the "books" extra.
    ArrayList<Book> books = next.getParcelableArrayListExtra("books");
    assertEquals(1, books.size());
    assertEquals("SAMPLE002", books.get(0).getBid());
  }

  @Test
  public void anEmptyOrUnknownCodeIsRefusedAsInvalidAndNothingOpens() throws Exception {
    String invalid = RuntimeEnvironment.getApplication().getString(R.string.eac_redeem_code_invalid);
    // An empty code and an unknown code get the same invalid message.
    for (String code : new String[] {"", "NOT-A-CODE"}) {
      assertNull(code, submit(code));
      assertEquals(code, invalid, ShadowToast.getTextOfLatestToast());
    }
  }

  @Test
  public void aRedeemedCodeIsRefusedTheSecondTimeAsUsedUp() throws Exception {
    assertEquals(RedeemSuccessActivity.class.getName(), submit("LOCAL-CODE-0003").getComponent().getClassName());

    // The second use of the code is refused with the limit message instead of opening the success
    // screen.
    assertNull(submit("LOCAL-CODE-0003"));
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eac_redeem_code_reached_limit),
        ShadowToast.getTextOfLatestToast());
  }
}
