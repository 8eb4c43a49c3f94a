/*
 * Declares what the delivery date screen must do for DeliveryDatePresenter: show the dates and
 * their intervals, show progress or error states, and hand the chosen date back.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate

import ru.cynetro.petrovich.data.model.checkout.DeliveryDate
import ru.cynetro.petrovich.data.model.checkout.DeliveryIntervalType
import ru.cynetro.petrovich.data.model.checkout.SelectedDeliveryDate

/** The delivery date screen as its presenter sees it. */
interface DeliveryDateView {
    fun showDates(dates: List<DeliveryDate>, selectedDate: DeliveryDate?)

    fun showDeliveryIntervals(deliveryIntervals: List<DeliveryIntervalType>, selectedDeliveryDate: SelectedDeliveryDate)

    /**
     * Called before a date's intervals load, and again with the former date if that load fails.
     */
    fun selectDate(selectedDate: DeliveryDate)

    fun showDescription(description: String)

    /**
     * Gets a choice that has both a date and an interval.
     */
    fun returnSelectedDate(selectedDeliveryDate: SelectedDeliveryDate)

    fun hideProgress()

    fun showProgress()

    fun showContent()

    fun showLoading()

    fun showErrorState()

    fun showErrorMessage(errorMessage: String)

    fun showEmptyDateError()
}
