/*
 * Has no members; its private constructor keeps it from being instantiated.
 */
package app.transport;

public final class TransportUtils {
    private TransportUtils() {
    }
}
