/*
 * Reports a tariff becoming checked to the view holder's tariff click callback, with the item and
 * position captured at creation.
 */
package app.checkout.tariff

import android.widget.CompoundButton
import checkout.delivery.CheckoutDeliveryTariffItem

internal class TariffCheckedChangeListener(
    val viewHolder: CheckoutIntervalTariffViewHolder,
    val item: CheckoutDeliveryTariffItem,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The isPressed check skips programmatic changes, such as setChecked while a row is
        // rebound, and unchecking is never reported.
        if (isChecked && buttonView.isPressed) {
            viewHolder.onTariffClick(item, position)
        }
    }

}
