/*
 * An abstract dispatcher whose j override passes time, block and context unchanged to d_2.a_2.a
 * and returns that DisposableHandle.
 */
package mainthread

import coroutines.CoroutineDispatcher
import coroutines.DisposableHandle
import kotlinx.coroutines.d_2
import tasks.TaskRunnable
import kotlin.coroutines.CoroutineContext

abstract class MainThreadDelayDispatcher : CoroutineDispatcher(), d_2 {

    override fun j(
        time: Long,
        block: TaskRunnable,
        context: CoroutineContext
    ): DisposableHandle = d_2.a_2.a(time, block, context)
}
