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
    onMissingProductsClick: (ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivision) -> Unit,
    onChangeOrderClick: (ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivision) -> Unit,
    onSelectClick: (ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivision) -> Unit,
    showDetails: Boolean
) : BaseCheckoutPickupSubdivisionViewBinder(
    binding,
    priceFormatter,
    dateFormatter,
    onMissingProductsClick,
    onChangeOrderClick,
    onSelectClick,
    showDetails
) {
    /**
     * The only difference from the base binder is which stub holds the details. The map layout
     * uses its own change-order view, and every other argument passes through unchanged.
     */
    override fun getDetailsStub(): ViewStub = binding.textViewButtonChangeOrderMap
}
