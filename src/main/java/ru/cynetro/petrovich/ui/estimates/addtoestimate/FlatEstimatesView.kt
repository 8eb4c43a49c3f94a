/*
 * The screen for putting a product into an estimate as FlatEstimatesPresenter drives it: the paged
 * list with its loading states, the amount dialog, progress, and the estimate that resulted.
 */
package ru.cynetro.petrovich.ui.estimates.addtoestimate

import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateFlat

interface FlatEstimatesView {
    fun showLoading()
    fun showContent()
    fun showLoadingError()
    fun showError(errorMessage: String)
    fun hideProgress()
    fun showProgress()
    fun showFlatEstimates(flatEstimates: List<EstimateFlat>)
    fun openEstimate(estimate: Estimate)
    fun showQuantityDialog(estimateId: String)
    fun showSuccessDialog(estimate: Estimate)
    fun openCreateEstimate(productId: String)
}
