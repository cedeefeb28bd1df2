package util

/**
 * Argument checks for the hand-written components.
 */
object Intrinsics {
    /** Throws NullPointerException naming the parameter when value is null. */
    @JvmStatic
    fun checkNotNullParameter(name: String, value: Any?) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
