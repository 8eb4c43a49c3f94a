/*
 * The group name screen's side, which EstimateGroupEditPresenter calls to show errors and
 * progress, lock inputs, and return the saved group.
 */
package ru.cynetro.petrovich.ui.estimates.estimategroupedit

import ru.cynetro.petrovich.data.model.GroupOfEstimates

interface EstimateGroupEditView {
    fun appendTitle(title: String)
    fun showEmptyFieldError()
    fun closeScreen()
    fun showShortFieldError()
    fun disableInputs()
    fun enableInputs()
    fun showProgress()
    fun showError(message: String)
    fun hideProgress()
    fun returnUpdatedGroup(updatedGroup: GroupOfEstimates?)
}
