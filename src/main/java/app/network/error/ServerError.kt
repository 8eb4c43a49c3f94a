/*
 * Error built from a parsed HTTP error body, holding the status, a separate snackbar text,
 * per-field details and an optional data map.
 */
package app.network.error

import util.result.ErrorDetails

class ServerError(val statusCode: Int?, code: String, message: String, val snackbarMessage: String, val errors: List<ErrorDetails>, val data: Map<String, Any?>?) : BaseError(code, message) {
    /**
     * True only for 500 to 599; a null statusCode gives false.
     */
    fun isServerError(): Boolean = statusCode in IntRange(500, 599)

    object Factory {
        // A null code becomes "TEXT_ERROR", null or empty texts get the defaults, and data is
        // always null.
        fun create(code: String? = null, statusCode: Int? = null, message: String?, snackbarMessage: String?, errors: List<ErrorDetails>?): ServerError {
            return ServerError(statusCode, code?: "TEXT_ERROR", message?.takeIf {
                it.isNotEmpty()
            }?: ErrorMapper.getDefaultErrorMessage(), snackbarMessage?.takeIf {
                it.isNotEmpty()
            }?: ErrorMapper.DEFAULT_ERROR_SNACKBAR_MESSAGE, errors?: emptyList(), null)
        }
    }
}
