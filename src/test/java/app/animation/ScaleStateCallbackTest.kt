/*
 * Checks that ProgressDrawableState invalidates its drawable only when the animation's progress
 * reaches 1 or leaves it. fullyScaled must follow the progress.
 */
package app.animation

import android.graphics.drawable.ColorDrawable
import anim.ValueAnimation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // needs no app of its own
class ScaleStateCallbackTest {
    @Test
    fun drawableIsInvalidatedOnlyWhenReachingOrLeavingFullScale() {
        var invalidations = 0
        val drawable = object : ColorDrawable() {
            override fun invalidateSelf() { invalidations++ }
        }
        val animation = ValueAnimation()
        val state = ProgressDrawableState(drawable, animation)
        // Trace: 0.5 stays below full (0, false); 1 reaches it (1, true); 0.9 leaves it (2,
        // false); 0.2 stays below with no invalidation (2, false); 1 reaches it again (3, true).
        val seen = listOf(0.5f, 1f, 0.9f, 0.2f, 1f).map { animation.setProgress(it); invalidations to state.fullyScaled }
        assertEquals(listOf(0 to false, 1 to true, 2 to false, 2 to false, 3 to true), seen)
    }
}
