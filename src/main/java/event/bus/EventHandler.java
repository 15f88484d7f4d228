package event.bus;

/**
 * Event handler consuming incoming events.
 *
 * @param <T> Type of payload object.
 */
public interface EventHandler<T> {
    /**
     * Receives an incoming event.
     *
     * @param event Incoming event.
     */
    void onEvent(Event<T> event);
}
