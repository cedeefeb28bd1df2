package app.platform

import app.random.RandomSource
import app.random.ThreadLocalRandomSource

/**
 * What differs between platform levels. The base serves the oldest platforms;
 * KitKatPlatformSupport and NougatPlatformSupport override it for newer ones, and [instance] is the
 * newest of them.
 */
open class PlatformSupport {
    /** Adds exception to cause's suppressed list; platforms without addSuppressed drop it. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun defaultRandom(): RandomSource = ThreadLocalRandomSource()

    companion object {
        @JvmField
        val instance: PlatformSupport = NougatPlatformSupport()
    }
}
