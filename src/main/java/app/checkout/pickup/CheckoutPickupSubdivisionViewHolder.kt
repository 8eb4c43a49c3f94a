/*
 * Builds the checkout pickup row for one subdivision. It inflates metro_station_item, binds it
 * through the viewBinding delegate and hands the binding, formatters and callbacks to
 * PickupSubdivisionViewBinder. The init block then sets the row background and two bottom margins.
 */
package app.checkout.pickup

import androidx.recyclerview.widget.RecyclerView
import checkout2.CheckoutPickupListItem
import app.binding.MetroStationItemBinding
import pickup.CheckoutSubdivisionRemains
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import app.format.PriceFormatter
import pickup.LocatedItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setMargins
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate

class CheckoutPickupSubdivisionViewHolder(
    parent: android.view.ViewGroup,
    dateFormatter: DateFormatters,
    priceFormatter: PriceFormatter,
    onMissingProductsClick: (List<CheckoutSubdivisionMissingProduct>) -> Unit,
    onChangeOrderClick: (CheckoutSubdivisionRemains) -> Unit,
    val onVariantClick: (LocatedItem) -> Unit,
    onCallClick: (phone: String) -> Unit,
    useDate: Boolean,
) : BaseViewHolder<CheckoutPickupListItem>(parent.inflate(R.layout.metro_station_item)) {

    /**
     * The delegate object is created here, before subdivisionBinder's initializer reads binding.
     * Declaring subdivisionBinder above this line would access binding before its delegate exists.
     */
    val binding: MetroStationItemBinding by viewBinding()
    /**
     * Arguments are positional in the binder's order, not the constructor's. The two formatters
     * are swapped, and onCallClick comes before onChangeOrderClick.
     */
    val subdivisionBinder = PickupSubdivisionViewBinder(
        binding,
        priceFormatter,
        dateFormatter,
        onMissingProductsClick,
        onCallClick,
        onChangeOrderClick,
        useDate,
    )

    init {
        // background colour resource
        binding.root.setBackgroundResource(R.color.checkout_pickup_item_background)
        // Margins are pixel offsets read from dimension resources of the root view's resources.
        binding.subdivisionAddressesItemFirstIcon.setMargins(bottom = binding.root.resources.getDimensionPixelOffset(R.dimen.metro_station_title_bottom_margin))
        binding.subdivisionAddressesItemInfoOne.setMargins(bottom = binding.root.resources.getDimensionPixelOffset(R.dimen.metro_station_total_bottom_margin))
    }
}
