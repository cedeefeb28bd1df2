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
}
