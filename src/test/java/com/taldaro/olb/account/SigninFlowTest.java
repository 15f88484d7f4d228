/*
 * Runs sign-in, registration and sign-out through the real screens against the local back end, one
 * AccountBackend per test. signInFromLanding is the shared path: it clears old EventBus
 * subscribers, installs the in-memory key store, builds a landing screen, answers its sign-in page
 * and returns the screen the flow opened. Each test then checks where the flow went and what the
 * app stores, or what the server kept. The sign-out test uses the refresh token read before
 * sign-out to check that the server has revoked the session.
 */
package com.taldaro.olb.account;

import app.network.LocalBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.auth0.android.result.Credentials;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.auth0.CredentialsStore;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.ContainerActivity;
import com.taldaro.olb.account.register.EpsRegisterActivity;
import com.taldaro.olb.account.register.PartialRegisterActivity;
import com.taldaro.olb.account.register.RegisterCompleteActivity;
import com.taldaro.olb.account.register.PartialRegisterViewModel;
import com.taldaro.olb.account.usecase.SignoutUsecase;
import com.taldaro.olb.landing.LandingActivity;
import database.UserAccount;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import oxford.learners.bookshelf.R;

/**
 * Sign-in, registration and sign-out through the app's own screens, use cases and graph against
 * the local server. The code comes from the stand-in's /authorize as the sign-in page gets it, and
 * the landing screen gets it as SigninActivity posts it; an in-memory key store stands in for the
 * Android one that the sign-in SDK's credential store needs and the host lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class SigninFlowTest {
  private final Context app = RuntimeEnvironment.getApplication();

  /** Signs in on a new landing screen and returns the screen the landing flow opened. */
  private static Intent signInFromLanding(AccountBackend backend) throws Exception {
    // The EventBus lives for the whole process, so landing screens left by earlier tests would
    // otherwise also handle the sign-in result.
    for (Object stale : new ArrayList<>(EventBus.getRegistered())) EventBus.unregister(stale);
    AccountBackend.installKeyStore();
    ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
    try {
      backend.answerSignInPage();
      Intent next = backend.nextStarted();
      // Landing finishes only when the flow goes home; a registration screen leaves it open.
      assertEquals(next.getComponent().getClassName().equals(ContainerActivity.class.getName()), landing.get().isFinishing());
      return next;
    } finally {
      // The controller is destroyed in finally, so the landing screen's lifecycle ends even when
      // an assertion above fails.
      landing.destroy();
    }
  }

  @Test
  public void aSignedOutStartSignsInWithACodeFromTheStandInAndGoesHome() throws Exception {
    try (AccountBackend backend = AccountBackend.start()) {
      Intent next = signInFromLanding(backend);

      assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
      // This user id comes from the sample user.json that the server loads.
      assertEquals("local-user-1", UserAccount.getUserId(app));
      assertFalse(CredentialsStore.INSTANCE.getIdToken(app).isEmpty());
    }
  }

  @Test
  public void aUserWithoutTheMasterLicenceGoesToPartialRegistration() throws Exception {
    // Only the sample book product is left, so the user lacks the master licence; the sample email
    // is kept, which the emailMissing extra checks below.
    try (AccountBackend backend = AccountBackend.startWithProducts("[\"local-sample-book-product\"]")) {
      Intent next = signInFromLanding(backend);

      assertEquals(PartialRegisterActivity.class.getName(), next.getComponent().getClassName());
      assertEquals("Local", next.getStringExtra("firstName"));
      assertFalse(next.getBooleanExtra("emailMissing", true));
    }
  }

  @Test
  public void aUserWithoutAnEmailIsAskedForOneAndTheServerKeepsIt() throws Exception {
    // The trailing comma goes with the field, so user.json stays valid JSON without it.
    try (AccountBackend backend = AccountBackend.startWithUser("\"email\": \"[^\"]*\",", "")) {
      Intent next = signInFromLanding(backend);
      assertEquals(PartialRegisterActivity.class.getName(), next.getComponent().getClassName());
      PartialRegisterActivity screen = Robolectric.buildActivity(PartialRegisterActivity.class, next).setup().get();

      ((TextView) screen.findViewById(R.id.input_field).findViewById(R.id.ces_text_field_input)).setText("new.learner@localhost");
      // The box is ticked before submitting, as the form requires.
      screen.findViewById(R.id.remember_check_box).performClick();
      screen.findViewById(R.id.submit_button).performClick();
      // The submit makes a network call, so the main looper is run until a screen is started.
      AccountBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

      assertEquals(RegisterCompleteActivity.class.getName(), backend.nextStarted().getComponent().getClassName());
      // Read from the server, which shows that the address reached the back end and was not only
      // saved locally.
      assertEquals("new.learner@localhost", backend.server.email());
    }
  }

  @Test
  public void theRegistrationPageLoadsAndItsLinkReturnsToTheApp() throws Exception {
    try (AccountBackend backend = AccountBackend.start()) {
      // Only create() runs here, so that the load callbacks can be turned on before start and
      // resume make the first load.
      ActivityController<EpsRegisterActivity> controller = Robolectric.buildActivity(EpsRegisterActivity.class).create();
      EpsRegisterActivity screen = controller.get();
      WebView web = screen.findViewById(R.id.web_view);
      shadowOf(web).performSuccessfulPageLoadClientCallbacks(); // each load tells the screen's client it started
      controller.start().resume();
      AccountBackend.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
      assertFalse(screen.isFinishing());

      // The page as the WebView gets it, and its one link followed.
      String page;
      // The shadow WebView does not fetch pages, so the test fetches the same URL to read the
      // page.
      try (Response r = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
        assertEquals(200, r.code());
        page = r.body().string();
      }
      Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
      assertTrue(page, link.find());
      // loadUrl passes through the screen's WebView client, which handles the link that leads back
      // to the app.
      web.loadUrl(link.group(1));
      shadowOf(screen.getMainLooper()).idle();

      assertEquals(RegisterCompleteActivity.class.getName(), backend.nextStarted().getComponent().getClassName());
      assertTrue(screen.isFinishing());
    }
  }

  @Test
  public void anEmptyEmailIsRefusedAndNothingIsSent() throws Exception {
    try (AccountBackend backend = AccountBackend.start()) {
      Intent intent = new Intent(app, PartialRegisterActivity.class)
          .putExtra("firstName", "Local").putExtra("emailMissing", true);
      PartialRegisterActivity screen = Robolectric.buildActivity(PartialRegisterActivity.class, intent).setup().get();
      screen.findViewById(R.id.remember_check_box).performClick();
      screen.findViewById(R.id.submit_button).performClick();
      shadowOf(screen.getMainLooper()).idle();

      TextView message = screen.findViewById(R.id.input_field).findViewById(R.id.ces_text_field_message);
      assertEquals(app.getString(R.string.partial_register_email_invalid), message.getText().toString());
      // A null result shows that the view model never sent a request.
      assertNull(new ViewModelProvider(screen).get(PartialRegisterViewModel.class).getRegisterResult().getValue());
      // null means no screen was started.
      assertNull(backend.nextStarted());
    }
  }

  @Test
  public void signOutRevokesTheSessionClearsTheStoresAndReturnsToLanding() throws Exception {
    try (AccountBackend backend = AccountBackend.start()) {
      signInFromLanding(backend);
      // The refresh token is read before sign-out, because sign-out clears the store that holds
      // it.
      String refreshToken = ((Credentials) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, c) -> CredentialsStore.INSTANCE.getCredentials(app, c))).getRefreshToken();
      // A value in bookshelf-config makes its clearing visible in the checks below.
      app.getSharedPreferences("bookshelf-config", Context.MODE_PRIVATE).edit().putString("shelf", "cloud").commit();
      // A plain activity stands in for the caller, so that the use case finishing it can be
      // checked.
      Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
      SignoutUsecase signout = LocalBackend.graph("signoutUsecaseProvider");

      // runBlocking returns once execute has finished, so the stores are already cleared when the
      // checks run.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> signout.execute(caller, c));

      Intent next = backend.nextStarted();
      assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
      // FLAG_ACTIVITY_CLEAR_TASK means the landing screen replaces the whole back stack.
      assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
      assertTrue(caller.isFinishing());
      assertTrue(CredentialsStore.INSTANCE.getIdToken(app).isEmpty());
      assertEquals("", UserAccount.getUserId(app));
      assertTrue(app.getSharedPreferences("bookshelf-config", Context.MODE_PRIVATE).getAll().isEmpty());
      // The revoke runs in the background; once it lands the server no longer renews the session.
      AccountBackend.waitFor(() -> !backend.renews(refreshToken));
      // Repeated because waitFor returns after 10 s without failing.
      assertFalse(backend.renews(refreshToken));
    }
  }
}
