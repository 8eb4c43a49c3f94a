/*
 * Wraps a Long that compares as unsigned, so -1 ranks above every non-negative value.
 */
package app.errors

class UnsignedLong private constructor(val value : Long) : Comparable<UnsignedLong> {
    override fun compareTo(other: UnsignedLong): Int = java.lang.Long.compareUnsigned(value, other.value)

    companion object
}
