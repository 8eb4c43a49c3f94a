/*
 * Decides whether a call is throttled and records the current time on every check, so the first
 * check is never throttled.
 */
package app.throttle

class Throttle(val storage: ThrottleSettings) {

    /**
     * -1 means no check has been made yet.
     */
    var lastCallTimestampMillis: Long = -1

    fun isThrottled(): Boolean {
        val passedTimeMillis = lastCallTimestampMillis
        lastCallTimestampMillis = System.currentTimeMillis()

        if (passedTimeMillis == -1L) {
            return false
        }

        return passedTimeMillis < storage.intervalMillis
    }
}
