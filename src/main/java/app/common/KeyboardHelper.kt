/*
 * Declares a class built from an input method manager, with no members.
 */
package app.common

import android.view.inputmethod.InputMethodManager

class KeyboardHelper(inputMethodManager: InputMethodManager)
