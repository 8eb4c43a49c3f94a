/*
 * Lists every call CardEditPresenter makes on the club card screen: title, card number, add and
 * edit blocks, the support phone, errors, dialogs, progress, and handing the updated user back.
 */
package ru.cynetro.petrovich.ui.profile.cardedit

import ru.cynetro.petrovich.data.model.user.User

interface CardEditView {
    fun closeScreen()
    /**
     * Takes a string resource id, not text.
     */
    fun setToolbarTitle(titleRes: Int)
    fun showPhoneNumber(phoneNumber: String?)
    fun showUbCardAddError()
    fun showPhoneBlock()
    fun hidePhoneBlock()
    fun showFooter()
    fun hideFooter()
    fun hideAddButton()
    fun showAddButton()
    fun showDeleteCardDialog()
    fun showMessage(message: String)
    /**
     * Hands the changed user back to the caller. CardEditPresenter calls it before closing, or
     * while staying on the screen to show success, the PIN step or a dialog.
     */
    fun finishWithUser(user: User)
    /**
     * The error is a string resource id.
     */
    fun showCardNumberError(error: Int)
    fun showNoRegistrationDialog()
    fun showProgress()
    fun hideProgress()
    fun navigateBack()
    fun openKdpPage()
    fun showSuccessPage()
    fun hideEditBlock()
    fun showEditBlock()
    fun enableHintAnimation()
    fun clearCardNumberError()
    fun openPinScreen()
    fun setCardNumber(cardNumber: String)
}
