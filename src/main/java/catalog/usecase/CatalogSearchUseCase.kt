/*
 * Use case that returns the search history straight from the catalog search remote source; any
 * error it throws reaches the caller.
 */
package catalog.usecase

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import catalog.models.SearchHistoryData
import validation3.NoParams

class CatalogSearchUseCase(
    private val catalogSearchRepository: CatalogSearchRemoteSource
) : UseCaseUnary<NoParams, SearchHistoryData>() {
    override suspend fun execute(params: NoParams): SearchHistoryData =
        catalogSearchRepository.getSearchHistory()
}
