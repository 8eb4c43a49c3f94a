/*
 * Builds a paged stream of an estimate's Bro services. Each createPagingData call creates a fresh
 * EstimateBroServicesPagingSource for the given estimate id, wraps it in a pager of 40 items per
 * page and returns its flow. Params carries only the id, with no load callback.
 */
package app.usecases

import base.BasePagingFactory
import stream.PagingStream
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateBroServicesPagingSource

class EstimateBroServicesPagingFactory(
    private val estimatesRepository: EstimatesRepository
) : BasePagingFactory<EstimateBroServicesPagingFactory.Params>() {

    override fun createPagingData(params: Params): PagingStream<Any> {
        return PagerFactory.createPager(
            pagingSource = EstimateBroServicesPagingSource(
                estimatesRepository = estimatesRepository,
                estimateId = params.id
            ),
            pageSize = 40
        ).flow
    }

    data class Params(
        val id: Long
    )
}
