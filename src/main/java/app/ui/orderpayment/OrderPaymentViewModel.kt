/*
 * Publishes card-binding availability into LiveData when the view model is built. It keeps a
 * LiveData for card-binding results and reads the session's login state once.
 */
package app.ui.orderpayment

import androidx.lifecycle.MutableLiveData
import app.numeric.orDefault
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase
import session2.SessionStorage
import util.result.Result2

class OrderPaymentViewModel constructor(
    val paymentRepository: PaymentRepository,
    val getCardBindingUseCase: GetCardBindingUseCase,
    val authorizedManager: SessionStorage
) : BaseViewModel() {

    val cardBindingAvailableData = MutableLiveData<Boolean>()

    /**
     * This is the same object as cardBindingAvailableData, not a read-only view, so holders of it
     * can also write values.
     */
    val cardBindingAvailable = cardBindingAvailableData

    val cardBindingEventData = MutableLiveData<Result2<Unit>>()

    val cardBindingEvent = cardBindingEventData

    val isAuthorized = authorizedManager.isLoggedIn

    /**
     * This block must stay below the fields, because Kotlin runs initializers in order. A null
     * flag becomes false, and LiveData requires this setter to run on the main thread.
     */
    init {
        cardBindingAvailable.value = getCardBindingUseCase.cardBinding.orDefault(false)
    }

}
