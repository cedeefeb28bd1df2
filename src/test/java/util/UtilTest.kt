/*
 * Checks three util helpers: a LambdaBase subclass that implements UnaryFunction prints as that
 * interface with Int shown as java.lang.Integer, ArrayIterator throws NoSuchElementException after
 * its last element, and ClassReferences to one class are equal.
 */
package util

import functions.UnaryFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UtilTest {
    class Twice : LambdaBase<Int>(1), UnaryFunction<Int, Int> {
        override fun invoke(p1: Int) = 2 * p1
    }

    @Test
    fun lambdaRendersAsItsFunctionType() {
        assertEquals("UnaryFunction<java.lang.Integer, java.lang.Integer>", Twice().toString())
    }

    @Test
    fun arrayIteratorThrowsNoSuchElementPastTheEnd() {
        val it = ArrayIterator(arrayOf("a"))
        assertEquals("a", it.next())
        assertThrows(NoSuchElementException::class.java) { it.next() }
    }

    @Test
    fun classReferencesOfOneClassAreEqual() {
        assertEquals(ClassReference(String::class.java), ClassReference(String::class.java))
    }
}
