package app.sync2;

import org.jetbrains.annotations.NotNull;

/**
 * Every callback receives the playback position in milliseconds at the event.
 */
public interface PlaybackCallback {
    void onPlay(long positionMs);

    void onPause(long positionMs);

    void onStop(long positionMs);

    void onSpeedChange(long positionMs, float speed);

    void onError(long positionMs, @NotNull String message);
}
