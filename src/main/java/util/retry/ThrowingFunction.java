package util.retry;

/**
 * Lets a lambda throw a checked exception type chosen by the caller.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {

    TResult apply(TInput input) throws TException;
}
