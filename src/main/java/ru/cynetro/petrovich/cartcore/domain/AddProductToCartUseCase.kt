/*
 * Adds a product to the cart through CartRepository, then reports the addition to analytics. The
 * events are sent only after addItem returns, so an add that throws tracks nothing.
 */
package ru.cynetro.petrovich.cartcore.domain

import app.di.factory2.CartRepository
import cart3.RemoveFromCartParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfAddToCartEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCartProductModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchAddToCartEvent

class AddProductToCartUseCase(
    private val repository: CartRepository,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<RemoveFromCartParams, Unit>() {

    override suspend fun execute(params: RemoveFromCartParams) {
        // params.price is passed as the amount to add, just as AddKitToCartUseCase does with the
        // same parameter type.
        repository.addItem(params.productGuid, params.price)

        val productAnalyticInfo = params.analyticInfo

        // Every add sends this event, with retailPrice divided by 100 as a Float: 12990 becomes
        // 129.9.
        analyticsManager.trackEvent(
            AfAddToCartEvent(
                AfCartProductModel(
                    productAnalyticInfo.retailPrice / 100f,
                    productAnalyticInfo.productCode,
                )
            ),
        )

        // The search event is sent only for adds made from SEARCH_RESULTS, so such an add produces
        // two events.
        if (params.screenName == FbAmAnalyticScreenName.SEARCH_RESULTS) {
            analyticsManager.trackEvent(
                    FbAmSearchAddToCartEvent(productAnalyticInfo.productCode, productAnalyticInfo.name)
            )
        }
    }

}
