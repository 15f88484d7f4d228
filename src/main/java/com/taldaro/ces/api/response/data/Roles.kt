/*
 * Compile-time string constants naming user roles.
 */
package com.taldaro.ces.api.response.data

object Roles {
    const val LEARNER = "LEARNER"
    const val TEACHER = "TEACHER"
    const val TEACHER_ADMIN = "TEACHER_ADMIN"
    /**
     * The value reverses this constant's word order, so match on the value.
     */
    const val TEACHER_SENIOR = "SENIOR_TEACHER"
    const val ORGANIZATION_ADMIN = "ORG_ADMIN"
}
