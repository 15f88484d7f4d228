/*
 * Models an organization membership and maps its role name to class-link labels, hub URLs, link
 * availability and display names. The top-level helpers that take an organization go through
 * getRoleName, which turns a null organization into the NO_ORGANIZATION marker. For labels and
 * links, that marker gets the same result as a learner. Role names match exactly, so unknown
 * values fall to the else branches.
 */
package com.cyvenex.ces.scheme.response.data

import android.content.Context
import app.config3.EnvConfigResolver
import com.google.gson.Gson

data class Organization(
    val id: String,
    val name: String,
    val customId: String,
    val type: String,
    val role: String,
    @Role val roleName: String,
    val isDefault: Boolean
) {
    fun isStudent() = "LEARNER" == roleName

    companion object {
        /**
         * Maps the list to a JSON array of ids in list order, e.g. ids a and b give ["a","b"]; an
         * empty list gives [].
         */
        fun List<Organization>.serializeOrganizationIds(): String {
            return Gson().toJson(map { it.id })
        }
    }
}

private const val NO_ORGANIZATION = "NO_ORGANIZATION"

fun getClassLinkLabel(organization: Organization?): String? = when (getRoleName(organization)) {
    "ORG_ADMIN" -> "Manage classes"
    "TEACHER", "SENIOR_TEACHER", "TEACHER_ADMIN" -> "My classes"
    "LEARNER", NO_ORGANIZATION -> "My progress"
    else -> null
}

/**
 * Returns null for the same roles that get no label. Each branch appends a fixed path to the
 * resolved hub_base_url.
 */
fun getClassLink(organization: Organization?, context: Context) = when (getRoleName(organization)) {
    "ORG_ADMIN" -> EnvConfigResolver.resolve(context, "hub_base_url") + "/elt/my-org"
    "TEACHER", "SENIOR_TEACHER", "TEACHER_ADMIN" -> EnvConfigResolver.resolve(context, "hub_base_url") + "/elt/my-classes"
    "LEARNER", NO_ORGANIZATION -> EnvConfigResolver.resolve(context, "hub_base_url") + "/elt/my-progress"
    else -> null
}

/**
 * With lenient false, only the four staff roles qualify; with lenient true, a null organization or
 * a LEARNER also does.
 */
fun hasClassLink(organization: Organization?, lenient: Boolean): Boolean {
    return hasClassLinkWithRole(organization) || (lenient && (isEmptyOrganization(organization) || isStudent(organization)))
}

fun hasClassLinkWithRole(organization: Organization?) = when (getRoleName(organization)) {
    "TEACHER", "SENIOR_TEACHER", "TEACHER_ADMIN", "ORG_ADMIN" -> true
    else -> false
}

fun isStudent(organization: Organization?): Boolean = organization != null && organization.isStudent()

fun getDisplayRolename(roleName: String?): String? = when (roleName) {
    "SENIOR_TEACHER" -> "Senior Teacher"
    "TEACHER" -> "Teacher"
    "LEARNER" -> "Student"
    "TEACHER_ADMIN" -> "Class Administrator"
    "ORG_ADMIN" -> "Organization Administrator"
    else -> roleName
}

fun isEmptyOrganization(organization: Organization?): Boolean = organization === null

fun getRoleName(organization: Organization?): String = organization?.roleName ?: NO_ORGANIZATION
