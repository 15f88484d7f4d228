package task.callback;

/**
 * Allows for access to requested object.
 *
 * @param <T> Type of object obtained from this proxy.
 * @see Requester
 */
public interface Holder<T> {

    /**
     * Gets object returned by {@link Requester}.
     *
     * @return Instance of desired object.
     */
    T get();

}
