/*
 * Specializes the shared pickup subdivision binder for the metro station row layout. Every
 * constructor argument passes unchanged to BaseCheckoutPickupSubdivisionViewBinder, and only the
 * details stub is chosen here.
 */
package app.checkout.pickup

import android.view.ViewStub
import app.binding.MetroStationItemBinding
import pickup.CheckoutSubdivisionRemains
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import app.format.DateFormatters
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.BaseCheckoutPickupSubdivisionViewBinder

class PickupSubdivisionViewBinder(
    binding: MetroStationItemBinding,
    priceFormatter: PriceFormatter,
    dateFormatter: DateFormatters,
    onMissingProductsClick: (List<CheckoutSubdivisionMissingProduct>) -> Unit,
    onCallClick: (phone: String) -> Unit,
    onChangeOrderClick: (CheckoutSubdivisionRemains) -> Unit,
    useDate: Boolean,
) : BaseCheckoutPickupSubdivisionViewBinder(
    binding,
    priceFormatter,
    dateFormatter,
    onMissingProductsClick,
    onCallClick,
    onChangeOrderClick,
    useDate,
) {

    /**
     * Supplies this layout's textViewButtonChangeOrderList stub whenever the base binder asks for
     * its details stub.
     */
    override fun getDetailsStub(): ViewStub = binding.textViewButtonChangeOrderList
}
