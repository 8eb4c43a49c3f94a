/*
 * Derives ints from the clock plus an atomic counter, so calls in the same millisecond still
 * differ. toInt keeps only the low 32 bits of the sum.
 */
package cloud.galvenor.mobile_sdk.utils

import java.util.concurrent.atomic.AtomicInteger

object Generator {

    private val atomicInteger = AtomicInteger()

    fun generateUniqueInt(): Int = (System.currentTimeMillis() + atomicInteger.incrementAndGet()).toInt()
}
