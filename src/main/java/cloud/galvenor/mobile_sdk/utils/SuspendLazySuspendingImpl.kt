/*
 * Wraps an initializer in a lazily started async Deferred. The initializer runs once, on the first
 * await, and every later invoke returns that same result or rethrows the same failure.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Default lazy implementation. Initializer performs in [CoroutineStart.LAZY] mode.
 */
internal class SuspendLazySuspendingImpl<T>(
    coroutineScope: CoroutineScope,
    initializer: suspend CoroutineScope.() -> T
) : SuspendLazy<T> {

    /**
     * Nothing runs at construction. The coroutine belongs to the given scope, so cancelling that
     * scope cancels the pending initialization.
     */
    private val deferred: Deferred<T> = coroutineScope.async(start = CoroutineStart.LAZY, block = initializer)

    override suspend operator fun invoke(): T {
        return deferred.await()
    }
}
