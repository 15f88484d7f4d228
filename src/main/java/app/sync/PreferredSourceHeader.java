package app.sync;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the preferred source header of sync api calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferredSourceHeader {}
