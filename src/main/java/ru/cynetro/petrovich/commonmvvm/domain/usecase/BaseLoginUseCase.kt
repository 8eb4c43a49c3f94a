/*
 * Runs perform then handleResult, and when that fails with HTTP 400 whose JSON error body carries
 * state code 40004, calls recover and repeats perform and handleResult once. execute is final, so
 * subclasses only supply the three hooks and cannot change this order.
 */
package ru.cynetro.petrovich.commonmvvm.domain.usecase

import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import responses.ApiStatusResponse
import retrofit2.HttpException

/** A unary use case that, on HTTP 400 with error code 40004, runs [recover] and then performs the request once more. */
abstract class BaseLoginUseCase<Params, Result : Any> : UseCaseUnary<Params, Result>() {


    protected abstract suspend fun perform(params: Params): Result
    protected abstract suspend fun recover()
    protected abstract suspend fun handleResult(result: Result): Result

    /**
     * Only HttpException is intercepted; any other exception from perform or handleResult
     * propagates as is.
     */
    final override suspend fun execute(params: Params): Result = coroutineScope {
        val result = try {
            handleResult(perform(params))
        } catch (e: HttpException) {
            var recourc: Result? = null
            if (e.code() == 400) {
                val errorBody = e.response()?.errorBody()
                if (errorBody != null) {
                    val errorType = try {
                        // The error body is read into a string once; if reading or parsing throws,
                        // the original HttpException is rethrown.
                        val bodyString = errorBody.string()
                        val gson = Gson()
                        val apiResponse200 = gson.fromJson(
                            bodyString,
                            ApiStatusResponse::class.java
                        )
                        apiResponse200.state
                    } catch (castException: Exception) {
                        throw e
                    }
                    if (errorType?.code == 40004) {
                        // any failure while recovering surfaces as the original HTTP error
                        try {
                            recover()
                        } catch (exception: Exception) {
                            throw e
                        }
                        recourc = try {
                            // The retry runs once: even another 40004 here is not retried but
                            // replaced by the original exception.
                            perform(params)
                        } catch (exception: Exception) {
                            throw e
                        }
                        // This try is the catch block's last expression, so its value becomes
                        // execute's result.
                        try {
                            handleResult(recourc)
                        } catch (exception: Exception) {
                            throw e
                        }
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            } else {
                throw e
            }
        }
        result
    }
}
