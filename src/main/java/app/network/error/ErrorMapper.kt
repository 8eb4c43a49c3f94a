/*
 * Maps any Throwable to a BaseError. Each throwable is logged, then sorted by type: already-parsed
 * errors pass through, network failures get stored default texts, and HTTP errors have their body
 * decoded and parsed by Gson, first as ApiErrorResponse and then as SubmissionsApiErrorResponse.
 * The default messages are shared lateinit values, so ErrorMessageLoader.load must run before any
 * mapping, or reading one throws UninitializedPropertyAccessException.
 */
package app.network.error

import app.network.ResponseDecoder
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import logging.ErrorLogger
import retrofit2.HttpException
import ru.cynetro.petrovich.commoncore.data.ServerFailureException
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import util.result.ErrorDetails
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorMapper {
    lateinit var DEFAULT_ERROR_MESSAGE: String

    lateinit var DEFAULT_ERROR_SNACKBAR_MESSAGE: String

    lateinit var DEFAULT_NETWORK_ERROR_MESSAGE: String

    fun getDefaultErrorMessage(): String {
        return DEFAULT_ERROR_MESSAGE
    }

    // For 5xx responses the server's text is replaced by the given default
    fun chooseMessage(statusCode: Int, message: String?, defaultMessage: String): String? {
        // Example: status 503 with title "Bad" gives defaultMessage; 404 gives "Bad", and a null
        // title at 404 stays null for the caller to replace.
        return if (statusCode in 500..599) {
            defaultMessage
        } else {
            message
        }
    }

    /**
     * This and the extension below both compile to a static toAppError(Throwable) on the JVM, so
     * this one is renamed to avoid the clash.
     */
    @JvmName("toAppErrorOf")
    fun toAppError(throwable: Throwable): BaseError = throwable.toAppError()

    fun Throwable.toAppError(): BaseError {
        ErrorLogger.log(this)
        val defaultErrorMessage = getDefaultErrorMessage()

        return when (this) {
            is ParsedErrorThrowable -> error

            is ServerFailureException -> MessageError((errorMessage?.takeIf {
                it.isNotBlank()
            } ?: errorCode) ?: defaultErrorMessage)

            is SocketTimeoutException -> StatusError(null, defaultErrorMessage)

            is ConnectException, is UnknownHostException -> MessageError(DEFAULT_NETWORK_ERROR_MESSAGE)

            is HttpException -> {
                val gson = GsonBuilder().create()
                val serverError = try {
                    val httpResponse = response()
                    // With no Response the body is an empty string, Gson returns null, and the
                    // fallback below builds a StatusError.
                    val responseString = if (httpResponse == null) {
                        ""
                    } else {
                        val contentEncoding = httpResponse.raw().headers["Content-Encoding"]
                        ResponseDecoder.decodeBody(httpResponse.errorBody(), contentEncoding)
                    }

                    try {
                        // This shape is tried first; a different JSON shape, such as "errors" as
                        // an object instead of an array, throws JsonSyntaxException and falls
                        // through to the submissions format.
                        gson.fromJson(responseString, ApiErrorResponse::class.java)?.let { apiErrorResponse ->
                            httpResponse?.raw()?.code?.let { statusCode ->
                                apiErrorResponse.fromApiErrorResponse(statusCode)
                            }
                        }
                    } catch (ex: IllegalStateException) {
                        // An IllegalStateException here gives null directly, without trying the
                        // submissions format.
                        ErrorLogger.log(ex)
                        null
                    } catch (ex: JsonSyntaxException) {
                        ErrorLogger.log(ex)
                        try {
                            gson.fromJson(responseString, SubmissionsApiErrorResponse::class.java)
                                ?.let { apiErrorResponse ->
                                    httpResponse?.raw()?.code?.let { statusCode ->
                                        apiErrorResponse.fromSubmissionsErrorResponse(
                                            statusCode
                                        )
                                    }
                                }
                        } catch (ex: IllegalStateException) {
                            ErrorLogger.log(ex)
                            null
                        } catch (ex: JsonSyntaxException) {
                            ErrorLogger.log(ex)
                            null
                        }
                    }
                } catch (e: IOException) {
                    ErrorLogger.log(e)
                    null
                }

                // Any null result, from an unreadable body, unparsable JSON or a missing Response,
                // keeps the HTTP status code with the default message.
                serverError ?: StatusError(code(), defaultErrorMessage)
            }

            else -> StatusError(null, defaultErrorMessage)
        }
    }

    /**
     * A 5xx status or a null or empty title uses the defaults: 500 with title "Oops" still shows
     * the default text.
     */
    fun ApiErrorResponse.fromApiErrorResponse(statusCode: Int): ServerError {
        val code = getState()?.getCode()?.toString()
        val errorMessage = chooseMessage(
            statusCode,
            getState()?.getTitle(),
                getDefaultErrorMessage()
        ).takeIf { it?.isNotEmpty() == true } ?: getDefaultErrorMessage()
        val snackbarErrorMessage = chooseMessage(
            statusCode,
            getState()?.getTitle(),
            DEFAULT_ERROR_SNACKBAR_MESSAGE
        ).takeIf { it?.isNotEmpty() == true } ?: DEFAULT_ERROR_SNACKBAR_MESSAGE
        val serverErrors = getErrors()?.map {
            ErrorDetails(it.getField()?: "", it.getTitle()?: "")
        }?: emptyList()

        // A missing state code falls back to "TEXT_ERROR"; the data map is passed through as
        // parsed.
        return ServerError(statusCode, code ?: "TEXT_ERROR", errorMessage, snackbarErrorMessage, serverErrors, getData())
    }

    fun SubmissionsApiErrorResponse.fromSubmissionsErrorResponse(statusCode: Int): ServerError {
        // Unlike the ApiErrorResponse path, the code is the HTTP status as text, e.g. 422 gives
        // "422".
        val code = statusCode.toString()
        val errorMessage = chooseMessage(
            statusCode,
            getState()?.getTitle(),
            getDefaultErrorMessage()
        )
        val snackbarErrorMessage = chooseMessage(
            statusCode,
            getState()?.getTitle(),
            DEFAULT_ERROR_SNACKBAR_MESSAGE
        )
        // Each field key keeps only its first error's message, or an empty string; a null map
        // stays null and becomes an empty list in Factory.create.
        val serverErrors = getErrors()?.map { ErrorDetails(it.key, (it.value?.getOrNull(0)?.getMessage() ?: "")) }

        // Factory.create replaces null or empty messages with the defaults and sets data to null.
        return ServerError.Factory.create(code, statusCode, errorMessage, snackbarErrorMessage, serverErrors)
    }
}
