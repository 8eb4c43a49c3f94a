/*
 * Converts a cart product into the analytics item. It maps availability onto the analytics status
 * and copies the prices and quantity. It derives a per-unit discount and collects the breadcrumb
 * codes as category ids.
 */
package app.cart.mapping

import app.cart.models.CartProductWrapper
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmProductAvailabilityStatus

fun CartProductWrapper.toAnalyticsItem(): FbAmCartProductItem {
    val productTitle = productDetails.title
    val productCode = productDetails.code

    // This when has no else branch, so adding a ProductAccessibility value requires a matching
    // branch here.
    val cartProductAccessibility = when (accessibility) {
        ProductAccessibility.ABSENT -> FbAmProductAvailabilityStatus.NOT_AVAILABLE
        ProductAccessibility.NOW -> FbAmProductAvailabilityStatus.IN_STOCK
        ProductAccessibility.LATER -> FbAmProductAvailabilityStatus.TO_ORDER
        ProductAccessibility.ONLY_SELF_DELIVERY -> FbAmProductAvailabilityStatus.SELF_DELIVERY_ONLY
    }

    val price = cartProduct.price
    val retailPrice = cartProduct.retailPrice
    // The discount is the retail price minus the average unit price, divided by 100. For example,
    // retail 50000, total 90000 and qty 2 give 45000 per unit, so the discount is 50.0.
    val discount = (cartProduct.retailPrice - cartProduct.totalPrice / cartProduct.qty) / 100.0
    val qty = cartProduct.qty
    // The category ids keep the breadcrumb order.
    val categoryIds = productDetails.breadcrumbs.map { it.code }

    return FbAmCartProductItem(productTitle, productCode, cartProductAccessibility, price, retailPrice, discount, qty, categoryIds)
}
