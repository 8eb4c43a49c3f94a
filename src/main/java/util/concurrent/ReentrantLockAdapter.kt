/*
 * Adapts a java.util.concurrent Lock, by default a new ReentrantLock, to SimpleLock. Subclasses
 * may override lock but not unlock.
 */
package util.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ReentrantLockAdapter(val lock: Lock = ReentrantLock()) :SimpleLock {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
