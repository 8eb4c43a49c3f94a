/*
 * Runs one of six deferred actions when an executor calls run(). The opcode picks the branch, and
 * target, payload and extra are cast to the types that branch needs, so a mismatched set of
 * arguments fails with ClassCastException only when the task runs. Opcode 0 registers a callback
 * and its executor, and opcode 0 of ThreeArgTask removes it again. Opcode 4 hands its work to
 * ThreeArgTask opcode 0x13. Any opcode outside 0 to 5 is treated as an HTTP response relay.
 */
package app.callbacks

import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.fragment.app.SpecialEffectsController
import app.util.OutputSurface
import app.util.StreamBinding
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.WorkExecutor
import concurrent.WorkFuture
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import tasks.TaskExecutors

/**
 * Runnable that performs one of several deferred actions, chosen by [opcode],
 * on a [target], a [payload] and an [extra] argument.
 */
class FourArgTask(val opcode: Int, val target: Any, val payload: Any, val extra: Any) : Runnable {

    override fun run() {
        when (opcode) {
            0x0 -> {
                val p0 = this.target as CaptureControl
                val p1 = this.payload as Executor
                val p2 = this.extra as androidx.camera.core.impl.k_2
                val callbackSet = p0.callbackSet
                // The callback goes into the list and is keyed to its executor in the map, so both
                // stay in step for the removal in ThreeArgTask opcode 0.
                callbackSet.callbacks.add(p2)
                val map = callbackSet.executors
                map[p2] = p1
            }
            0x1 -> {
                val p0 = this.target as StreamBinding
                val p1 = this.payload as Runnable
                val p2 = this.extra as Runnable
                // Exactly one runnable runs, chosen by the closed flag as it stands when this task
                // runs, not when the task was built.
                if (p0.isClosed) {
                    p1.run()
                } else {
                    p2.run()
                }
            }
            0x2 -> {
                val p0 = this.target as SurfaceProcessorNode
                val p1 = this.payload as OutputSurface
                val p2 = this.extra as Map.Entry<*, *>
                p0.a(p1, p2)
            }
            0x3 -> {
                val ops = this.target as MutableList<SpecialEffectsController.Operation>
                val op = this.payload as SpecialEffectsController.Operation
                val fragmentStore = this.extra as androidx.fragment.app.d_2
                // The contains check guards both the removal and the call to n, so an operation
                // already removed or never added changes nothing. remove drops only the first
                // occurrence.
                if (ops.contains(op)) {
                    ops.remove(op)
                    androidx.fragment.app.d_2.n(op)
                }
            }
            0x4 -> {
                val p0 = this.target as WorkExecutor
                val p1 = this.payload as Runnable
                val p2 = this.extra as WorkFuture.ExceptionReportingRunnable
                // ThreeArgTask opcode 0x13 runs p1, then completes p2's owning future with null or
                // with the exception thrown, so the future settles on the executor's thread.
                val bound = ThreeArgTask(0x13, p1, p2)
                p0.executor.execute(bound)
            }
            0x5 -> {
                val callableTask = this.target as Callable<Task<Any?>>
                val executor = this.payload as Executor
                val completionSource = this.extra as TaskCompletionSource<Any?>
                val mainHandler = TaskExecutors.executor
                // An exception from call() itself fails the completion source directly. A task
                // that is returned is instead handed to the continuation on executor.
                try {
                    val returned: Task<Any?> = callableTask.call()
                    val continuation = DispatchHandler(
                        completionSource, 0xb
                    )
                    returned.continueWith(executor, continuation)
                } catch (ex: Exception) {
                    completionSource.setException(ex)
                }
            }
            else -> {
                val p0 = this.target as HttpCall.AsyncRequest.ResponseRelay
                val p1 = this.payload as HttpCallback
                val p2 = this.extra as HttpResponse
                val callInst = p0.`this$0`
                // Cancellation is checked when the relay runs, so a call cancelled after its
                // response arrived still gets onFailure with IOException("Canceled"), and p2 is
                // not delivered.
                if (callInst.call.isCanceled()) {
                    p1.onFailure(callInst, IOException("Canceled"))
                } else {
                    p1.onResponse(callInst, p2)
                }
            }
        }
    }
}
