/*
 * Loads listed estimates from the repository one page at a time for the shared paging base,
 * turning the item offset it receives into a page number.
 */
package ru.cynetro.petrovich.profile.presentation.estimates

import estimates.di.EstimatesRepository

import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

class EstimatesPagingSource(private val estimatesRepository: EstimatesRepository) : BasePagingSource<ListedEstimate>() {

    override suspend fun fetchPage(offset: Int, pageSize: Int): List<ListedEstimate> {
        // Page index is derived from a fixed page size of 40
        val page = offset / 40
        // For example, offset 80 gives page 2 and offset 39 gives page 0, because integer division
        // drops the remainder. The third argument is always null.
        return estimatesRepository.getListedEstimates(page, pageSize, null).estimates
    }
}
