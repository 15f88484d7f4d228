/*
 * Pairs one user's details with the list of organizations returned alongside them.
 */
package com.cyvenex.ces.scheme.response

import com.cyvenex.ces.scheme.response.data.Organization
import com.cyvenex.ces.scheme.response.data.UserDetails

data class UserDetailsData(
    val user: UserDetails,
    val orgs: List<Organization>,
)
