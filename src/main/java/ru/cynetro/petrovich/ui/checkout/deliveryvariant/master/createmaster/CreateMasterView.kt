/*
 * Declares what the master form must do for CreateMasterPresenter: show and clear the name and
 * phone errors, show progress, show a message, and return the created master.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.createmaster

import ru.cynetro.petrovich.data.model.checkout.Master

interface CreateMasterView {
    fun returnCreatedMaster(master: Master)
    fun hideProgress()
    fun showProgress()
    fun showNameError()
    fun clearNameError()
    fun showShortFieldError()
    fun showPhoneError()
    fun clearPhoneError()
    fun showErrorMessage(errorMessage: String)
}
