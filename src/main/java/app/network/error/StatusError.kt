/*
 * Error with fixed code "TEXT_ERROR" and an HTTP status that is null when none applies.
 */
package app.network.error

class StatusError(val statusCode: Int?, message: String) : BaseError("TEXT_ERROR", message)
