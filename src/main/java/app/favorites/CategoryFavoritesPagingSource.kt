package app.favorites

import base.BasePagingSource
import app.favorites.paging.FavoritesPagingSource
import paging.PagingData
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository

class CategoryFavoritesPagingSource(private val repository: FavoritesCategoriesRepository) :
    BasePagingSource<NoParams>() {
    /**
     * Each call builds a new pager over a new FavoritesPagingSource, so nothing is shared between
     * calls.
     */
    override fun load(params: NoParams): PagingData<Any> {
        return PagerFactory.createPager(
            FavoritesPagingSource(repository),
            40
        ).getPagingData()
    }
}
