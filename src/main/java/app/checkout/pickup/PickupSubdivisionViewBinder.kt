package app.checkout.pickup

import android.view.ViewStub
import databinding.ItemCheckoutPickupSubdivisionBinding
import app.format.DateFormatters
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.BaseCheckoutPickupSubdivisionViewBinder

/**
 * Passes every constructor argument to the base binder unchanged. Its only addition is choosing
 * which stub serves as the details view.
 */
class PickupSubdivisionViewBinder(
    binding: ItemCheckoutPickupSubdivisionBinding,
    priceFormatter: PriceFormatter,
    dateFormatter: DateFormatters,
    onMissingProductsClick: (PickupSubdivision) -> Unit,
    onCallClick: (PickupSubdivision) -> Unit,
    onChangeOrderClick: (PickupSubdivision) -> Unit,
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
     * This layout's details stub is the change-order list stub.
     */
    override fun getDetailsStub(): ViewStub = binding.textViewButtonChangeOrderList
}
