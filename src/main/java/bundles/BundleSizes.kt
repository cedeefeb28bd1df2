/*
 * Java-callable as BundleSizes.putSize and putSizeF; each stores value in bundle under key.
 */
@file:JvmName("BundleSizes")

package bundles

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun putSize(bundle: Bundle, key: String, value: Size?) {
    bundle.putSize(key, value)
}

fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
    bundle.putSizeF(key, value)
}
