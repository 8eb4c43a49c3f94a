package validation3

import app.validation.usecase.ValidationResult
import app.validation5.ConfigurableLengthValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class FirstNameValidationUseCase(
    val firstNameValidator: ConfigurableLengthValidator
) : UseCaseUnary<FirstNameValidationUseCase.Params, ValidationResult>() {

    override suspend fun execute(parameters: Params): ValidationResult {

        // apply changes the injected validator itself, not a copy. required is reassigned on
        // every call; a null length bound keeps the validator's own.
        val error = firstNameValidator.apply {
            // A null needCheckIsBlank counts as true, while the Params default is false.
            required = parameters.needCheckIsBlank ?: true
            minLength = parameters.minLength ?: minLength
            maxLength = parameters.maxLength ?: maxLength
        }.validate(parameters.firstName.orEmpty(), null)

        return ValidationResult(error)
    }

    data class Params(
        val firstName: String? = null,
        val minLength: Int? = null,
        val maxLength: Int? = null,
        val needCheckIsBlank: Boolean? = false
    )
}
