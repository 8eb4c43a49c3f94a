package app.usecase.params

import ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCase
import validation3.NoParams

class CalculatorDeliveryUseCase(
    val repository: CalculatorDeliveryRepository,
) : UseCase() {

    /**
     * params must be NoParams, or the cast throws; its value is otherwise unused.
     */
    override suspend fun execute(params: Any) = with( params as NoParams) { repository.getDeliveryMapInit() }

}
