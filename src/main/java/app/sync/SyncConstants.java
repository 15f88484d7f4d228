package app.sync;

import annotations.Keep;

public final class SyncConstants {
    /**
     * Private and never read here; the API bridges repeat "eac" literally, so changing this
     * changes neither.
     */
    @Keep
    private static final String DEFAULT_PROVIDER = "eac";

    @Keep
    public static final String ERROR_CODE_EC019 = "EC019";
    @Keep
    public static final String ERROR_CODE_EC016 = "EC016";
}
