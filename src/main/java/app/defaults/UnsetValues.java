/*
 * Declares a private constant UNSET holding minus one, visible only inside this class.
 */
package app.defaults;

public final class UnsetValues {
    private static final int UNSET = -1;
}
