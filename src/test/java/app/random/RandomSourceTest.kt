/*
 * Checks two choices of PlatformSupport on the test SDK: the default random source is a
 * ThreadLocalRandomProvider, and addSuppressed attaches one exception to another.
 */
package app.random

import app.platform.PlatformSupport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import random.ThreadLocalRandomProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // needs no app of its own
class RandomSourceTest {
    @Test
    fun defaultComesFromThePlatformChoiceForNewSdks() {
        assertTrue(PlatformSupport.instance.defaultRandom() is ThreadLocalRandomProvider)
        // Eight draws that are not all equal show that RandomSource is handing out varying ints.
        assertTrue(List(8) { RandomSource.nextInt() }.toSet().size > 1)
    }

    @Test
    fun platformAddsSuppressedExceptions() {
        val cause = Exception()
        val other = Exception()
        PlatformSupport.instance.addSuppressed(cause, other)
        assertArrayEquals(arrayOf<Throwable>(other), cause.suppressed)
    }
}
