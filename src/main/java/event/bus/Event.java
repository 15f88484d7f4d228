package event.bus;

import java.util.Objects;

/**
 * Event class encapsulating payload object by its type.
 *
 * @param <T> Type of payload object.
 */
public class Event<T> {
    private final Class<T> type;
    private final T payload;

    /**
     * Both type and payload pass through I_2.b before being stored; the fields are final and never
     * change afterwards.
     */
    public Event(Class<T> type, T payload) {
        this.type = Objects.requireNonNull(type);
        this.payload = Objects.requireNonNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        // Relies on the toString of the class and the payload.
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
