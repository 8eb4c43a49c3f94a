package app.usecases

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.validation.usecase.ValidationResult
import validation.InnValidator

class ValidateInnUseCase(private val innValidator: InnValidator) :
    UseCaseUnary<ValidateInnUseCase.Params, ValidationResult>() {

    /**
     * The validator's error for the given INN, null when it passes.
     */
    override suspend fun execute(params: Params): ValidationResult =
        ValidationResult(
            innValidator.validate(params.inn, null)
        )

    data class Params(val inn: String)
}
