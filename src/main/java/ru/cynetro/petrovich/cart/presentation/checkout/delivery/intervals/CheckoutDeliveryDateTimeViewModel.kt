/*
 * Loads the delivery-intervals screen model for an address and day, reconciles the chosen day,
 * tariff and interval with each fresh model, and publishes the load result and a button status as
 * LiveData. updateButtonState reads the model from screenState, so it only acts after a successful
 * load, and deliveryAddressParams must be set before loadData runs.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.delivery2.CheckoutDeliveryDateTimeStatus
import app.checkout.delivery2.Destinations
import checkout.delivery.model.CalendarDay
import checkout.delivery.CheckoutDeliveryTariffItem
import checkout.delivery.DeliveryIntervalsScreenModel
import kotlinx.coroutines.Job
import util.result.Result2
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.domain.checkout.BuildDeliveryIntervalsScreenModelUseCase
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CheckoutDeliveryDateTimeViewModel(
    val inDestinations: Destinations,
    private val buildDeliveryIntervalsScreenModelUseCase: BuildDeliveryIntervalsScreenModelUseCase
) : BaseViewModel() {

    /**
     * Read inside loadData; calling loadData before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryAddressParams: DeliveryAddressParams
    var selectedCalendarDay: CalendarDay? = null
    var selectedDayItem: CheckoutDeliveryTariffItem? = null
    var selectedInterval: DeliveryTimeIntervalItem? = null
    var deliveryRegion: String? = null

    /**
     * Lets a new loadData call cancel a load that is still running.
     */
    private var loadJob: Job? = null

    var userType: UserType = UserType.FIZ

    val mutableScreenState: MutableLiveData<Result2<DeliveryIntervalsScreenModel>> =
        MutableLiveData()
    val screenState: LiveData<Result2<DeliveryIntervalsScreenModel>> = mutableScreenState

    val mutableButtonState: MutableLiveData<CheckoutDeliveryDateTimeStatus> =
        MutableLiveData()
    val buttonState: LiveData<CheckoutDeliveryDateTimeStatus> = mutableButtonState

    fun loadData() {
        loadJob?.cancel()
        loadJob = launchLoadData(mutableScreenState, true) {
            val screenModel: DeliveryIntervalsScreenModel = buildDeliveryIntervalsScreenModelUseCase.execute(
                BuildDeliveryIntervalsScreenModelUseCase.Params(
                    deliveryAddressParams = deliveryAddressParams,
                    timestamp = selectedCalendarDay?.timestamp,
                    userType = userType,
                    couponNumber = deliveryRegion
                )
            )

            // A null day means nothing is chosen yet, so the model's first day becomes the
            // selection; days must be non-empty here, because first() throws on an empty list.
            if (selectedCalendarDay == null) {
                selectedCalendarDay = screenModel.days.first()
            }

            // Re-resolves the tariff by code against the new model; it becomes null when the new
            // day offers no tariff with that code.
            selectedDayItem =
                screenModel.tariffs.firstOrNull { tariffItem -> tariffItem.tariff.code == selectedDayItem?.tariff?.code }

            // With exactly one interval, that interval is chosen automatically; with zero or
            // several, the earlier selectedInterval is left as it was.
            if (selectedDayItem?.tariff?.intervals.orEmpty().size == 1) {
                selectedInterval = selectedDayItem?.tariff?.intervals?.first()
            }

            // copy keeps the current status's error flags and replaces only the tariff and
            // interval; on the first load there is no status yet, so a fresh one is built.
            mutableButtonState.value =
                mutableButtonState.value?.copy(selectedDayItem?.tariff, selectedInterval)
                    ?: CheckoutDeliveryDateTimeStatus(selectedDayItem?.tariff, selectedInterval)

            screenModel
        }
    }

    fun updateButtonState(showValidationErrors: Boolean) {
        // Returns without change unless the last load succeeded.
        val screenModel: DeliveryIntervalsScreenModel =
            (screenState.value as? Result2.Success)?.data ?: return

        val dayItem: CheckoutDeliveryTariffItem? =
            screenModel.tariffs.firstOrNull { tariff -> tariff.tariff.code == selectedDayItem?.tariff?.code }

        // Matches by key1c, so an interval still held from another tariff, for example after
        // switching tariffs, counts as missing and raises the interval error when errors are
        // shown.
        val detection = dayItem?.tariff?.intervals.orEmpty().firstOrNull { interval ->
            interval.key1c == selectedInterval?.key1c
        }

        // Errors: no tariff chosen, or a tariff chosen without a valid interval
        mutableButtonState.value = CheckoutDeliveryDateTimeStatus(
            selectedDayItem?.tariff,
            selectedInterval,
            showValidationErrors && dayItem == null,
            showValidationErrors && dayItem != null && detection == null
        )
    }

    /** A tariff's intervals in the picker sheet, the chosen one marked. */
    fun openDeliveryIntervals(item: CheckoutDeliveryTariffItem) =
        navigate(NavigationCommand.DirectionsCommand(inDestinations.toDeliveryInterval(item, selectedInterval), null))
}
