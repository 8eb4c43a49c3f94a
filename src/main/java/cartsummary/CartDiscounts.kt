/*
 * Groups a cart's discount amounts by source, together with their slider settings.
 */
package cartsummary

import sliders.CartSliders

class CartDiscounts(
    val orderDiscount: Double,
    val vendorDiscount: Double,
    val bigPurchaseDiscount: Double,
    val personalDiscount: Double,
    val sliders: CartSliders
)
