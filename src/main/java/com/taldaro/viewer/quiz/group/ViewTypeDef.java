/*
 * Marker annotation with no members, kept at runtime.
 */
package com.taldaro.viewer.quiz.group;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewTypeDef {
}
