package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Ends the session on the given dispatcher (ClearSessionUseCaseImpl: local logout, then a restart
 * of the app); it never returns.
 */
interface SuspendDispatcher {
    suspend fun dispatch(coroutineContext: CoroutineDispatcher): Nothing
}
