package com.fenvezo.widget.listener

import android.view.View
import android.widget.AdapterView

/**
 * An empty implementation of [AdapterView.OnItemSelectedListener] that does nothing when an item is selected
 * or when no item is selected.
 *
 * This class provides no-op (empty) implementations for [onItemSelected] and [onNothingSelected],
 * allowing subclasses to override only the methods they are interested in.
 * This helps reduce the need to implement all methods of [AdapterView.OnItemSelectedListener] when not all callbacks are needed.
 *
 * Example usage:
 *
 * ```
 * val spinner = findViewById<Spinner>(R.id.spinnerLanguages)
 *
 * spinner.onItemSelectedListener = object : EmptyItemSelectedListener() {
 *     override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
 *         // Do something when an item is selected
 *     }
 * }
 * ```
 */
open class EmptyItemSelectedListener : AdapterView.OnItemSelectedListener {
    /**
     * Called when an item in the Spinner is selected.
     *
     * This implementation does nothing when an item is selected.
     *
     * @param parent The AdapterView where the selection happened.
     * @param view The view within the AdapterView that was clicked (this will be a view provided by the adapter).
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that is selected.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Do nothing
    }

    /**
     * Called when no item in the Spinner is selected.
     *
     * This implementation does nothing when no item is selected.
     *
     * @param parent The AdapterView where no items were selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
        // Do nothing
    }
}
