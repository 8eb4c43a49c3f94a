/*
 * Fetches product details for a list of guids and keeps every loaded item in an instance-level map
 * that grows across calls. That whole map is returned, not a copy filtered to the request.
 */
package ru.cynetro.petrovich.cart.domain

import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository

class GetProductsDetailsUseCase(
    private val catalogCoreRepository: ProductDetailsRepository
) {

    private val detailsCache = mutableMapOf<String, ProductDetails>()

    // Loads from the repository only when some of the requested products are not cached yet
    suspend fun getProductDetails(guids: List<String>): Map<String, ProductDetails> = when {
        guids.isEmpty() -> mapOf()
        // When every guid is cached, no request is made, but the result can still hold entries
        // from earlier calls.
        detailsCache.keys.containsAll(guids) -> detailsCache
        else -> {
            // All requested guids are reloaded, not only the missing ones.
            val result = catalogCoreRepository.loadProducts(guids)
            for (res in result) {
                detailsCache[res.guid] = res
            }

            detailsCache
        }
    }
}
