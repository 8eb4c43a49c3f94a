/*
 * Keeps the checkout choices that the payment types depend on and starts loading those types. A
 * screen calls init with its current selections, and init copies them into the public fields
 * before calling loadData. loadData can also be called alone to reload with whatever the fields
 * hold at that time. loadData passes callIntervalsData to BaseViewModel.launchLoadData, along with
 * a CheckoutPaymentTypesLoadData built on this view model. callIntervals exposes that same
 * LiveData object, and paymentEventsExposed does the same for paymentEvents.
 */
package app.checkout2

import androidx.lifecycle.MutableLiveData
import app.di3.CallIntervalsUseCase
import app.viewholder.SingleLiveEvent
import checkout.delivery.DeliveryDateParams
import checkout.items.CheckoutPaymentType
import checkout.params.PickupSelection
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutPaymentTypesUseCase
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import session2.SessionStorage
import util.result.Result2
import ru.cynetro.petrovich.cart.presentation.checkout.payment.CheckoutPaymentTypesLoadData

class CheckoutViewModel(val paymentTypesUseCase: GetCheckoutPaymentTypesUseCase,
                        val callIntervalsUseCase: CallIntervalsUseCase,
                        val authorizedManager: SessionStorage,
                        val destinations: CheckoutDeliveryDateTimeViewModel

                        ) : BaseViewModel(){
    /**
     * init fills this from its selectedPaymentType argument, so it holds a CheckoutPaymentType
     * despite its name.
     */
    var selectedCallInterval: CheckoutPaymentType? = null
    /**
     * init fills this from its pickupPoint argument; it stays null until init runs, or if init is
     * given null.
     */
    var selectedPaymentType: PickupSelection.PickupPoint? = null
    var orderTotal = 0.0
    var selectedDeliveryAddress: DeliveryDateParams? = null
    var callRequested = false
    var stepIndex = 0
    /**
     * These defaults apply only until init runs.
     */
    var userType: UserType = UserType.FIZ
    var deliveryMethod: DeliveryMethodType = DeliveryMethodType.DELIVERY

    private val callIntervalsData = MutableLiveData<Result2<List<CheckoutPaymentType>>>()
    /**
     * This is the same object as callIntervalsData, not a copy, so observers see every value
     * posted to it.
     */
    val callIntervals : MutableLiveData<Result2<List<CheckoutPaymentType>>> = callIntervalsData

    val paymentEvents = SingleLiveEvent<String>()
    val paymentEventsExposed : SingleLiveEvent<String> = paymentEvents

    /** The checkout's state that the payment types depend on, then their first load. */
    fun init(
        userType: UserType,
        selectedPaymentType: CheckoutPaymentType?,
        deliveryMethodType: DeliveryMethodType,
        pickupPoint: PickupSelection.PickupPoint?,
        orderTotal: Double,
        selectedDeliveryAddress: DeliveryDateParams?,
        callRequested: Boolean,
    ) {
        // The fields are set before loadData so that anything built from this view model reads the
        // new values rather than the defaults.
        this.userType = userType
        this.selectedCallInterval = selectedPaymentType
        this.deliveryMethod = deliveryMethodType
        this.selectedPaymentType = pickupPoint
        this.orderTotal = orderTotal
        this.selectedDeliveryAddress = selectedDeliveryAddress
        this.callRequested = callRequested
        loadData()
    }

    fun loadData() = launchLoadData(callIntervalsData, true, CheckoutPaymentTypesLoadData(this))

}
