package com.cyvenex.ces.scheme.response.data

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
    /**
     * This checks roleName, not role, against exact uppercase "LEARNER".
     */
    fun isStudent() = "LEARNER" == roleName

    companion object {
        /**
         * Produces a JSON array of ids, for example ["a","b"], or [] when the list is empty.
         */
        fun List<Organization>.serializeOrganizationIds(): String {
            return Gson().toJson(map { it.id })
        }
    }
}
