/*
 * Checks a custom IntRange: iteration ending at Int.MAX_VALUE stops instead of wrapping, any range
 * whose start exceeds its end equals EMPTY with the same hash and yields nothing, and nextInt past
 * the last element throws NoSuchElementException.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class IntRangeTest {
    @Test
    fun iteratesToTheEndWithoutOverflow() {
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
    }

    @Test
    fun emptyRangesAreEqualAndYieldNothing() {
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(IntRange.EMPTY.hashCode(), IntRange(5, 2).hashCode())
        assertFalse(IntRange(5, 2).iterator().hasNext())
    }

    @Test(expected = NoSuchElementException::class)
    fun nextPastTheEndThrows() {
        val it = IntRange(1, 1).iterator()
        it.nextInt()
        it.nextInt()
    }
}
