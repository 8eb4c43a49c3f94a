/*
 * Fetches an estimate's service items from the repository, turning offsets into page numbers for
 * 40-item pages, and calls the callback once a fetched page reaches the reported total.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.estimatescore.data.model.Direction
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.RequestedEstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.Sort

internal class EstimateServicesPagingSource(
    private val estimatesRepository: EstimatesRepository,
    private val estimateId: Long,
    private val lastServicesLoadedCallback: () -> Unit
) : BasePagingSource<EstimateItem>() {
    private val sort: Sort? = null
    private val direction: Direction? = null

    override suspend fun fetchPage(offset: Int, limit: Int): List<EstimateItem> {
        // page number for a fixed page size of 40
        val p = offset / 40
        val data = estimatesRepository.getEstimateItemsList(
            estimateId, RequestedEstimateItemType.SERVICE, p, limit, sort, direction
        )
        // Items on earlier pages plus this page equal the total only on the last page. With total
        // 95 and offset 80, p is 2 and 15 items come back; 15 + 80 = 95, so the callback fires. An
        // empty estimate fires it on the first fetch (0 + 0 = 0).
        if (data.estimateItems.size + p * 40 == data.total) {
            lastServicesLoadedCallback.invoke()
        }
        return data.estimateItems
    }
}
