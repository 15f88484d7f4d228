/*
 * Member-less annotation retained only in source. Its empty Java target list stops Java
 * declarations from using it, so only Kotlin properties can carry it.
 */
package com.cyvenex.ces.scheme.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
public @interface InvitationExpiringStatus {
}
