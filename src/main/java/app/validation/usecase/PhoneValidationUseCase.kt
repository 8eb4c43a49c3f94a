/*
 * A use case that validates a phone number, with an optional previous number, and wraps the
 * validator's nullable error.
 */
package app.validation.usecase

import app.validation5.PhoneValidator
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class PhoneValidationUseCase(
    val phoneValidator: PhoneValidator
) : UseCaseUnary<PhoneValidationUseCase.Params, ValidationResult>() {

    data class Params(
        val phone: String?,
        // необязательно
        val oldPhone: String?
    )

    override suspend fun execute(params: Params): ValidationResult {
        /**
         * A null phone is validated as an empty string. The oldPhone value is passed through
         * unchanged, including null.
         */
        val result = phoneValidator.validate(params.phone ?: "", params.oldPhone)
        return ValidationResult(result)
    }
}
