@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.b_2

interface SuspendDispatcher {
    /**
     * Resumes with a coroutine singleton marker rather than a result value.
     */
    suspend fun dispatch(suspendCallback: b_2): CoroutineSingletons
}
