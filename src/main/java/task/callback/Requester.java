package task.callback;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Callback request component.
 * <p>
 * Instead of the result itself, the {@link Responder} receives a {@link Holder}
 * through which the result can be obtained.
 *
 * @see Holder
 */
public interface Requester<T> {
    /**
     * Performs request and calls {@link Responder} when complete.
     *
     * @param responder Callback receiving object proxy which can
     *                  be used to access the result.
     */
    void request(@NonNull Responder<T> responder);

    /**
     * Completion callback.
     * <p>
     * Passed to {@link #request(Responder)} method as a callback listener.
     *
     * @param <T> Type of object provided by {@link Holder}.
     */
    interface Responder<T> {
        /**
         * Completion callback.
         *
         * @param holder Object proxy returned by {@link Requester}.
         */
        @MainThread
        void respond(Holder<T> holder);
    }
}
