package app.usecases

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.validation.usecase.ValidationResult
import validation.InnValidator

class ValidateInnUseCase(private val innValidator: InnValidator) :
    UseCaseUnary<ValidateInnUseCase.Params, ValidationResult>() {

    /**
     * The validator always receives two nulls, so the result never depends on the params passed.
     */
    override suspend fun run(params: Params): ValidationResult =
        ValidationResult(
            innValidator.validate(null, null)
        )

    // The INN carried by these params is always null.
    class Params {

        // Params holds no state, so every instance equals every other.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Params
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Params(inn=null)"
    }
}
