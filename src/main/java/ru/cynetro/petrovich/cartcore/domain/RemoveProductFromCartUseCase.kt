/*
 * Sends the product guid to the repository and then reports the removal through analytics. Product
 * code, name, categories and retail price come from the analytic info. The optional cart item info
 * supplies price, line total and quantity, and zeros stand in when it is absent. One event goes
 * out first on its own, then two more in a single call.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import cart3.RemoveFromCartParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.cart.AmCartItemRemoveEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfRemoveFromCartEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCartProductModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.cart.FbRemoveProductFromCart

class RemoveProductFromCartUseCase(
    private val repository: CartRepository,
    private val analyticsManager: AnalyticsManager
) :
    UseCaseUnary<RemoveFromCartParams, Unit>() {

    override suspend fun execute(params: RemoveFromCartParams) {
        // The repository call runs first, so if it throws, no analytics event is sent.
        repository.setCartComment(params.productGuid)
        val cartItemInfo = params.cartItemInfo
        val productAnalyticInfo = params.analyticInfo
        // Only this event divides retailPrice by 100f, for example 12550 becomes 125.5; the later
        // events get the undivided value.
        analyticsManager.trackEvent(
            AfRemoveFromCartEvent(
                AfCartProductModel(
                    productAnalyticInfo.retailPrice / 100f,
                    productAnalyticInfo.productCode
                )
            )
        )
        // The cart item's own price wins; without cart item info the analytic retail price is used
        // instead.
        val price = cartItemInfo?.price ?: productAnalyticInfo.retailPrice
        val screenName = params.screenName
        val uiInputType = params.removeFromCartUiInputType
        // Both events share the same price, total and quantity, but only the second also carries
        // retailPrice. A null cart item info gives a total of 0 and a quantity of 0.0.
        analyticsManager.trackEvent(
            FbRemoveProductFromCart(
                screenName,
                uiInputType,
                productAnalyticInfo.productCode,
                productAnalyticInfo.name,
                productAnalyticInfo.categories,
                price,
                cartItemInfo?.totalPrice.longOrZero(),
                cartItemInfo?.currentQty.doubleOrZero(),
                params.pageSource,
                params.pageId
            ),
            AmCartItemRemoveEvent(
                screenName,
                uiInputType,
                productAnalyticInfo.productCode,
                productAnalyticInfo.name,
                productAnalyticInfo.categories,
                price,
                productAnalyticInfo.retailPrice,
                cartItemInfo?.totalPrice.longOrZero(),
                cartItemInfo?.currentQty.doubleOrZero(),
                params.pageSource,
                params.pageId
            )
        )
    }
}
