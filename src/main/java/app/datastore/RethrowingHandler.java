package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

import l5.l_2;
import l5.m_2;

/**
 * Never recovers from corruption: the exception is rethrown, so the read fails.
 */
public final class RethrowingHandler<T> implements CorruptionHandler<T> {
    @Override
    @m_2
    public Object handleCorruption(@l_2 CorruptionException ex, @l_2 Continuation<? super T> continuation) throws CorruptionException {
        throw ex;
    }
}
