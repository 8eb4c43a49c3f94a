/*
 * The screen for picking estimates to add to a group: paging list states, the selected count in
 * the title, and the updated group returned.
 */
package ru.cynetro.petrovich.ui.estimates.groupdetail.estimatestoadd

import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates

interface EstimatesToAddView {
    fun showProgress()

    fun hideProgress()

    fun showEstimatesList()

    fun showEmptyState()

    fun showErrorState()

    fun updateTitleCount(count: Int)

    fun showEstimates(estimatesListItems: List<EstimateListItem>)

    fun showError(message: String)

    fun returnUpdatedGroup(groupOfEstimates: GroupOfEstimates)
}
