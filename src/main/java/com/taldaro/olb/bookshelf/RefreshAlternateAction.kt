/*
 * Exposes the fragment's reload as a function value, run on every invoke.
 */
package com.taldaro.olb.bookshelf

internal class RefreshAlternateAction(private val fragment: BookshelfFragment) : () -> Unit {
    override fun invoke(): Unit = refresh()

    private fun refresh() = fragment.reload()
}
