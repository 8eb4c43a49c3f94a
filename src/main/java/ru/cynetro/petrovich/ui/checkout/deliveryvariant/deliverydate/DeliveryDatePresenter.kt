package ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.checkout.DeliveryDate
import ru.cynetro.petrovich.data.model.checkout.DeliveryDates
import ru.cynetro.petrovich.data.model.checkout.DeliveryInterval
import ru.cynetro.petrovich.data.model.checkout.DeliveryIntervalType
import ru.cynetro.petrovich.data.model.checkout.SelectedDeliveryDate
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.DeliveryDateIntervalParams
import ru.cynetro.petrovich.data.repository.CheckoutRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The delivery's date and interval: loads the dates an address can be delivered on with the
 * intervals (and their prices) of the selected date, asks again for the intervals of another date,
 * and hands back the date with the interval chosen in it.
 */
class DeliveryDatePresenter @Inject constructor(
    private val checkoutRepository: CheckoutRepository
) : BasePresenter<DeliveryDateView>() {

    private var selection = SelectedDeliveryDate()

    /** The dates with the intervals of [selected]'s date, or of the first date when none was chosen. */
    fun loadDeliveryDates(address: Address, selected: SelectedDeliveryDate?, hasHeightLimitations: Boolean, couponNumber: String?) {
        view?.showLoading()
        val params = DeliveryDateIntervalParams(address, hasHeightLimitations, couponNumber, selected?.deliveryDate?.timestamp)
        subscribe(checkoutRepository.calculateDeliveryPricesAndIntervals(params), { dates ->
            if (dates.dates.isEmpty()) {
                view?.showErrorState()
                return@subscribe
            }
            val date = selected?.deliveryDate?.takeIf { it in dates.dates } ?: dates.dates[0]
            selection = (selected?.takeIf { it.deliveryDate == date } ?: SelectedDeliveryDate()).apply { deliveryDate = date }
            view?.showDates(dates.dates, date)
            showIntervals(dates)
            view?.showContent()
        }, {
            view?.showErrorState()
        })
    }

    /** Another date's intervals replace the shown ones; an interval chosen on the former date is dropped. */
    fun onDateSelected(address: Address, deliveryDate: DeliveryDate, hasHeightLimitations: Boolean, couponNumber: String?) {
        view?.selectDate(deliveryDate)
        view?.showProgress()
        val params = DeliveryDateIntervalParams(address, hasHeightLimitations, couponNumber, deliveryDate.timestamp)
        subscribe(checkoutRepository.calculateDeliveryPricesAndIntervals(params), { dates ->
            view?.hideProgress()
            selection = SelectedDeliveryDate(deliveryDate = deliveryDate)
            showIntervals(dates)
        }, {
            view?.hideProgress()
            selection.deliveryDate?.let { previous -> view?.selectDate(previous) }
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onIntervalSelected(deliveryIntervalType: DeliveryIntervalType, deliveryInterval: DeliveryInterval, surcharge: Float?) {
        selection.deliveryIntervalType = deliveryIntervalType
        selection.interval = deliveryInterval
        selection.deliveryPrice = surcharge
    }

    /** The choice goes back only with both a date and an interval in it. */
    fun confirmSelection() {
        if (selection.deliveryDate == null || selection.interval == null) {
            view?.showEmptyDateError()
        } else {
            view?.returnSelectedDate(selection)
        }
    }

    private fun showIntervals(dates: DeliveryDates) {
        selection.liftingMinPrice = dates.liftingMinPrice
        selection.liftingRegion = dates.liftingRegion
        selection.applyCouponSuccessMessage = if (dates.isValidCoupon == true) dates.couponMessage else null
        view?.showDeliveryIntervals(dates.intervals, selection)
        view?.showDescription(dates.description.orEmpty())
    }
}
