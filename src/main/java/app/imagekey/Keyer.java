package app.imagekey;

import coil.request.Options;

import annotations.Keep;
import org.jetbrains.annotations.Nullable;

/**
 * Creates a cache key for an image.
 */
public interface Keyer<T> {

    /**
     * Returns a key for the given data, or {@code null} if there is none.
     */
    @Nullable
    public String key(@Keep T data, @Keep Options options);
}
