/*
 * Use case that returns top-level promos from the category remote source, always calling
 * getTopLevelPromos with false; errors reach the caller.
 */
package catalog.usecase

import api2.CategoryRemoteSource
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class CategoryByFlagUseCase(
    private val categoryRepository: CategoryRemoteSource
) : UseCaseUnary<NoParams, List<Promo>>() {

    override suspend fun execute(params: NoParams): List<Promo> {
        return categoryRepository.getTopLevelPromos(false)
    }
}
