/*
 * Holds one mutable flag, fetchAllowed, which starts as true.
 */
package app.common

class BooleanFlag {
    @JvmField var fetchAllowed = true
}
