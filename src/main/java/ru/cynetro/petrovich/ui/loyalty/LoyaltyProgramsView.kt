/*
 * The loyalty screen as its presenter drives it: progress, the web page or error content, the
 * choice, the success dialog and a result on closing.
 */
package ru.cynetro.petrovich.ui.loyalty

import ru.cynetro.petrovich.data.model.loyalty.LoyaltyType

interface LoyaltyProgramsView {
    fun hideProgress()
    fun showProgress()
    fun showWebContent()
    fun loadUrl(url: String)
    fun showChooseContent()
    fun showErrorContent()
    fun showSuccessDialog(loyaltyType: LoyaltyType)
    fun showErrorMessage(errorMessage: String)
    fun showNotSelectedError()
    fun updateChooseButtonVisibility()
    fun finishWithResult()
}
