package com.taldaro.viewer.pen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation retained at runtime.
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
