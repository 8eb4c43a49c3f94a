/*
 * Use case with no input that, in one suspend call, empties two favorites caches: the alternate
 * one held as productsCache and the default one held as categoriesCache.
 */
package favorites

import app.favorites3.FavoritesCacheAlternate
import app.favorites3.FavoritesCacheDefault
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ClearFavoritesCachesUseCase(
    val productsCache: FavoritesCacheAlternate,
    val categoriesCache: FavoritesCacheDefault
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        productsCache.cache.clear()
        categoriesCache.cache.clear()
    }

}
