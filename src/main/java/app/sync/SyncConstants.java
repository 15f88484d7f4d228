/*
 * Holds sync string constants: a private default provider value and two public error codes.
 */
package app.sync;

import org.jetbrains.annotations.NotNull;

public final class SyncConstants {
    @NotNull
    private static final String DEFAULT_PROVIDER = "eac";

    @NotNull
    public static final String ERROR_CODE_EC019 = "EC019";
    @NotNull
    public static final String ERROR_CODE_EC016 = "EC016";
}
