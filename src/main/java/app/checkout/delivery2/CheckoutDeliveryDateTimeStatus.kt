/*
 * Holds the chosen tariff and interval, each null until picked, plus a separate validation-error
 * flag for each of them.
 */
package app.checkout.delivery2

import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import checkout.delivery.model.DeliveryTariff

data class CheckoutDeliveryDateTimeStatus(
        val tariff: DeliveryTariff? = null,
        val interval: DeliveryTimeIntervalItem? = null,
        val isTariffValidationError: Boolean = false,
        val isIntervalValidationError: Boolean = false
)
