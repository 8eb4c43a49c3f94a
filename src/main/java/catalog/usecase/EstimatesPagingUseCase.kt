/*
 * Builds a paged stream of estimates: every call makes a new EstimatesCorePagingSource over the
 * repository, passes it to PagerFactory.createPager with 40, and returns the flow, typed with a
 * star projection.
 */
package catalog.usecase

import paging.PagingData
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.EstimatesCorePagingSource
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import usecases.PagingUseCase
import validation3.NoParams

class EstimatesPagingUseCase(
    private val estimatesRepository: EstimatesRepository
) : PagingUseCase<NoParams>(0) {

    override fun pagedData(params: NoParams): PagingData<*> {
        val pager = PagerFactory.createPager(
            EstimatesCorePagingSource(estimatesRepository),
            40
        )

        return pager.flow
    }
}
