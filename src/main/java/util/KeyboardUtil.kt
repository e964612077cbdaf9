/*
 * Shows or hides the soft keyboard through the view's InputMethodManager. show focuses the view
 * first, and a missing manager makes either call do nothing.
 */
package util

import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    fun show(view: View) {
        view.requestFocus()
        inputMethodManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hide(view: View) {
        inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) = view.context.getSystemService(InputMethodManager::class.java)
}
