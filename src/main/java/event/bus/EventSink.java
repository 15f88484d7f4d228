package event.bus;

/**
 * Receiver of outgoing events, given to objects that emit events rather than
 * receiving them.
 */
public interface EventSink {
    /**
     * Receives an outgoing event.
     *
     * @param event Event to dispatch.
     */
    void dispatch(Event<?> event);
}
