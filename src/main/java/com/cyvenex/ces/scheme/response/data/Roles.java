/*
 * Singleton holder of role name strings whose private constructor leaves INSTANCE as the only
 * object. TEACHER_SENIOR's value is SENIOR_TEACHER and ORGANIZATION_ADMIN's is ORG_ADMIN, so names
 * and strings differ.
 */
package com.cyvenex.ces.scheme.response.data;

import org.jetbrains.annotations.NotNull;

public final class Roles {
    @NotNull
    public static final Roles INSTANCE = new Roles();

    @NotNull public static final String LEARNER = "LEARNER";
    @NotNull public static final String TEACHER = "TEACHER";
    @NotNull public static final String TEACHER_ADMIN = "TEACHER_ADMIN";
    @NotNull public static final String TEACHER_SENIOR = "SENIOR_TEACHER";
    @NotNull
    public static final String ORGANIZATION_ADMIN = "ORG_ADMIN";

    private Roles() {}
}
