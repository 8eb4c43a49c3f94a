package flowcontrol

/**
 * Tracks flow control window state: the total number of bytes counted and how
 * many of those bytes have been acknowledged.
 */
class WindowCounter(val streamId: Int) {

    /**
     * Read under the same lock as update, so total and acknowledged come from one state. For
     * example, total 100 and acknowledged 40 give 60.
     */
    val unacknowledged: Long
        get() = synchronized(this) {
            _total - _acknowledged
        }

    private var _total: Long = 0L
    val total: Long
        get() = _total

    private var _acknowledged: Long = 0L
    val acknowledged: Long
        get() = _acknowledged

    /**
     * Both deltas must be non-negative, and acknowledged may never exceed total. A breach throws
     * IllegalStateException.
     */
    fun update(addUnacknowledged: Long = 0L, addAcknowledged: Long = 0L) = synchronized(this) {
        check(addUnacknowledged >= 0)
        check(addAcknowledged >= 0)
        _total += addUnacknowledged
        _acknowledged += addAcknowledged
        check(_acknowledged <= _total)
    }

    override fun toString(): String {
        return "WindowCounter(streamId=$streamId, total=$total, acknowledged=$acknowledged, unacknowledged=$unacknowledged)"
    }
}
