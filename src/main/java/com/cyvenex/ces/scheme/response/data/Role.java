/*
 * Member-less annotation kept at runtime, so reflection can detect it.
 */
package com.cyvenex.ces.scheme.response.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Role {}
