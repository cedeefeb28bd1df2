package fa

import android.os.Build
import app.platform.PlatformSupport

open class a_2 : PlatformSupport() {
    final override fun a(cause: Throwable, exception: Throwable) {
        // An unknown SDK level is treated as new enough; addSuppressed exists from KitKat (API
        // 19), and older levels defer to the parent.
        if (a_3.a == null || a_3.a >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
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
