package ga

import android.os.Build
import app.random.RandomSource
import app.random.ThreadLocalRandomSource
import random.ThreadLocalRandomProvider

open class a_2 : fa.a_2() {
    /**
     * An unknown SDK level counts as Nougat (API 24) or newer, so ThreadLocalRandomProvider is
     * chosen; older levels get ThreadLocalRandomSource.
     */
    final override fun defaultRandom(): RandomSource =
        if (a_3.a == null || a_3.a >= Build.VERSION_CODES.N) {
            ThreadLocalRandomProvider()
        } else {
            ThreadLocalRandomSource()
        }

    object a_3 {
        // SDK_INT read by reflection; null when it is unavailable or not positive
        @JvmField
        val a: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            buildClass.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
