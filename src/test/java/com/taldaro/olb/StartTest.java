/*
 * Robolectric tests of app start. The first builds the launcher activity, runs the work it queues,
 * and checks that it finishes without starting any other screen. The second builds the landing
 * activity and checks that a view model can be created for it.
 */
package com.taldaro.olb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ViewModelProvider;
import com.taldaro.olb.landing.LandingActivity;
import com.taldaro.olb.landing.LandingViewModel;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void launcherClosesOnAnUntrustedSignatureAndRoutesNowhere() {
    BootstrapActivity activity = Robolectric.buildActivity(BootstrapActivity.class).setup().get();
    // Runs main-looper tasks that are due within the next second, so delayed work posted during
    // setup runs before the assertions.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    assertTrue(activity.isFinishing());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void aHiltActivityGetsItsViewModelFromTheGraph() {
    LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();

    // The provider uses the activity's own default factory, so a non-null result shows that this
    // factory can build LandingViewModel for the screen.
    assertNotNull(new ViewModelProvider(activity).get(LandingViewModel.class));
  }
}
