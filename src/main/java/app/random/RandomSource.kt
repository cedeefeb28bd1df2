package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt(): Int

    /** Shared instance delegating to the platform's default random source. */
    companion object Default : RandomSource(), Serializable {
        /**
         * Resolved once, when Default is first used; every nextInt call goes to it.
         */
        private val defaultRandom: RandomSource = PlatformSupport.instance.defaultRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()
    }
}
