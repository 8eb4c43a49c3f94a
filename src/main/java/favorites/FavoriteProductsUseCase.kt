/*
 * Use case that passes a set of category codes to the favorites products repository and returns
 * its filter screen model unchanged.
 */
package favorites

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import zenridor.FavCategoryFilterScreenModel
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository

class FavoriteProductsUseCase(
    val repository: FavoritesProductsRepository
) : UseCaseUnary<FavoriteProductsUseCase.Params, FavCategoryFilterScreenModel>() {

    /**
     * Codes of the categories to filter by; being a Set, it holds no duplicates.
     */
    data class Params(val categoriesCodes: Set<Int>)

    override suspend fun execute(params: Params) =
        repository.getFavoritesProductsFilter(params.categoriesCodes)
}
