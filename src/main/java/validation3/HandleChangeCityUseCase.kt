package validation3

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Use case run when the city changes; takes no parameters.
 */
abstract class HandleChangeCityUseCase : UseCaseUnary<NoParams, Unit>()
