/*
 * Supplies estimate pages to the paging base class by asking the repository for one page per
 * request and returning that response's estimates. Offset 80 with count 40 requests page 2, and
 * count is passed through unchanged.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

class EstimatesCorePagingSource(private val estimatesRepository: EstimatesRepository) : BasePagingSource<ListedEstimate>() {
    override suspend fun fetchPage(offset: Int, count: Int): List<ListedEstimate> {
        // Converts the item offset into a page index of 40 items
        return estimatesRepository.getListedEstimates(
            offset / 40,
            count,
            null,
        ).estimates
    }
}
