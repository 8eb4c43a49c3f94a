/*
 * Plugs the comparison list into the shared favorites add and remove flow. Adding posts the offer
 * id, wrapped in a ResultCode, to the compare API. Removing deletes the product by offer id. The
 * price argument is ignored in both cases.
 */
package app.compare

import api.model5.ResultCode
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.compare.data.repository.CompareRepository
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase

class CompareFavoritesStateUseCase(
    compareCacheProvider: CompareCacheProvider,
    private val repository: CompareRepository
) : ChangeFavoritesStateUseCase(compareCacheProvider) {

    override suspend fun addToFavorite(offerId: Long, price: Double?) {
        repository.apiService.postCompareProducts(ResultCode(offerId))
    }

    override suspend fun removeFromFavorite(offerId: Long, price: Double?) {
        repository.apiService.deleteCompareProduct(offerId)
    }

}
