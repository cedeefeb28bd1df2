package ranges

import iteration.IntIterator

/**
 * Ints from start towards endInclusive by step; [last] is the last one the step reaches, so the
 * iterator can stop on it exactly.
 */
public open class IntProgression internal constructor(start: Int, endInclusive: Int, public val step: Int) : Iterable<Int> {
    public val first: Int = start

    public val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(Math.floorMod(endInclusive, step) - Math.floorMod(start, step), step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(endInclusive, -step), -step)
        else -> endInclusive
    }

    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntRangeIterator(first, last, step)
}
