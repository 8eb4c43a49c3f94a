/*
 * Picks a delivery contractor's icon by exact contractor name. Any other name gets the caller's
 * default icon.
 */
package app.cart.mapping

import ru.cynetro.petrovich.R

import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

fun DeliveryRfVariantsItem.getProviderIconRes(defaultIcon: Int): Int {
    return when (contractorName) {
        "Почта России" -> R.drawable.ic_deliveries_russian_post
        "5Post" -> R.drawable.ic_deliveries_5post
        "СДЭК" -> R.drawable.ic_deliveries_cdek
        "DPD" -> R.drawable.ic_deliveries_dpd
        else -> defaultIcon
    }
}
