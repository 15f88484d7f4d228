/*
 * Generic supplier whose get takes no arguments, returns a T and declares no exceptions.
 */
package di;

public interface Provider<T> {
    T get();
}
