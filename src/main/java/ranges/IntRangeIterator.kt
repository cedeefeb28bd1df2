/*
 * Steps from start toward endInclusive by step and stops after returning the value equal to
 * endInclusive. It tracks the next value and a hasNext flag.
 */
package ranges

import iteration.IntIterator
import java.util.NoSuchElementException

public class IntRangeIterator(start: Int, endInclusive: Int, step: Int) : IntIterator() {
    @JvmField
    val finalElement: Int = endInclusive

    @JvmField
    var hasNext: Boolean = if (step > 0) start <= endInclusive else start >= endInclusive

    @JvmField
    val step: Int = step

    @JvmField
    var next: Int = if (hasNext) start else finalElement

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextInt(): Int {
        val value = next
        // Only an exact match with finalElement stops iteration, so endInclusive must be reachable
        // from start in whole steps. For example, 1..3 with step 1 yields 1, 2, 3 and then throws.
        // If start is already past the end, hasNext starts false and the first call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
