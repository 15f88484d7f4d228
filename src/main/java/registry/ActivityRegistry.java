/*
 * Keeps live activities in registration order; an activity stays referenced until unregister is
 * called with it.
 */
package registry;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Screens that are alive right now: each registers in onCreate and unregisters in onDestroy.
 */
public final class ActivityRegistry {
  /**
   * Each add and remove holds the set's own lock.
   */
  private static final Set<Activity> activities = Collections.synchronizedSet(new LinkedHashSet<>());

  private ActivityRegistry() {
  }

  public static void register(Activity activity) {
    activities.add(activity);
  }

  public static void unregister(Activity activity) {
    activities.remove(activity);
  }
}
