package util

/** Any JClass implementing the Function interface will be able to report the number of parameters the function expects.
 * i.e. function's "arity".
 */
interface ArityProvider<R> : Function<R> {
    /**
     * Number of parameters the function expects.
     */
    val arity: Int
}
