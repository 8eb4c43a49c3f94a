/*
 * Contract for something that suspends through suspendLock and is later resumed with a value.
 */
package app.sync

interface Waiter {
    suspend fun suspendLock(): Any?

    fun resume(value: Any?)
}
