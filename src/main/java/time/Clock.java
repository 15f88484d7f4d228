/*
 * A single-method contract; implementations choose the time source.
 */
package time;

/**
 * Source of the current time, in milliseconds since the epoch.
 */
public interface Clock {
    long currentMillis();
}
