/*
 * A Runnable that, when run, calls resumeUndispatched on the stored continuation with the stored
 * dispatcher and Unit.
 */
package mainthread

import coroutines.CancellableContinuation
import coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.a_2

class ContinuationResumer(
    continuation: CancellableContinuationImpl<Unit>,
    dispatcher: a_2
) : Runnable {

    val continuation: CancellableContinuation<Unit> = continuation

    val dispatcher: a_2 = dispatcher

    override fun run() {
        continuation.resumeUndispatched(dispatcher, Unit)
    }
}
