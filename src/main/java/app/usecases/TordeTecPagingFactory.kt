/*
 * Builds a paged stream of an estimate's TordeTec items. createPagingData makes a new
 * TordeTecPagingSource from the product-details and estimates repositories, the
 * EstimateProductCache, the estimate id and the caller's callback. It returns the flow of a pager
 * that loads 40 items per page. The factory holds one cache and hands it to every source it
 * creates, so all sources from the same factory share that cache.
 */
package app.usecases

import base.BasePagingFactory
import stream.PagingStream
import estimate.cache.EstimateProductCache
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.TordeTecPagingSource

class TordeTecPagingFactory(
    private val catalogCoreRepository: ProductDetailsRepository,
    private val estimatesRepository: EstimatesRepository,
    private val tordeTecStorage: EstimateProductCache
) : BasePagingFactory<TordeTecPagingFactory.Params>() {

    override fun createPagingData(params: Params): PagingStream<Any> {
        return PagerFactory.createPager(
            pagingSource = TordeTecPagingSource(
                catalogCoreRepository = catalogCoreRepository,
                estimatesRepository = estimatesRepository,
                estimateId = params.id,
                tordeTecStorage = tordeTecStorage,
                lastProductsLoadedCallback = params.lastProductsCallback
            ),
            pageSize = 40
        ).flow
    }

    data class Params(
        val id: Long,
        val lastProductsCallback: () -> Unit
    )
}
