package validation3

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Validation use case that takes no parameters.
 */
abstract class ValidateUseCase : UseCaseUnary<NoParams, Unit>()
