/*
 * Use case that returns the top-level short categories straight from the category remote source,
 * with no filtering or caching here; errors reach the caller.
 */
package catalog.usecase

import api2.CategoryRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class CategoryListUseCase(
    private val categoryRepository: CategoryRemoteSource
) : UseCaseUnary<NoParams, List<ShortCategory>>() {
    override suspend fun execute(params: NoParams): List<ShortCategory> {
        return categoryRepository.getGetTopLevelCategories()
    }
}
