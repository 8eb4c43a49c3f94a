package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one after another on [delegate], starting the next queued
 * task only when the previous one has finished.
 */
class SerialExecutor(val delegate: Executor) : Executor {
    val lock = Any()
    val tasks: ArrayDeque<Runnable> = ArrayDeque()
    var activeTask: Runnable? = null

    fun scheduleNext() {
        synchronized(lock) {
            activeTask = tasks.poll()
            activeTask?.let { delegate.execute(it) }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            // The wrapper calls scheduleNext in finally, so the queue keeps moving even when a
            // command throws.
            tasks.offer(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            // Start a task only when none is running; otherwise the running task's finally will
            // pick this one up.
            if (activeTask == null) {
                scheduleNext()
            }
        }
    }
}
