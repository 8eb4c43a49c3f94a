package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Default implementation of [SuspendLazy] interface.
 * It receives a suspend lambda [initializer], calls the method and collects body in lazy mode.
 * To receive cached data a [SuspendLazy.invoke] method should be called.
 */
internal fun <T> CoroutineScope.suspendLazy(initializer: suspend CoroutineScope.() -> T): SuspendLazy<T> =
    SuspendLazySuspendingImpl(
        this,
        initializer
    )
