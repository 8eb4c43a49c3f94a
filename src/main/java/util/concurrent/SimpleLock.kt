/*
 * Two-method lock contract, implemented by NoOpLock and ReentrantLockAdapter.
 */
package util.concurrent

interface SimpleLock{
    fun lock()
    fun unlock()
}
