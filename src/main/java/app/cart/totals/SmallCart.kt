/*
 * Bundles a cart's totals with its product list and its kit list into one immutable value.
 */
package app.cart.totals

import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.SmallCartAlnoBex

data class SmallCart(
    val totals: CartTotals,
    val products: List<SmallCartProduct>,
    val kits: List<SmallCartAlnoBex>
)
