/*
 * Runs a quantity check through an injected NumberFieldValidator and wraps its output in a
 * ValidationResult. The params carry no data, so every call validates the same fixed input.
 */
package app.catalog.domain

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.validation.usecase.ValidationResult
import validation2.NumberFieldValidator

class QuantityValidationUseCase(
    private val productQuantityValidator: NumberFieldValidator,
) : UseCaseUnary<QuantityValidationUseCase.QuantityParams, ValidationResult>() {

    override suspend fun execute(params: QuantityParams): ValidationResult {
        // Both settings are written to the injected validator before each validation, so they stay
        // set on that shared object after the call returns.
        productQuantityValidator.required = false
        productQuantityValidator.maxValue = 0.0
        val result = productQuantityValidator.validate(null, null)
        return ValidationResult(result)
    }

    /**
     * Has no fields, so any two instances are equal and share the class-based hash code.
     */
    class QuantityParams {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is QuantityParams
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Params(quantity=null, mustBeGreaterThanZero=false, max=0.0)"
    }
}
