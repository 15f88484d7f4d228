/*
 * A DataStore corruption handler that does not recover: it throws the CorruptionException back
 * out, so reading corrupt data fails rather than being replaced with a default value.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RethrowingHandler<T> implements CorruptionHandler<T> {
    @Override
    @Nullable
    public Object handleCorruption(@NotNull CorruptionException ex, @NotNull Continuation<? super T> continuation) {
        throw RethrowingHandler.<RuntimeException>rethrow(ex);
    }

    /**
     * The unchecked cast to a type parameter inferred as RuntimeException lets the checked
     * exception escape without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable ex) throws E {
        throw (E) ex;
    }
}
