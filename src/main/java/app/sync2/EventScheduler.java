package app.sync2;

import org.jetbrains.annotations.NotNull;

/**
 * Schedules recurring work under a key, reporting through the given callback.
 */
public interface EventScheduler {
    void schedule(@NotNull String key, long interval, @NotNull String target, @NotNull PlaybackCallback callback);
}
