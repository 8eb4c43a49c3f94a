/*
 * Tuning values looked up by property name, with defaults of 16 slots per segment and 100 spin
 * cycles, plus marker symbols for the states a slot can hold.
 */
package app.sync

import concurrency.Props
import concurrency.Symbol

object SemaphoreConstants {
    val SEGMENT_SIZE: Int = Props.getInt("kotlinx.coroutines.semaphore.segmentSize", 16)
    val MAX_SPIN_CYCLES: Int = Props.getInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    val PERMIT: Symbol = Symbol("PERMIT")

    val TAKEN: Symbol = Symbol("TAKEN")

    val BROKEN: Symbol = Symbol("BROKEN")

    val CANCELLED: Symbol = Symbol("CANCELLED")
}
