package app.cart.plugin

import ru.cynetro.petrovich.cartcore.data.model.ItemCartAnalyticInfo
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

object CartAnalytics {
/**
 * Copies only prices and quantity; qty becomes currentQty.
 */
fun toAnalyticInfo(product: SmallCartProduct) = with(product) { ItemCartAnalyticInfo(
        price = price,
        totalPrice = totalPrice,
        currentQty = qty
) }
}
