/*
 * Throwable helpers: one forwards a suppressed exception unless it is the receiver itself, the
 * other renders a stack trace as text.
 */
package app.errors

import java.io.PrintWriter
import java.io.StringWriter

import util.exception.SharedInstances

public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception)
        SharedInstances.defaultInstance.addSuppressed(this, exception)
}

public fun Throwable.stackTraceString(): String = StringWriter().also { writer ->
    val pw = PrintWriter(writer)
    printStackTrace(pw)
    // Flushing pushes the PrintWriter's buffered output into the StringWriter before toString
    // reads it.
    pw.flush()
}.toString()
