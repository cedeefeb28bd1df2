/*
 * Typed two-argument function contract, called through its invoke operator.
 */
package functions

interface BinaryFunction<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
