/*
 * Dialog button listener whose stored type picks the click action. Type 0 commits the payload
 * address check result on the map fragment, and any other type selects the payload city on
 * viewModel. The button pressed is ignored.
 */
package app.checkout.delivery

import android.content.DialogInterface
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.DeliveryAddressCheckResult
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateFragment
import ru.cynetro.petrovich.profile.data.model.CityShort

class RelocateDialogClickListener(
    private val relocateFragment: CartRelocateFragment,
    private val payload: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // Type 0 requires a CheckoutDeliveryMapFragment and a
                // DeliveryAddressCheckResult.Success payload; anything else makes the cast throw
                // ClassCastException.
                val fragment = relocateFragment as CheckoutDeliveryMapFragment
                val result = payload as DeliveryAddressCheckResult.Success
                fragment.commitDeliveryAddress(result)
            }

            else -> {
                val city = payload as CityShort
                relocateFragment.viewModel.selectCity(city)
            }
        }
    }
}
