/*
 * Defines a marker annotation that stays readable through reflection at runtime.
 */
package com.taldaro.component.toast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ToastMarker {
}
