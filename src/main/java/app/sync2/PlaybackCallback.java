package app.sync2;

import org.jetbrains.annotations.NotNull;

/**
 * Every callback receives the id of the note whose download it reports. Despite the names,
 * onPause means the download started, onPlay the server has no file for the note, onSpeedChange
 * the progress in percent, onError the download completed to filePath and onStop it failed.
 */
public interface PlaybackCallback {
    void onPlay(long noteId);

    void onPause(long noteId);

    void onStop(long noteId);

    void onSpeedChange(long noteId, float percent);

    void onError(long noteId, @NotNull String filePath);
}
