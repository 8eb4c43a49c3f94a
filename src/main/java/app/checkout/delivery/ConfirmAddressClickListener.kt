/*
 * Dialog button listener that passes its stored successful address check result to the map
 * fragment's commitDeliveryAddress, whichever button was pressed.
 */
package app.checkout.delivery

import android.content.DialogInterface
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.DeliveryAddressCheckResult

class ConfirmAddressClickListener(
    private val fragment: CheckoutDeliveryMapFragment,
    private val result: DeliveryAddressCheckResult.Success
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.commitDeliveryAddress(result)
    }
}
