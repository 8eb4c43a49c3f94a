/*
 * Runs one of three queued actions chosen by taskType, reading its inputs from three untyped slots
 * cast on each run. Type 2 passes a view and an output Rect to H_2.g, type 3 forwards a task to
 * another executor, and every other type hands a callback, a string and a message to
 * SQLiteHistoryStorage.d.
 */
package app.support

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.H_2
import app.callbacks.TaskRunnable
import ru.webim.android.sdk.impl.HistoryStorage
import ru.webim.android.sdk.impl.MessageImpl
import ru.webim.android.sdk.impl.SQLiteHistoryStorage
import scheduling.DelegatingExecutorService
import scheduling.DelegatingFuture

class DispatchRunnable(
    @JvmField val taskType: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Runnable {
    override fun run() {
        when (taskType) {
            2 -> {
                // The cast rejects a missing transition impl before the static bounds lookup
                val impl = arg1 as H_2
                val view = arg2 as View?
                val outRect = arg3 as Rect
                H_2.g(view, outRect)
            }
            3 -> {
                // The task and its completer travel together in one TaskRunnable on the service's
                // delegate, so this runnable only forwards them.
                val service = arg1 as DelegatingExecutorService
                val task = arg2 as Runnable?
                val completer = arg3 as DelegatingFuture.Completer?
                service.delegate.execute(TaskRunnable(19, task, completer))
            }
            else -> SQLiteHistoryStorage.d(
                arg1 as HistoryStorage.UpdateHistoryCallback?,
                arg2 as String?,
                arg3 as MessageImpl?
            )
        }

    }
}
