/*
 * Groups several field errors; its own message is empty and its code "TEXT_ERROR".
 */
package app.network.error

class ValidationErrors(val errors: List<ValidatedFieldError>) : BaseError("TEXT_ERROR", "")
