/*
 * Carries one validator outcome, the nullable field error, back from the validation use cases.
 */
package app.validation.usecase

import app.network.error.ValidatedFieldError

class ValidationResult(
    val result: ValidatedFieldError?
)
