@file:JvmName("c")

package f0

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Both helpers replace any existing entry under key and accept null values.
 */
fun a(bundle: Bundle, key: String, value: Size?) {
    bundle.putSize(key, value)
}

fun b(bundle: Bundle, key: String, value: SizeF?) {
    bundle.putSizeF(key, value)
}
