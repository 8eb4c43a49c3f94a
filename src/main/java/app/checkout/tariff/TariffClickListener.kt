/*
 * Forwards every click on a tariff view to the view holder's tariff click callback, with the
 * captured item and position.
 */
package app.checkout.tariff

import android.view.View
import checkout.delivery.CheckoutDeliveryTariffItem

internal class TariffClickListener(
    val viewHolder: CheckoutIntervalTariffViewHolder,
    val item: CheckoutDeliveryTariffItem,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.onTariffClick(item, position)
    }

}
