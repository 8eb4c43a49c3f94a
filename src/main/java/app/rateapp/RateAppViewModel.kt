package app.rateapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.cart.domain.cart.GetMarketTypeUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import app.viewholder.SingleLiveEvent

class RateAppViewModel(val outDestinations: RateAppDestinations, val getMarketTypeUseCase: GetMarketTypeUseCase) : BaseViewModel() {
    val feedbackRequiredState = MutableLiveData(false)
    val feedbackRequired: LiveData<Boolean> = feedbackRequiredState

    /**
     * Close signals are posted here; closeEvent exposes them read-only.
     */
    private val mutableCloseEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent

    /**
     * Starts at 4, which matches feedbackRequiredState starting false, since only ratings below 4
     * need feedback.
     */
    var rating: Int = 4
}
