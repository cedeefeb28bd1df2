/*
 * Declares a class built from a context and a clipboard manager, with no members.
 */
package app.common

import android.content.ClipboardManager
import android.content.Context

class ClipboardCopier(context: Context, clipboard: ClipboardManager)
