/*
 * Clears one compare section by deleting it through the repository's API service, then asking the
 * cache provider to remove the given product codes under the tag.
 */
package ru.cynetro.petrovich.compare.domain

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.compare.data.repository.CompareRepository

class RemoveAllProductsFromCompareUseCase(
    val cacheProvider: CompareCacheProvider,
    val compareRepository: CompareRepository
) : UseCaseUnary<RemoveAllProductsFromCompareUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // Runs before the cache update, so if this suspending call throws, execute stops and the
        // cache keeps these entries.
        compareRepository.apiService.deleteCompareSection(params.compareId)
        cacheProvider.removeAll(params.productsCodes, params.tag)
    }

    class Params(
        val compareId: Long,
        productsCodes: ArrayList<Long>,
        val tag: String
    ) {
        /**
         * The ArrayList passed in is exposed only under the read-only List type.
         */
        val productsCodes: List<Long> = productsCodes
    }
}
