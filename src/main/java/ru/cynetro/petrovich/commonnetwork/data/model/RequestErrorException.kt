package ru.cynetro.petrovich.commonnetwork.data.model

/**
 * Exception with the given stack trace as its message and as the stack trace of its cause.
 */
class RequestErrorException(array: Array<StackTraceElement>) :
        Exception(
                array.toList().toString(),
                Throwable().apply { this.stackTrace = array },
                true,
                true
        )
