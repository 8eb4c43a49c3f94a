/*
 * Represents the state of a loaded value as Success, Failure with its Error subtype, or Partial
 * with its Loading subtype. Each state carries an optional value. ResultFactory and the companion
 * both build these states but fill value differently.
 */
package util.result

import app.network.error.BaseError
import app.network.error.ErrorMapper
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable

sealed class Result2<R>(val value: R?) {

    /**
     * Only Success yields something here, and it yields data, not value; Success(data = null,
     * value1 = cached) has a null valueOrNull but a non-null value.
     */
    val valueOrNull: R? get() = (this as? Success<R>)?.data

    class Success<R>(val data: R?, value1: R?) : Result2<R>(value1)

    open class Failure<R>(val throwable: Throwable, value1: R?, trace1: BaseError?) :
        Result2<R>(value1) {
        /**
         * Computed once at construction: the given trace, or else the throwable mapped by
         * ErrorMapper.
         */
        val trace = trace1 ?: with(ErrorMapper) { throwable.toAppError() }

        val error: BaseError get() = trace
    }

    /** A failure that the screen shows as its error state; each failure made here is one. */
    class Error<R>(throwable: Throwable, value1: R? = null) : Failure<R>(throwable, value1, null)

    open class Partial<R>(value1: R?, hasMore: Boolean) : Result2<R>(value1) {
        val hasMore: Boolean

        init {
            this.hasMore = hasMore
        }
    }

    /** A load in progress, with no page still to come; isRefreshing when the user pulled to refresh. */
    class Loading<R>(value1: R? = null, val isRefreshing: Boolean = false) : Partial<R>(value1, false)

    object ResultFactory {
        /**
         * cached defaults to data, so success(list) holds list both as data and as value.
         */
        fun <R> success(data: R?, cached: R? = data) = Success(data, cached)
        fun <R> failure(throwable: Throwable, cached: R? = null): Failure<R> = Error(throwable, cached)
        /**
         * showLoading is passed on as the hasMore flag of Partial.
         */
        fun <R> partial(cached: R? = null, showLoading: Boolean = true) = Partial(cached, showLoading)
    }

    companion object {
        val factory = ResultFactory

        /**
         * Stores the value only as data and leaves value null, so valueOrNull returns it but value
         * does not.
         */
        fun <R> success(value: R) = Success(value, null)
        fun <R> failure(throwable: Throwable, value: R? = null): Failure<R> = Error(throwable, value)
        fun <R> partial(value: R? = null, hasMore: Boolean = true) = Partial(value, hasMore)
        fun <R> loading(value: R? = null, isRefreshing: Boolean = false) = Loading(value, isRefreshing)
        fun <R> error(throwable: Throwable) = Error<R>(throwable)
        /**
         * Wraps the BaseError in ParsedErrorThrowable; trace is then obtained by mapping that
         * throwable through ErrorMapper.
         */
        fun <R> error(error: BaseError) = Error<R>(ParsedErrorThrowable(error))
    }
}
