package validation3

import app.validation.usecase.ValidationResult
import app.validation5.PasswordValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class PasswordValidationUseCase(
    private val passwordValidator: PasswordValidator
) : UseCaseUnary<PasswordValidationUseCase.Params, ValidationResult>() {

    override suspend fun execute(parameters: Params): ValidationResult {
        // A missing password is checked as an empty one. The result holds the validator's
        // error as is.
        val error = passwordValidator.validate(parameters.password.orEmpty(), null)
        return ValidationResult(error)
    }

    data class Params(
        val password: String? = null
    )
}
