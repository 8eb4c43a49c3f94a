/*
 * Dialog button listener whose stored type picks the click action. Type 0 asks the map fragment's
 * viewModel2 to relocate to the payload city's code, and any other type deselects the payload city
 * on viewModel. The button pressed is ignored.
 */
package app.checkout.delivery

import android.content.DialogInterface
import delivery.map.CityNotice
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateFragment
import ru.cynetro.petrovich.profile.data.model.CityShort

class MoveCartDialogClickListener(
    private val relocateFragment: CartRelocateFragment,
    private val payload: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // Type 0 requires the fragment to be a CheckoutDeliveryMapFragment and the payload
                // to be a CityNotice; otherwise the cast throws ClassCastException.
                val fragment = relocateFragment as CheckoutDeliveryMapFragment
                val moveCartToCity = payload as CityNotice
                fragment.viewModel2.relocateToCity(
                    moveCartToCity.cityCode,
                    null
                )
            }

            else -> {
                val city = payload as CityShort
                relocateFragment.viewModel.deselectCity(city)
            }
        }
    }
}
