package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers that use cases switch to.
 */
class DispatcherProvider {

    fun io(): CoroutineDispatcher = Dispatchers.IO
}
