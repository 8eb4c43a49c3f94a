/*
 * Navigation directions from the delivery date and time screen to the interval screen, carrying
 * the exact-tariff flag, the interval array and the optional selected key. Each read of arguments
 * builds a new Bundle under keys that the receiving screen must read by the same names.
 */
package app.checkout.delivery2

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import ru.cynetro.petrovich.cart.R

data class ActionCheckoutDeliveryDateTimeToDeliveryInterval(
        @get:JvmName(name = "isExactlyTariff")
        val isExactlyTariff: Boolean,
        val intervals: Array<DeliveryTimeIntervalItem>,
        val selectedIntervalKey: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_deliveryDateTime_to_deliveryInterval

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() =
        Bundle().apply {
            putBoolean("isExactlyTariff", this@ActionCheckoutDeliveryDateTimeToDeliveryInterval.isExactlyTariff)
            // The cast needs DeliveryTimeIntervalItem to be Parcelable, because putParcelableArray
            // accepts only Parcelable arrays.
            putParcelableArray("intervals", this@ActionCheckoutDeliveryDateTimeToDeliveryInterval.intervals as Array<out Parcelable>)
            putString("selectedIntervalKey", this@ActionCheckoutDeliveryDateTimeToDeliveryInterval.selectedIntervalKey)
        }

}
