package app.imagekey;

import coil.request.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Creates a cache key for an image.
 */
public interface Keyer<T> {

    /**
     * Returns a key for the given data, or {@code null} if there is none.
     */
    @Nullable
    public String key(@NotNull T data, @NotNull Options options);
}
