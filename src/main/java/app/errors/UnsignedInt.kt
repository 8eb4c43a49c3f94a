/*
 * Wraps an Int that compares as unsigned, so -1 ranks above every non-negative value.
 */
package app.errors

class UnsignedInt private constructor(val value : Int) : Comparable<UnsignedInt> {
    override fun compareTo(other: UnsignedInt): Int = Integer.compareUnsigned(value, other.value)

    companion object
}
