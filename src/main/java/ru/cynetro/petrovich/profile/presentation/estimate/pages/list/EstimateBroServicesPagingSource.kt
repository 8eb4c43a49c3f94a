/*
 * Fetches one page of estimate items of the service type, with no catalog lookup. The page index
 * is the offset divided by 40. Sort and direction stay null.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.estimatescore.data.model.Direction
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.RequestedEstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.Sort

internal class EstimateBroServicesPagingSource(
    private val estimatesRepository: EstimatesRepository,
    private val estimateId: Long,
) : BasePagingSource<EstimateItem>() {

    private val sort: Sort? = null
    private val direction: Direction? = null

    override suspend fun fetchPage(offset: Int, loadSize: Int): List<EstimateItem> {
        // For example, an offset of 40 gives page 1, while loadSize is sent as the page size.
        val page = offset / 40
        return estimatesRepository.getEstimateItemsList(estimateId = estimateId, type = RequestedEstimateItemType.BRO_SERVICE, page = page, pageSize = loadSize, sort = sort, direction = direction).estimateItems
    }
}
