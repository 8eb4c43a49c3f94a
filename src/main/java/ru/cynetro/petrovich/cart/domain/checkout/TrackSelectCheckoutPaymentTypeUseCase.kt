package ru.cynetro.petrovich.cart.domain.checkout

import app.registry.MapHolder
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutAddPaymentInfoEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.FbAmProductItem
import validation3.NoParams

/**
 * Reports the chosen payment type, together with the selected cart products and the cart's point
 * total.
 */
class TrackSelectCheckoutPaymentTypeUseCase(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val analyticsManager: AnalyticsManager,
    private val productDetailsStorage: MapHolder
) : UseCaseUnary<TrackSelectCheckoutPaymentTypeUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val cart = getCachedCartUseCase.execute(NoParams)

        // A product without stored details is still reported, using its cart title and code, with
        // no categories and no brand. Categories are breadcrumb codes, kept in breadcrumb order.
        FbAmCheckoutAddPaymentInfoEvent(
            paymentType = params.paymentType.title,
            totalPoints = cart.totals.points,
            products = cart.products.filter { it.isSelected }.map { product ->
                productDetailsStorage[product.productGuid]?.let { productDetails ->
                    FbAmProductItem(
                        name = productDetails.title,
                        productId = productDetails.code,
                        price = product.price,
                        categoryId = productDetails.breadcrumbs.map { it.code },
                        brand = productDetails.brandName()
                    )
                } ?: FbAmProductItem(
                    name = product.title,
                    productId = product.productCode,
                    price = product.price,
                    categoryId = emptyList(),
                    brand = null
                )
            }
        ).let {
            analyticsManager.trackEvent(it)
        }
    }

    data class Params(
        val paymentType: CheckoutPaymentType
    )
}
