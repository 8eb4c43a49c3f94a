/*
 * Builds coroutine mutexes that start unlocked and keeps a shared no-owner marker symbol.
 */
package app.sync

import concurrency.Symbol
import kotlinx.coroutines.sync.MutexImpl

object Mutexes {
    fun createMutex(): MutexImpl {
        return MutexImpl(false)
    }

    val noOwner: Symbol = Symbol("NO_OWNER")
}
