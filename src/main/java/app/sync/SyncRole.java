/*
 * Holds the two sync role names, "Server" and "Client", as public string constants.
 */
package app.sync;

import org.jetbrains.annotations.NotNull;

public final class SyncRole {
    @NotNull
    public static final String SERVER_ROLE = "Server";
    @NotNull
    public static final String CLIENT_ROLE = "Client";
}
