/*
 * Typed one-argument function contract, called through its invoke operator.
 */
package functions

interface UnaryFunction<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
