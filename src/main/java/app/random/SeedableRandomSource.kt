package app.random

import java.util.Random

/**
 * Random source that draws its values from a [java.util.Random].
 */
abstract class SeedableRandomSource : RandomSource() {
    /**
     * Each call uses whatever Random getRandom returns at that moment.
     */
    final override fun nextInt(): Int = getRandom().nextInt()

    abstract fun getRandom(): Random
}
