/*
 * Declares a class built from a context that holds no fields.
 */
package app.common

import android.content.Context

class EmptyListStore(context: Context) {
    init {
        ArrayList<Any>()
    }
}
