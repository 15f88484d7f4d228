package task.invoke;

import androidx.annotation.AnyThread;

/**
 * Task invoker.
 * <p>
 * Invokes a {@link Task} and returns the result it produces.
 */

@AnyThread
public interface Invoker {
    /**
     * Invokes {@link Task} that will produce expected data.
     *
     * @param task Task to perform.
     * @param <T>  Type of return object.
     * @return Result object.
     */
    <T> T invoke(final Task<T> task);

    /**
     * Task to perform which when completed will provide
     * result object.
     *
     * @param <T> Type of return object.
     */

    interface Task<T> {
        /**
         * Execution of task.
         *
         * @return Result object.
         */
        T execute();
    }
}
