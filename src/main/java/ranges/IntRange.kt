/*
 * Closed integer range with step 1. Any range whose first is greater than its last counts as
 * empty, and all empty ranges compare equal.
 */
package ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    public companion object {
        @JvmField
        public val EMPTY: IntRange = IntRange(1, 0)
    }

    public override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return if (isEmpty() && other.isEmpty()) {
                true
            } else first == other.first && last == other.last
        }
        return false
    }

    public override fun hashCode(): Int {
        // All empty ranges hash to -1 to match equals. For example, 2..5 hashes to 31*2+5 = 67.
        return if (isEmpty()) -1 else 31 * first + last
    }

    public override fun isEmpty(): Boolean {
        return first > last
    }

    public override fun toString(): String {
        return "$first..$last"
    }
}
