package util.retry;

import androidx.annotation.Q_2;

/**
 * Returning null from reduce ends the retry loop in Retries.
 */
public interface Reducer<TInput, TResult> {

    @Q_2
    TInput reduce(TInput input, TResult result);
}
