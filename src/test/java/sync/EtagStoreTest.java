/*
 * Robolectric test of EtagStore. It stores a drawing ETag and an activity ETag for one user and
 * book, checks that each kind reads back separately and that another user or book sees none, and
 * then clears one by setting null.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EtagStoreTest {
  @Test
  public void etagsAreKeptPerKindUserAndBookAndNullRemovesThem() {
    Context context = RuntimeEnvironment.getApplication();
    EtagStore.setDrawingEtag(context, "u1", "b2", "d-1");
    EtagStore.setActivityEtag(context, "u1", "b2", "a-1");

    assertEquals("d-1", EtagStore.getDrawingEtag(context, "u1", "b2"));
    assertEquals("a-1", EtagStore.getActivityEtag(context, "u1", "b2"));
    // The same book under another user, then the same user with another book: both are part of the
    // key.
    assertNull(EtagStore.getDrawingEtag(context, "u2", "b2"));
    assertNull(EtagStore.getDrawingEtag(context, "u1", "b3"));

    EtagStore.setDrawingEtag(context, "u1", "b2", null);
    assertNull(EtagStore.getDrawingEtag(context, "u1", "b2"));
  }
}
