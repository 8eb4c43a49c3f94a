package catalog.usecase

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class CatalogSearchUseCase(
    private val catalogSearchRepository: CatalogSearchRemoteSource
) : UseCaseUnary<NoParams, Any?>() {
    /**
     * The search history is returned as is, and errors reach the caller.
     */
    override suspend fun execute(params: NoParams): Any? =
        catalogSearchRepository.getSearchHistory()
}
