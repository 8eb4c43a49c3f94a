/*
 * Wraps execute in a Flow of two Result2 values: partial first, then success with its result or
 * failure with its error, each carrying the value unwrapped from cached.
 */
package ru.cynetro.petrovich.commonmvvm.domain.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.result.Result2
import util.result.ValueSupplier

abstract class UseCaseUnary<in Params, Result> {

    fun loadData(params: Params, cached: Any?): Flow<Result2<Result>> =
        flow {
            emit(Result2.factory.partial(cached = unwrapResult(value = cached)))
            val outcome: Result2<Result> = try {
                Result2.factory.success(execute(params), unwrapResult(value = cached))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result2.factory.failure(e, unwrapResult(value = cached))
            }
            emit(outcome)
        }

    /**
     * Only a ValueSupplier yields a cached value; any other input, null included, gives null.
     */
    private fun unwrapResult(value: Any?): Result? =
        if (value != null && value is ValueSupplier<*>) value.getValue() as Result else null

    abstract suspend fun execute(params: Params): Result
}
