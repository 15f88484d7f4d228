package com.cyvenex.ces.scheme.response.data;

import androidx.annotation.Keep;

public final class Roles {
    @Keep
    public static final Roles INSTANCE = new Roles();

    @Keep public static final String LEARNER = "LEARNER";
    @Keep public static final String TEACHER = "TEACHER";
    @Keep public static final String TEACHER_ADMIN = "TEACHER_ADMIN";
    /**
     * Some names differ from their values: TEACHER_SENIOR holds SENIOR_TEACHER and
     * ORGANIZATION_ADMIN holds ORG_ADMIN.
     */
    @Keep public static final String TEACHER_SENIOR = "SENIOR_TEACHER";
    @Keep
    public static final String ORGANIZATION_ADMIN = "ORG_ADMIN";

    /**
     * The constructor is private, so INSTANCE is the only object.
     */
    private Roles() {}
}
