/*
 * A use case that runs the email validator on the given address and wraps the validator's nullable
 * error in a ValidationResult.
 */
package app.validation.usecase

import app.validation5.EmailValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class EmailValidationUseCase(
    val emailValidator: EmailValidator
) : UseCaseUnary<EmailValidationUseCase.Params, ValidationResult>() {

    data class Params(
        val email: String
    )

    override suspend fun execute(params: Params): ValidationResult {
        /**
         * Passes null as oldValue, so the check sees only the new email.
         */
        val result = emailValidator.validate(params.email, null)
        return ValidationResult(result)
    }

}
