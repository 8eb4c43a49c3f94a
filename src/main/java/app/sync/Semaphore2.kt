/*
 * Permit contract where taking a permit may suspend but giving one back never does.
 */
package app.sync

interface Semaphore2 {
    suspend fun acquire()

    fun release()
}
