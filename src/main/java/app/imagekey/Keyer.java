package app.imagekey;

import coil.request.Options;

import annotations.Keep;
import annotations.MaybeNull;

/**
 * Creates a cache key for an image.
 */
public interface Keyer<T> {

    /**
     * Returns a key for the given data, or {@code null} if there is none.
     */
    @MaybeNull
    public String key(@Keep T data, @Keep Options options);
}
