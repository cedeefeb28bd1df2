package util

import java.io.Serializable

/**
 * Superclass for the class representing Kotlin lambda expressions compiled to JVM bytecode.
 *
 * @param arity The expected number of parameters the lambda function has i.e. its arity.
 */
abstract class LambdaBase<R>(final override val arity: Int) : ArityProvider<R>, Serializable {
    /**
     * Arity is fixed at construction; toString is final for all subclasses.
     */
    final override fun toString(): String = Reflection.renderLambdaToString(this)
}
