/*
 * Error carrying only a message, under the fixed code "TEXT_ERROR".
 */
package app.network.error

class MessageError(message: String) : BaseError("TEXT_ERROR", message)
