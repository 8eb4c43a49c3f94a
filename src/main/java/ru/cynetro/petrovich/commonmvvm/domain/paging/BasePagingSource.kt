/*
 * Turns one fetchPage call into a Paging 3 load keyed by Int. It starts at 0 when no key is given
 * and wraps any thrown Exception in LoadResult.Error.
 */
package ru.cynetro.petrovich.commonmvvm.domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {
    abstract suspend fun fetchPage(page: Int, pageSize: Int): List<T>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val page = params.key ?: 0
            val pageSize = params.loadSize

            val items: List<T> = fetchPage(page, pageSize)

            LoadResult.Page(
                data = items,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (items.size < pageSize || items.isEmpty()) null else page + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
