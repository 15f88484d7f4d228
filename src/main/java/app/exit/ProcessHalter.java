/*
 * Ends the JVM with the given status; the throw runs only if exit returns.
 */
package app.exit;


public final class ProcessHalter {
    private static final Void haltProcess(int status) {
        System.exit(status);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
