@file:JvmName("b_2")

package f0

import android.os.Bundle
import android.os.IBinder

/**
 * Replaces any existing entry under key; a null binder is stored as null.
 */
fun a(bundle: Bundle, key: String, value: IBinder?) {
    bundle.putBinder(key, value)
}
