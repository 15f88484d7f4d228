/*
 * Qualifier that selects the default-pool CoroutineDispatcher binding from DispatcherModule.
 */
package com.taldaro.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface DefaultDispatcher {
}
