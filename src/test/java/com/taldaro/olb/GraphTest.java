/*
 * Checks that the Hilt graph is built: Robolectric's application is ContainerApplication with a
 * SingletonC component, and a DownloadService created by Robolectric has its SignedUrlProvider
 * set.
 */
package com.taldaro.olb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.taldaro.downloader.DownloadService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {
  @Test
  public void theApplicationBuildsTheGraphAndAnEntryPointReceivesItsFields() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof ContainerApplication);
    assertTrue(((ContainerApplication) RuntimeEnvironment.getApplication()).generatedComponent()
        instanceof HiltComponents.SingletonC);

    // create() runs onCreate, which is where a Hilt entry point has its fields injected.
    DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
    assertNotNull(service.getSignedUrlProvider());
  }
}
