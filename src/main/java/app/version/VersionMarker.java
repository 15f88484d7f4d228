/*
 * Holds an empty static method annotated as available only from Kotlin 1.6.
 */
package app.version;

import kotlin.SinceKotlin;

public final class VersionMarker {
    @SinceKotlin(version = "1.6")
    public static void mark() {}
}
