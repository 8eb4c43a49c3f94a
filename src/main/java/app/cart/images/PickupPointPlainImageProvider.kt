/*
 * Hands the views of the unselected pickup-point layout to the shared renderer, which fills them
 * and draws the layout into a marker bitmap.
 */
package app.cart.images

import app.binding.PickupPointItemBinding
import app.format.PriceFormatter
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

/**
 * Passes checked as false, so its cache id stays separate from the selected variant for the same
 * item.
 */
class PickupPointPlainImageProvider(
    private val binding: PickupPointItemBinding,
    deliveryRfVariantsItem: DeliveryRfVariantsItem,
    priceFormatter: PriceFormatter
) : PickupPointImageProvider(
    checkoutPickupItem = deliveryRfVariantsItem,
    priceFormatter = priceFormatter,
    checked = false
) {

    override fun getPriceView() = binding.textViewPrice

    override fun getIconView() = binding.imageViewIcon

    override fun getBottomBackground() = binding.imageViewBgBottom

    override fun getFrameLayout() = binding.linerLayoutFrame

    override fun getRootView() = binding.root
}
