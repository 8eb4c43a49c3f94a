/*
 * Supplies favorite categories for paging: a pager from PagerFactory wraps a FavoritesPagingSource
 * over the repository, and the pager's flow is returned.
 */
package app.favorites

import app.favorites.paging.FavoritesPagingSource
import paging.PagingData
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository
import usecases.PagingUseCase

class CategoryFavoritesPagingUseCase(private val repository: FavoritesCategoriesRepository) :
    PagingUseCase<NoParams>(0) {
    override fun pagedData(params: NoParams): PagingData<ShortCategory> {
        // Each call creates a new pager and a new source, so separate calls do not share paging
        // state.
        return PagerFactory.createPager(
            FavoritesPagingSource(repository),
            40
        ).flow
    }
}
