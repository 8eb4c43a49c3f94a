package app.tasks

import java.util.concurrent.Executor

// Runs every submitted task immediately on the calling thread.
object DirectExecutor : Executor {
    /**
     * Completion callbacks therefore run on whichever thread completes the task.
     */
    override fun execute(runnable: Runnable) = runnable.run()
}
