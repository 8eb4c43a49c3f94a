/*
 * Runs the injected last-name validator as a use case. A missing name is checked as an empty
 * string, and the validator's error is returned inside a ValidationResult.
 */
package validation3

import app.validation.usecase.ValidationResult
import app.validation5.DefaultFieldValidator2
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class LastNameValidationUseCase(
    val lastNameValidator: DefaultFieldValidator2
) : UseCaseUnary<LastNameValidationUseCase.Params, ValidationResult>() {

    override suspend fun execute(parameters: Params): ValidationResult {
        // Null is passed as the validator's second argument.
        val error = lastNameValidator.validate(parameters.lastName.orEmpty(), null)
        return ValidationResult(error)
    }

    data class Params(
        val lastName: String? = null,

    )
}
