package stacktrace

/** A stack trace line that carries a label and a value (request details of a failed call). */
fun simpleStackTraceElement(
    declaringClass: String = "",
    methodName: String = "",
    fileName: String? = null
): StackTraceElement = StackTraceElement(declaringClass, methodName, fileName, -1)
