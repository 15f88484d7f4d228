package app.sync2;

import org.jetbrains.annotations.NotNull;

/**
 * Schedules the download of a note's file to filePath, reporting through the given callback.
 */
public interface EventScheduler {
    void schedule(@NotNull String bookId, long noteId, @NotNull String filePath, @NotNull PlaybackCallback callback);
}
