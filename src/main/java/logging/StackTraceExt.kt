package logging

import stacktrace.simpleStackTraceElement

/** A stack trace line labelled by this string, e.g. "(Request header)". */
fun String.stackTrace(methodName: String): StackTraceElement = simpleStackTraceElement(this, methodName)
