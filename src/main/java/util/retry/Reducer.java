/*
 * Computes the next input from an input and its result; returning null stops further input.
 */
package util.retry;

import androidx.annotation.Nullable;

public interface Reducer<TInput, TResult> {

    @Nullable
    TInput reduce(TInput input, TResult result);
}
