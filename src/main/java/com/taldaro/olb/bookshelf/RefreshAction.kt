/*
 * Wraps the fragment's reload as a no-argument function, reloading on each invoke.
 */
package com.taldaro.olb.bookshelf

internal class RefreshAction(private val fragment: BookshelfFragment) : () -> Unit {
    override fun invoke(): Unit = refresh()

    private fun refresh() = fragment.reload()
}
