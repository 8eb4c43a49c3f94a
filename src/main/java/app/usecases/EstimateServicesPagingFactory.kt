/*
 * Builds a paged stream of an estimate's services. createPagingData creates a new
 * EstimateServicesPagingSource for the estimate id and passes the caller's lastServicesCallback
 * through unchanged. It returns the flow of a pager that loads 40 items per page. A new source and
 * pager are made on every call, so each call starts its own paging.
 */
package app.usecases

import base.BasePagingFactory
import stream.PagingStream
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateServicesPagingSource

class EstimateServicesPagingFactory(
    private val estimatesRepository: EstimatesRepository
) : BasePagingFactory<EstimateServicesPagingFactory.Params>() {

    override fun createPagingData(params: Params): PagingStream<Any> {
        return PagerFactory.createPager(
            pagingSource = EstimateServicesPagingSource(
                estimatesRepository = estimatesRepository,
                estimateId = params.id,
                lastServicesLoadedCallback = params.lastServicesCallback
            ),
            pageSize = 40
        ).flow
    }

    data class Params(
        val id: Long,
        val lastServicesCallback: () -> Unit
    )
}
