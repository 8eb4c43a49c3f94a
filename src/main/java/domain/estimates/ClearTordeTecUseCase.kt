/*
 * Empties the shared product cache's itemsByEstimateId map.
 */
package domain.estimates

import estimate.cache.EstimateProductCache
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ClearTordeTecUseCase(
    private val tordeTecStorage: EstimateProductCache,
) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        // This drops the entries of every estimate at once.
        tordeTecStorage.itemsByEstimateId.clear()
    }
}
