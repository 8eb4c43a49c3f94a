package app.cart.plugin

import ru.cynetro.petrovich.cartcore.data.model.ItemCartAnalyticInfo
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

/**
 * Copies only prices and quantity; qty becomes quantity.
 */
fun SmallCartProduct.toAnalyticInfo() = ItemCartAnalyticInfo(
        price = price,
        totalPrice = totalPrice,
        quantity = qty
)
