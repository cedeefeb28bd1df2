/*
 * Typed zero-argument function contract; invoke takes nothing and returns R.
 */
package functions

interface NoArgFunction<R> : Function<R> {
    operator fun invoke(): R
}
