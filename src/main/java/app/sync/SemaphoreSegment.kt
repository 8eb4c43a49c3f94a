/*
 * Segment of a linked chain whose slots array holds SEGMENT_SIZE atomic entries; the slot count it
 * reports to the base class always matches that array length.
 */
package app.sync

import concurrency.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment : Segment<SemaphoreSegment> {
    val slots: AtomicReferenceArray<Any?>

    constructor(id: Long, prev: SemaphoreSegment?, pointers: Int) : super(id, prev, pointers) {
        slots = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)
    }

    override fun numberOfSlots(): Int {
        return SemaphoreConstants.SEGMENT_SIZE
    }

    /**
     * The CANCELLED marker is written before onSlotCleaned runs, so the slot is already marked
     * when the base segment does its cleanup bookkeeping.
     */
    override fun cancelSlot(index: Int, context: CoroutineContext) {
        slots.set(index, SemaphoreConstants.CANCELLED)
        onSlotCleaned()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']'
    }
}
