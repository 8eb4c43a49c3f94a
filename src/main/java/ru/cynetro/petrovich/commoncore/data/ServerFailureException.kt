/*
 * A server error whose message is errorMessage, or errorCode when that is null.
 */
package ru.cynetro.petrovich.commoncore.data

open class ServerFailureException(val errorCode: String?, val errorMessage: String?) :
    Exception(errorMessage ?: errorCode)
