package app.sync2;

import l5.l_2;

/**
 * Schedules recurring work under a key, reporting through the given callback.
 */
public interface EventScheduler {
    void schedule(@l_2 String key, long interval, @l_2 String target, @l_2 PlaybackCallback callback);
}
