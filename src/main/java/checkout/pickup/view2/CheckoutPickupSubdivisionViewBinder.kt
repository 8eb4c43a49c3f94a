/*
 * Binds one pickup subdivision row into the metro station item layout, passing every argument
 * unchanged to the base binder. It only chooses which ViewStub holds the details.
 */
package checkout.pickup.view2

import android.view.ViewStub
import app.binding.MetroStationItemBinding
import app.format.DateFormatters
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.BaseCheckoutPickupSubdivisionViewBinder

class CheckoutPickupSubdivisionViewBinder(
    binding: MetroStationItemBinding,
    priceFormatter: PriceFormatter,
    dateFormatter: DateFormatters,
    onMissingProductsClick: (List<ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct>) -> Unit,
    onCallClick: (phone: String) -> Unit,
    onChangeOrderClick: (pickup.CheckoutSubdivisionRemains) -> Unit,
    useDate: Boolean
) : BaseCheckoutPickupSubdivisionViewBinder(
    binding,
    priceFormatter,
    dateFormatter,
    onMissingProductsClick,
    onCallClick,
    onChangeOrderClick,
    useDate
) {
    /**
     * Supplies the stub the base binder asks for through getDetailsStub.
     */
    override fun getDetailsStub(): ViewStub = binding.subdivisionAddressesItemFirstStub
}
