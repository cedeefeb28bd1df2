package app.platform

import android.os.Build
import app.random.RandomSource
import app.random.ThreadLocalRandomSource
import random.ThreadLocalRandomProvider

open class NougatPlatformSupport : KitKatPlatformSupport() {
    /**
     * An unknown SDK level counts as Nougat (API 24) or newer, so ThreadLocalRandomProvider is
     * chosen; older levels get ThreadLocalRandomSource.
     */
    final override fun defaultRandom(): RandomSource =
        if (SdkLevel.sdkInt == null || SdkLevel.sdkInt >= Build.VERSION_CODES.N) {
            ThreadLocalRandomProvider()
        } else {
            ThreadLocalRandomSource()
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
