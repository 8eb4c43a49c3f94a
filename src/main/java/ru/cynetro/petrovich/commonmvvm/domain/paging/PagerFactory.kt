/*
 * Builds a Pager whose initial load size and page size both equal pageSize, over the given paging
 * source.
 */
package ru.cynetro.petrovich.commonmvvm.domain.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig

object PagerFactory {
    @JvmStatic
    fun <T : Any> createPager(
        pagingSource: BasePagingSource<T>,
        pageSize: Int
    ): Pager<Int, T> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize / 2, // Предзагрузка данных при приближении к концу списка
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = { pagingSource }
        )
    }
}
