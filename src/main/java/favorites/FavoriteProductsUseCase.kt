package favorites

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository

class FavoriteProductsUseCase(
    val repository: FavoritesProductsRepository
) : UseCaseUnary<FavoriteProductsUseCase.Params>() {

    /**
     * Null and empty sets are both handed to the repository as they are.
     */
    data class Params(val categoriesCodes: Set<String>?)

    override suspend fun execute(params: Params) =
        repository.getFavoritesProductsFilter(params.categoriesCodes)
}
