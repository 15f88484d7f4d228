/*
 * Seven plain constants with no fields or serialized-name annotations.
 */
package com.cyvenex.middleware.library.scheme.response

/**
 * Licence state of a book in the user's library, as the library response sends it.
 */
enum class BookStatus {
    LICENSED,
    ASSIGNED,
    ASSIGNED_WITHOUT_CODE,
    NEED_ACTIVATION,
    EXPIRED,
    NOT_ACCESSIBLE,
    IN_PRODUCTION
}
