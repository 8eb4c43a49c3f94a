/*
 * Builds a paged stream of an estimate's Bro products. Each call to createPagingData makes a new
 * EstimateBroProductsPagingSource bound to the estimate id and callback from Params. It wraps that
 * source in a pager that loads 40 items per page and returns the pager's flow. The callback is
 * passed to the source unchanged, so the source decides when it fires.
 */
package app.usecases

import base.BasePagingFactory
import stream.PagingStream
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateBroProductsPagingSource

class EstimateBroProductsPagingFactory(
    private val catalogCoreRepository: ProductDetailsRepository,
    private val estimatesRepository: EstimatesRepository
) : BasePagingFactory<EstimateBroProductsPagingFactory.Params>() {

    override fun createPagingData(params: Params): PagingStream<Any> {
        return PagerFactory.createPager(
            pagingSource = EstimateBroProductsPagingSource(
                catalogCoreRepository = catalogCoreRepository,
                estimatesRepository = estimatesRepository,
                estimateId = params.id,
                lastBroProductsLoadedCallback = params.lastBroProductsCallback
            ),
            pageSize = 40
        ).flow
    }

    data class Params(
        val id: Long,
        val lastBroProductsCallback: () -> Unit
    )
}
