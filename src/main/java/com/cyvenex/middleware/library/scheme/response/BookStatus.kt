package com.cyvenex.middleware.library.scheme.response

/**
 * Licence state of a library book, as the library service spells it.
 */
enum class BookStatus {
    LICENSED,
    ASSIGNED,
    ASSIGNED_WITHOUT_CODE,
    NEED_ACTIVATION,
    EXPIRED,
    IN_PRODUCTION,
    NOT_ACCESSIBLE,
}
