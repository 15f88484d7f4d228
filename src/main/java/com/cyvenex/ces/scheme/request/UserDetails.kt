package com.cyvenex.ces.scheme.request

/**
 * userId may be null, and nothing here rejects a missing id.
 */
data class UserDetails
/**
 * provide the userDetail scheme
 *
 */
(val userId: String?)
