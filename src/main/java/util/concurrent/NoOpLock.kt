/*
 * SimpleLock whose lock and unlock do nothing, so guarded code runs without exclusion.
 */
package util.concurrent

object NoOpLock : SimpleLock{
    override fun lock() {

    }

    override fun unlock() {

    }
}
