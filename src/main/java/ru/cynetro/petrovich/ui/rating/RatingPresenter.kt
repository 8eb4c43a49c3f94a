/*
 * Each action calls the view directly, except feedback. Feedback sends one error report wrapped in
 * the progress pair and ends in a success dialog or the error's text.
 */
package ru.cynetro.petrovich.ui.rating

import javax.inject.Inject
import ru.cynetro.petrovich.data.DataManager
import ru.cynetro.petrovich.data.remote.requestsparams.ErrorReportParams
import ru.cynetro.petrovich.ui.base.BasePresenter

/** Sends a low rating's feedback as an error report; a high rating goes to the store. */
class RatingPresenter @Inject constructor(private val dataManager: DataManager) : BasePresenter<RatingView>() {

    fun sendFeedback(subject: String, ratingCount: String, feedback: String) {
        view?.showProgress()
        // The body is the rating, a newline, then the text: a rating of "2" with "Too slow" gives
        // "2\nToo slow".
        subscribe(dataManager.sendErrorReport(ErrorReportParams(subject, "$ratingCount\n$feedback")), {
            view?.hideProgress()
            view?.showSuccessDialog()
        }, {
            view?.hideProgress()
            view?.showError(errorMessage(it))
        })
    }

    fun onRateInStoreClicked() {
        view?.openPlayStore()
    }

    fun onBackClicked() {
        view?.finishCancelled()
    }
}
