/*
 * Takes no parameters and returns whatever DeliveryMapInfo the repository's getDeliveryMapInit
 * suspends to produce.
 */
package app.usecase.params

import delivery.map.DeliveryMapInfo
import ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class CalculatorDeliveryUseCase(
    val repository: CalculatorDeliveryRepository,
) : UseCaseUnary<NoParams, DeliveryMapInfo>() {

    override suspend fun execute(params: NoParams) = repository.getDeliveryMapInit()

}
