package event.bus;

import java.util.concurrent.Executor;

/**
 * Simple event bus to facilitate event driven interaction between different
 * components.
 *
 * Subscriber side usage example:
 * <pre class="prettyprint"><code class="language-java">
 * // Subscribing to events
 * EventBus b = ...;
 * b.subscribe(String.class, event -> {
 *   // Add handling logic for the posted event
 * });
 * </code></pre>
 */
public interface EventBus {
    /**
     * Subscribe to events of a given type (class).
     *
     * @param type    Event message type, or Class.
     * @param handler Handler receiving incoming messages of given type.
     * @param <T>     Type of payload object.
     */
    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);

    /**
     * Un-subscribe from events of specified class.
     *
     * @param type    Event message type, or Class.
     * @param handler Handler receiving incoming messages of given type.
     * @param <T>     Type of payload object.
     */
    <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler);

    /**
     * Subscribe to events of a given type (class), handled through the given executor.
     *
     * @param type     Event message type, or Class.
     * @param executor Executor used for handling.
     * @param handler  Handler receiving incoming messages of given type.
     * @param <T>      Type of payload object.
     */
    <T> void subscribeOnExecutor(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
