/*
 * Marker continuation for a coroutine that has already finished. Reading its context or resuming
 * it throws IllegalStateException through error, and only toString returns normally.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal object CompletedContinuation : Continuation<Any> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
