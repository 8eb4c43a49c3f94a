/*
 * The screen of one group of estimates as its presenter drives it. It covers the load states,
 * title editing, a select mode with a running count, confirmation dialogs for deleting or
 * excluding, and the result handed back when the screen closes.
 */
package ru.cynetro.petrovich.ui.estimates.groupdetail

import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates

interface GroupOfEstimatesView {
    /**
     * isAllEstimatesSelected is true when the chosen count reaches the group's size.
     */
    fun showDeleteDialog(count: Int, isAllEstimatesSelected: Boolean)
    fun showExcludeDialog(count: Int, isAllEstimatesSelected: Boolean)
    fun showProgress()
    fun hideProgress()
    fun setSelectedCount(count: Int)
    fun setGroupTitle(title: String?)
    fun showEmptyFieldError()
    fun finishEditTitleMode()
    fun showGroupMenu()
    fun showGroup(group: GroupOfEstimates)
    fun showShortFieldError()
    fun openEstimatesToAdd()
    fun openEstimate(estimateId: String)
    fun showNoItemSelectedError()
    fun closeIfEmpty()
    fun updateEstimateInList(updatedEstimateItem: EstimateListItem)
    fun removeEstimateFromList(removedEstimateItem: EstimateListItem)
    /**
     * The presenter passes true after membership changes or ungrouping, and null after a rename or
     * an edited estimate.
     */
    fun setResultUpdated(isNeedUpdList: Boolean?)
    fun showEmptyState()
    fun showErrorState()
    fun showMessage(message: String)
    fun syncEstimates()
    fun close()
    fun finishSelectMode()
    fun showSelectActionMode()
    fun showEditTitleMode(title: String)
}
