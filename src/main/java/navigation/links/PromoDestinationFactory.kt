/*
 * Builds the navigation command for changing a promo product's quantity: the arguments fill the
 * app_uri_promo_product string template, which is parsed into a Uri and wrapped by
 * toBrowserCommand.
 */
package navigation.links

import ru.cynetro.petrovich.R

import android.content.Context
import androidx.core.net.toUri
import app.promos.gift.PromoGiftNavigation

class PromoDestinationFactory(private val context: Context) : PromoGiftNavigation {
    /**
     * The format arguments go in this order: productId, quantity, isSelected, promoId, itemId.
     */
    override fun toChangeProductQuantity(
        promoId: String,
        itemId: String?,
        productId: Long,
        isSelected: Boolean,
        quantity: Long
    ) = context.getString(
        R.string.app_uri_promo_product,
        productId,
        quantity,
        isSelected,
        promoId,
        itemId
    ).toUri().toBrowserCommand()
}
