/*
 * Provides favourite categories to paging. The base source asks for a page by index and size, and
 * both are forwarded unchanged to the repository.
 */
package app.favorites.paging

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository

class FavoritesPagingSource(
    private val repository: FavoritesCategoriesRepository,
) : BasePagingSource<ShortCategory>() {

    override suspend fun fetchPage(pageIndex: Int, pageSize: Int) =
        repository.getFavoritesCategories(pageIndex, pageSize)
}
