/*
 * Reports the state of a cache operation for a code, with a tag and a timestamp. All three states
 * share those fields, and only Failure also carries an error.
 */
package ru.cynetro.petrovich.fav.data.cache

import app.network.error.BaseError

sealed interface CacheStatus {
    val timestamp: Long
    val code: Long
    val tag: String

    data class Loading(override val code: Long, override val timestamp: Long, override val tag: String) :
        CacheStatus

    data class Success(override val code: Long, override val timestamp: Long, override val tag: String) :
        CacheStatus

    data class Failure(
        override val code: Long,
        override val timestamp: Long,
        override val tag: String,
        val error: BaseError
    ) : CacheStatus
}
