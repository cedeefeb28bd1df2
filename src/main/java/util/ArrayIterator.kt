/*
 * Walks the array front to back, returning one element per call to next.
 */
package util

/** An [Iterator] implementation over an array. */
class ArrayIterator<out T>(
    private val array: Array<out T>) : Iterator<T> {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next leaves the index unchanged and hasNext still
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
