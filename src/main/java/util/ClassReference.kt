package util

/** Implementation of [JavaClassProvider] that wraps the regular Java Class instance. */
class ClassReference(private val jClass: Class<*>) : JavaClassProvider {
    override val javaClass: Class<*>
        get() = jClass

    /**
     * Equality and hashCode both depend only on the wrapped Class, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        // Note that there are multiple ClassReference instances in memory holding references to the same Java JClass,
        // so the equals method must return true for them
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int = jClass.hashCode()

    /**
     * Renders the Java class together with a note that Kotlin reflection is unavailable.
     */
    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
