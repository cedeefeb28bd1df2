package util

/**
 * Represents the Java JClass corresponding to the given JClass.
 */
interface JavaClassProvider {
    /**
     * The java.lang.Class this reference stands for.
     */
    val javaClass: Class<*>
}
