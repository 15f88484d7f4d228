/*
 * Maps a user's organisation role to the class link, label, banner text and display name shown for
 * it. Every lookup except getDisplayRolename goes through getRoleName, which turns a null
 * organisation into NO_ORGANIZATION. That means students and users with no organisation share the
 * same label, banner and progress link. An unrecognised role gets null or the empty banner
 * resources.
 */
package com.taldaro.ces.api.response.data

import android.content.Context
import androidx.annotation.StringRes
import oxford.learners.bookshelf.R

private const val NO_ORGANIZATION = "NO_ORGANIZATION"

private const val ORG_ROLE_ADMIN = "ORG_ADMIN"
private const val ORG_ROLE_TEACHER_ADMIN = "TEACHER_ADMIN"
private const val ORG_ROLE_TEACHER_SENIOR = "SENIOR_TEACHER"
private const val ORG_ROLE_TEACHER = "TEACHER"
private const val ORG_ROLE_LEARNER = "LEARNER"

fun Organization?.hasClassLink(includeMoreRoles: Boolean): Boolean {
    // The extra roles only count when includeMoreRoles is set. Admins, class administrators,
    // teachers and senior teachers always qualify.
    return hasClassLinkWithRole() ||
        (includeMoreRoles && (isEmptyOrganization() || isStudent()))
}
fun Organization?.hasClassLinkWithRole(): Boolean {
    // The roles that getClassLinkLabel and getClassLink give a manage-classes or my-classes link.
    return when (getRoleName()) {
        ORG_ROLE_ADMIN, ORG_ROLE_TEACHER_ADMIN, ORG_ROLE_TEACHER -> true
        ORG_ROLE_TEACHER_SENIOR -> true
        else -> false
    }
}

/**
 * A null organisation is never a student, so hasClassLink counts a missing organisation only
 * through isEmptyOrganization.
 */
fun Organization?.isStudent(): Boolean {
    return this != null && this.isStudent()
}

fun Organization?.isEmptyOrganization(): Boolean {
    return this == null
}

/**
 * Plain English labels rather than string resources; they pair case for case with the paths
 * getClassLink builds.
 */
fun Organization?.getClassLinkLabel(): String? {
    return when (getRoleName()) {
        ORG_ROLE_ADMIN, ORG_ROLE_TEACHER_ADMIN -> "Manage classes" // organisation & classes
        ORG_ROLE_TEACHER, ORG_ROLE_TEACHER_SENIOR -> "My classes"  // for teacher & senior Teacher
        ORG_ROLE_LEARNER, NO_ORGANIZATION -> "My progress" // Student or No organization
        else -> null
    }
}

/**
 * Senior teachers share the teacher title but have their own case line; any unknown role falls to
 * the empty title.
 */
@StringRes
fun Organization?.getBannerTitle(): Int {
    return when (getRoleName()) {
        ORG_ROLE_ADMIN -> R.string.ces_profile_banner_title_org_admin
        ORG_ROLE_TEACHER -> R.string.ces_profile_banner_title_teacher
        ORG_ROLE_TEACHER_ADMIN -> R.string.ces_profile_banner_title_class_admin
        ORG_ROLE_TEACHER_SENIOR -> R.string.ces_profile_banner_title_teacher
        ORG_ROLE_LEARNER, NO_ORGANIZATION -> R.string.ces_profile_banner_title_student
        else -> R.string.ces_profile_banner_title_empty
    }
}

@StringRes
fun Organization?.getBannerDescription(): Int {
    return when (getRoleName()) {
        ORG_ROLE_ADMIN -> R.string.ces_profile_banner_description_org_admin
        ORG_ROLE_TEACHER, ORG_ROLE_TEACHER_SENIOR -> R.string.ces_profile_banner_description_teacher
        ORG_ROLE_TEACHER_ADMIN -> R.string.ces_profile_banner_description_class_admin
        ORG_ROLE_LEARNER, NO_ORGANIZATION -> R.string.ces_profile_banner_description_student
        else -> R.string.ces_profile_banner_description_empty
    }
}

/**
 * Joins the hub base URL resource with a path chosen by role, so a teacher gets the base URL
 * followed by /elt/my-classes; unknown roles get null, matching getClassLinkLabel.
 */
fun Organization?.getClassLink(context: Context): String? {
    return when (getRoleName()) {
        ORG_ROLE_ADMIN, ORG_ROLE_TEACHER_ADMIN -> "${context.getString(R.string.oup_hub_base_url)}/elt/my-org" // organisation & classes
        ORG_ROLE_TEACHER, ORG_ROLE_TEACHER_SENIOR ->
            "${context.getString(R.string.oup_hub_base_url)}/elt/my-classes" // for teacher & senior Teacher
        ORG_ROLE_LEARNER, NO_ORGANIZATION -> "${context.getString(R.string.oup_hub_base_url)}/elt/my-progress" // Student or No organization
        else -> null
    }
}

/**
 * Takes a raw role string rather than an Organization, so NO_ORGANIZATION and unknown roles come
 * back unchanged and null stays null.
 */
fun getDisplayRolename(roleName: String?): String? {
    return when (roleName) {
        ORG_ROLE_ADMIN -> "Organization Administrator"
        ORG_ROLE_TEACHER -> "Teacher"
        ORG_ROLE_TEACHER_ADMIN -> "Class Administrator"
        ORG_ROLE_TEACHER_SENIOR -> "Senior Teacher"
        ORG_ROLE_LEARNER -> "Student"
        else -> roleName
    }
}

/**
 * Every role-based lookup above relies on this fallback instead of checking for null itself.
 */
fun Organization?.getRoleName(): String {
    return this?.roleName ?: NO_ORGANIZATION
}
