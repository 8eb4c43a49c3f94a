/*
 * Removes catalog search history entries through the remote search source, either one query or the
 * whole history.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class DeleteSearchHistorySuggestionUseCase(
    val catalogSearchRepository: CatalogSearchRemoteSource
) : UseCaseUnary<DeleteSearchHistorySuggestionUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val suggestion = params.suggestion
        // Without a suggestion the whole search history is cleared
        if (suggestion == null) {
            catalogSearchRepository.clearSearchHistory()
        } else {
            // A non-null suggestion, even an empty string, is passed on as a single query to
            // remove.
            catalogSearchRepository.removeSearchQuery(suggestion)
        }
    }

    data class Params(
        val suggestion: String?
    )
}
