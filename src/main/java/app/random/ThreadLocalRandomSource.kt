/*
 * Gives each calling thread its own java.util.Random, created on that thread's first getRandom
 * call, and nextInt draws from it.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : SeedableRandomSource() {
    // One java.util.Random per thread.
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = implStorage.get()
}
