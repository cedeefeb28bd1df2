package ga

import android.os.Build

open class a_2 : fa.a_2() {
    /**
     * An unknown SDK level counts as Nougat (API 24) or newer, so ka.a_2 is chosen; older levels
     * get ja.b_2.
     */
    final override fun b(): ja.c =
        if (a_3.a == null || a_3.a >= Build.VERSION_CODES.N) {
            ka.a_2()
        } else {
            ja.b_2()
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
