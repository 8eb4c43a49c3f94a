/*
 * Each createFlow call builds a new EstimatesPagingSource over the repository, passes it and 40 to
 * PagerFactory, and returns that pager's flow.
 */
package app.usecases

import domain.FlowUseCase
import estimates.di.EstimatesRepository
import kotlinx.coroutines.flow.Flow
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesPagingSource

class EstimatesPagingUseCase(private val estimatesRepository: EstimatesRepository) :
    FlowUseCase<NoParams>(0) {

    override fun createFlow(params: NoParams): Flow<*> =
        PagerFactory.createPager(EstimatesPagingSource(estimatesRepository), 40).flow
}
