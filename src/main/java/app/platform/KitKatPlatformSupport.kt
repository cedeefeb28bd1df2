/*
 * Chooses how addSuppressed attaches a suppressed exception by SDK level, which SdkLevel reads
 * once by reflection; an unknown level counts as KitKat or newer and uses Throwable.addSuppressed,
 * older levels the base class.
 */
package app.platform

import android.os.Build

open class KitKatPlatformSupport : PlatformSupport() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkLevel.sdkInt == null || SdkLevel.sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkLevel {
        // SDK_INT read by reflection; null when it is unavailable or not positive
        @JvmField
        val sdkInt: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            buildClass.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
