package util

/** Names for functions when no Kotlin reflection is at hand. */
object Reflection {
    /** A lambda renders as the function interface it implements, e.g. "UnaryFunction<A, B>". */
    @JvmStatic
    fun renderLambdaToString(lambda: ArityProvider<*>): String =
        lambda.javaClass.genericInterfaces[0].toString().removePrefix("functions.")
}
