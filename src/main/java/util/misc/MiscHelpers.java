/*
 * A final class with no members that cannot be instantiated.
 */
package util.misc;

public final class MiscHelpers {

    private MiscHelpers() {
    }
}
