/*
 * A Kotlin suspend function seen from Java: execute reports through PlaybackCallback and returns
 * its result or the suspension marker.
 */
package app.sync2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventUploader {
    Object execute(@NotNull String userId, @NotNull String bookId, long noteId, @NotNull String filePath, @NotNull PlaybackCallback callback, @NotNull Continuation<? super Unit> cont);
}
