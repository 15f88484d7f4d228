/*
 * Carries no payload, and the order of the constants fixes their ordinal values and compareTo
 * results.
 */
package com.taldaro.olb

/**
 * What a resolved deep link asks for: open a book in the viewer (extras `bid` and `xmlUrl`), open
 * a book's page on the shelf (`olb://…/<bid>`), or report that the account page was closed
 * (`olb://…/edit-account`).
 */
enum class DeeplinkAction {
    LaunchViewer,
    RequestOpenBook,
    EditAccountFinished,
}
