/*
 * Dialog, store, progress, error and cancel callbacks for the rating screen.
 */
package ru.cynetro.petrovich.ui.rating

interface RatingView {
    fun showSuccessDialog()
    fun openPlayStore()
    fun hideProgress()
    fun showProgress()
    fun showError(error: String)
    fun finishCancelled()
}
