package app.sync;

import annotations.Keep;

/**
 * The kept names must not be renamed, since their string values may be matched outside this code.
 */
public final class SyncRole {
    @Keep
    public static final String SERVER_ROLE = "Server";
    @Keep
    public static final String CLIENT_ROLE = "Client";
}
