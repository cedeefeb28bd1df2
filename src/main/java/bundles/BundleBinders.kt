/*
 * Java-callable as BundleBinders.putBinder; stores value in bundle under key, null included.
 */
@file:JvmName("BundleBinders")

package bundles

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
    bundle.putBinder(key, value)
}
