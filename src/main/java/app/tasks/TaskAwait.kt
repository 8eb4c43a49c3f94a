/*
 * Suspends a coroutine until a Play services Task finishes. It then returns the result, rethrows
 * the failure, or throws CancellationException if the task was cancelled.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T? =
        if (isComplete) {
            val e = exception
            if (e == null) {
                if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
                else result
            } else {
                throw e
            }
        } else {
            // A task that has not finished resumes the coroutine from its completion listener,
            // which DirectExecutor runs on the completing thread.
            suspendCancellableCoroutine { cont ->
                addOnCompleteListener(DirectExecutor, TaskResumeListener(cont))
            }
        }
