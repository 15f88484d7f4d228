/*
 * Both functions look up the input method service and do nothing when it is unavailable.
 */
package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for a view.
 */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // An implicit request, made on behalf of the given view.
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Returns true, so an editor-action listener can report the action as handled.
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hides by the view's window token with no flags, so any view in the same window can be
        // passed.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
