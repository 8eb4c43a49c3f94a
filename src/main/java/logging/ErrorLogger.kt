/*
 * Each method forwards one call to Timber, often under several names; log of text goes to debug
 * level, but log of a Throwable goes to logError at error level.
 */
package logging

import timber.log.Timber

/**
 * The app's log: messages and errors go to Timber; a tag set by [tag] names the next message.
 */
object ErrorLogger {

    @JvmStatic
    val writer: ErrorLogger get() = this

    @JvmStatic
    val logWriter: ErrorLogger get() = this

    @JvmStatic
    val logger: ErrorLogger get() = this

    @JvmStatic
    val instance: ErrorLogger get() = this

    @JvmStatic
    fun tag(tag: String) {
        // Timber keeps this tag for the next log call on the same thread only.
        Timber.tag(tag)
    }

    @JvmStatic
    fun setTag(tag: String) = tag(tag)

    @JvmStatic
    fun withTag(tag: String) = tag(tag)

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun log(message: String) = debug(message)

    @JvmStatic
    fun log(error: Throwable) = logError(error)

    @JvmStatic
    fun debug(error: Throwable) {
        Timber.d(error)
    }

    @JvmStatic
    fun logError(error: Throwable) {
        Timber.e(error)
    }

    @JvmStatic
    fun warn() {
        // Takes no argument and always logs this fixed text.
        Timber.w("Multiple observers registered but only one will be notified of changes.")
    }
}
