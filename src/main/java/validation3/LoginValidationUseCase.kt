/*
 * Runs the injected alphanumeric validator on a login. A null login is validated as empty, and the
 * validator's error goes back unchanged in a ValidationResult.
 */
package validation3

import app.validation.usecase.ValidationResult
import app.validation5.AlphanumericValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class LoginValidationUseCase(
    val loginValidator: AlphanumericValidator
) : UseCaseUnary<LoginValidationUseCase.Params, ValidationResult>() {

    override suspend fun execute(parameters: Params): ValidationResult {
        // Null is passed as the second argument.
        val error = loginValidator.validate(parameters.login.orEmpty(), null)
        return ValidationResult(error)
    }

    data class Params(
        val login: String? = null
    )
}
