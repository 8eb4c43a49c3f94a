/*
 * Bridges a Task's completion callback to a suspended coroutine, turning each outcome into exactly
 * one resume: failure, cancellation or result.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskResumeListener<TResult>(
        private val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        // A failure takes priority over cancellation. A cancelled task with no exception cancels
        // the continuation, so the awaiting coroutine gets a CancellationException.
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        }
    }
}
