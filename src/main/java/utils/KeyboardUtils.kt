package utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Returns true, so an editor-action listener can report the action as handled.
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
