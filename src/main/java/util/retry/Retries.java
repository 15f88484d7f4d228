/*
 * Repeats a call, passing each input and result through a reducer to get the next input, until the
 * reducer returns null or the count runs out.
 */
package util.retry;

public final class Retries {

    private Retries() {
    }

    public static <TInput, TResult, TException extends Throwable> TResult applyWhileNotNull(int count,
                                                                                            TInput input,
                                                                                            ThrowingFunction<TInput, TResult, TException> retryableCall,
                                                                                            Reducer<TInput, TResult> inputReducer)
            throws TException {

        // When count is below 1 the call runs exactly once and the reducer is never called.
        if (count < 1) {
            return retryableCall.apply(input);
        }

        TInput resultInput;
        TResult result;
        // With count 3 and non-null reductions, calls run at counts 3, 2 and 1, then --count
        // reaches 0 and the loop ends; the last result is returned, and any exception from apply
        // propagates at once.
        do {
            result = retryableCall.apply(input);
            resultInput = inputReducer.reduce(input, result);
            input = resultInput;
        } while (resultInput != null && --count >= 1);
        return result;
    }
}
