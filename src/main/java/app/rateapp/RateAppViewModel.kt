/*
 * State for the rate-app sheet: the chosen rating, a flag for whether feedback is required, the
 * typed comment, and a one-shot close event.
 */
package app.rateapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.cart.domain.cart.GetMarketTypeUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import app.viewholder.SingleLiveEvent

class RateAppViewModel(val outDestinations: RateAppDestinations, val getMarketTypeUseCase: GetMarketTypeUseCase) : BaseViewModel() {
    /**
     * RateAppRatingListener writes this flag. It starts false, which matches the default rating of
     * 4.
     */
    val feedbackRequiredState = MutableLiveData(false)
    val feedbackRequired: LiveData<Boolean> = feedbackRequiredState

    /**
     * lowRatingEvent returns this same object, so anything posted through it reaches closeEvent
     * observers.
     */
    private val mutableCloseEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent

    /** A rating below 4 opens no store: the sheet closes. */
    val lowRatingEvent: SingleLiveEvent<Unit> get() = mutableCloseEvent

    /** The comment typed in, as it is edited. */
    var comment: String = ""

    fun submitComment(text: String) {
        comment = text
    }

    /**
     * RateAppRatingListener sets this to the bar's rating with its fraction dropped, and only for
     * ratings of 1 or more.
     */
    var rating: Int = 4
}
