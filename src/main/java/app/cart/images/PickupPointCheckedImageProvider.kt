/*
 * Hands the views of the selected pickup-point layout to the shared renderer, which fills them and
 * draws the layout into a marker bitmap.
 */
package app.cart.images

import app.binding.PickupPointCheckedItemBinding
import app.format.PriceFormatter
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

/**
 * Passes checked as true, so the cache id differs from the plain variant for the same contractor
 * and cost.
 */
class PickupPointCheckedImageProvider(
    private val binding: PickupPointCheckedItemBinding,
    checkoutPickupItem: DeliveryRfVariantsItem,
    priceFormatter: PriceFormatter
) : PickupPointImageProvider(
    checkoutPickupItem = checkoutPickupItem,
    priceFormatter = priceFormatter,
    checked = true
) {

    override fun getPriceView() = binding.textViewPrice

    override fun getIconView() = binding.imageViewIcon

    override fun getBottomBackground() = binding.imageViewBgBottom

    override fun getFrameLayout() = binding.linerLayoutFrame

    override fun getRootView() = binding.root
}
