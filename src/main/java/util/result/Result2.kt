package util.result

import app.network.error.BaseError
import app.network.error.ErrorMapper

sealed class Result2<R>(val value: R?) {

    /**
     * Only Success yields data; Failure and Partial give null whatever value holds.
     */
    val valueOrNull: R? get() = (this as? Success<R>)?.data

    class Success<R>(val data: R?, value1: R?) : Result2<R>(value1)

    class Failure<R>(val throwable: Throwable, value1: R?, trace1: BaseError?) :
        Result2<R>(value1) {
        /**
         * Mapped from the throwable when no trace is given; failure() never gives one.
         */
        val trace = trace1 ?: ErrorMapper.toAppError(throwable)
    }

    class Partial<R>(value1: R?, hasMore: Boolean) : Result2<R>(value1) {
        val hasMore: Boolean

        init {
            this.hasMore = hasMore
        }
    }

    companion object {
        fun <R> success(value: R) = Success(value, null)
        fun <R> failure(throwable: Throwable, value: R? = null) = Failure(throwable, value, null)
        fun <R> partial(value: R? = null, hasMore: Boolean = true) = Partial(value, hasMore)
    }
}
