/*
 * Reports the chosen checkout payment type by tracking one add-payment-info event. The event
 * carries the payment type's title, the cached cart's total price and an item for every selected
 * cart product. Each item is filled from ProductDetails when the shared MapHolder has an entry for
 * the product's guid. Otherwise it is filled from the cart product itself, so no selected product
 * is left out.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.registry.MapHolder
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutAddPaymentInfoEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.FbAmProductItem
import validation3.NoParams

class TrackSelectCheckoutPaymentTypeUseCase(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val analyticsManager: AnalyticsManager,
    private val productDetailsStorage: MapHolder
) : UseCaseUnary<TrackSelectCheckoutPaymentTypeUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val cart = getCachedCartUseCase.execute(NoParams)

        // With details, an item takes its name, code, breadcrumb codes as categories and brand
        // from ProductDetails. Without details, it uses the cart product's title and code, an
        // empty category list and a null brand. The price always comes from the cart product.
        FbAmCheckoutAddPaymentInfoEvent(
            paymentTypeTitle = params.paymentType.title,
            cartPrice = cart.totals.price,
            products = cart.products.filter { it.isSelected }.map { product ->
                (productDetailsStorage.map[product.productGuid] as? ProductDetails)?.let { productDetails ->
                    FbAmProductItem(
                        productName = productDetails.title,
                        productCode = productDetails.code,
                        price = product.price,
                        categories = productDetails.breadcrumbs.map { it.code },
                        itemListName = null,
                        promotionId = null,
                        brand = productDetails.brandName()
                    )
                } ?: FbAmProductItem(
                    productName = product.title,
                    productCode = product.productCode,
                    price = product.price,
                    categories = emptyList(),
                    itemListName = null,
                    promotionId = null,
                    brand = null
                )
            }
        ).let {
            analyticsManager.trackEvent(it)
        }
    }

    /**
     * The payment type is the only input, and only its title reaches the event.
     */
    data class Params(
        val paymentType: CheckoutPaymentType
    )
}
