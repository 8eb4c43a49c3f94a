/*
 * Reports a placed order to analytics: it reads the cached cart, keeps only the selected products
 * and builds purchase events from them plus order data supplied in Params. An AppsFlyer event is
 * built from every selected product and tracked first. Firebase and AppMetrica events are built
 * next from the same shared values and passed together in a single trackEvent call. Those two
 * events list only products whose details are found in the shared MapHolder, so their product list
 * can be shorter than the AppsFlyer one.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.cart.mapping.toAnalyticsItem
import app.numeric.orZero
import app.registry.MapHolder
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import app.cart.models.CartProductWrapper
import cartsummary.CartSummary
import checkout.params.PickupSelection
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.checkout.AmPurchaseEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfPurchaseEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model.AfCheckoutProductModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutShippingAnalyticType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.checkout.FbPurchaseEvent
import validation3.NoParams

class TrackPurchaseEventUseCase(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val analyticsManager: AnalyticsManager,
    private val productDetailsStorage: MapHolder
) : UseCaseUnary<TrackPurchaseEventUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val cart = getCachedCartUseCase.execute(NoParams)
        // Unselected cart lines are dropped here, so no event below ever counts them.
        val selectedProducts = cart.products.filter { it.isSelected }

        // AppsFlyer purchase event
        val afCheckoutProducts = selectedProducts.map {
            // The cart price is divided by 100 as a float, so a price of 12345 is sent as 123.45,
            // and the quantity is sent as a float.
            AfCheckoutProductModel(
                price = it.price / 100f,
                productCode = it.productCode,
                quantity = it.qty.toFloat()
            )
        }
        // The cart total comes from the caller's CartSummary, not from the cached cart. A missing
        // delivery price stays null here, while the Firebase and AppMetrica events turn it into
        // zero.
        val afEvent = AfPurchaseEvent(
            orderId = params.orderId,
            cartItemList = afCheckoutProducts,
            cartPrice = params.discounts.totals.minimum.toFloat(),
            deliveryPrice = params.deliveryPrice?.toFloat()
        )
        analyticsManager.trackEvent(afEvent)

        // Firebase and AppMetrica purchase events
        val cartProductsWrappers = selectedProducts.mapNotNull {
            (productDetailsStorage.map[it.productGuid] as? ProductDetails)?.let { productDetails ->
                CartProductWrapper(
                    cartProduct = it,
                    productDetails = productDetails,
                    accessibility = productDetails.remains?.accessibility ?: ProductAccessibility.NOW
                )
            }
        }
        // Only selected products whose productGuid maps to a ProductDetails entry were wrapped
        // above, and accessibility falls back to NOW when the details carry no remains.
        val products = cartProductsWrappers.map { it.toAnalyticsItem() }
        // Any user type other than FIZ marks the order as a company order.
        val isB2B = params.userType != UserType.FIZ
        val totals = params.discounts.totals
        val discount = totals.discounts.orderDiscount
        val totalMinimum = totals.minimum
        val coupons = params.checkoutCartParams.coupons
        val couponCodes = coupons.map { it.code }
        val appliedCampaignCodes = params.discounts.appliedCampaigns.map { it.name }
        // A DELIVERY method maps to DELIVERY. Any other method counts as pickup: a Shop selection
        // gives PICKUP_SHOP, while a PickupPoint or a null selection both give PICKUP_BASE.
        val shippingType = if (params.deliveryMethodType == DeliveryMethodType.DELIVERY) {
            CheckoutShippingAnalyticType.DELIVERY
        } else {
            when (params.pickupParams) {
                is PickupSelection.PickupPoint -> CheckoutShippingAnalyticType.PICKUP_BASE
                is PickupSelection.Shop -> CheckoutShippingAnalyticType.PICKUP_SHOP
                null -> CheckoutShippingAnalyticType.PICKUP_BASE
            }
        }
        // A null orderId becomes the text "null" through toString, both here and in the AppMetrica
        // event.
        FbPurchaseEvent(
            screenName = FbAmAnalyticScreenName.ORDER_OVERVIEW,
            transactionId = params.orderId.toString(),
            isCompanyOrder = isB2B,
            products = products,
            coupons = couponCodes,
            personalPromoNames = appliedCampaignCodes,
            isBindLoyaltyCard = params.checkoutCartParams.isBindLoyaltyCard,
            cartDiscount = discount,
            cartPrice = totalMinimum,
            shippingPrice = params.deliveryPrice.orZero(),
            shippingType = shippingType,
            liftingPrice = params.knownServicesPrice
        ).let {
            // These values repeat the ones given to the Firebase event, so both events carry the
            // same order id, loyalty-card flag and shipping price.
            val orderId = params.orderId.toString()
            val isBonusAvailable = params.checkoutCartParams.isBindLoyaltyCard
            val deliveryPrice = params.deliveryPrice.orZero()
            analyticsManager.trackEvent(
                it,
                AmPurchaseEvent(
                    screenName = FbAmAnalyticScreenName.ORDER_OVERVIEW,
                    transactionId = orderId,
                    isCompanyOrder = isB2B,
                    products = products,
                    coupons = couponCodes,
                    personalPromoNames = appliedCampaignCodes,
                    isBindLoyaltyCard = isBonusAvailable,
                    cartDiscount = discount,
                    cartPrice = totalMinimum,
                    shippingPrice = deliveryPrice,
                    shippingType = shippingType,
                    liftingPrice = params.knownServicesPrice
                )
            )
        }
    }

    /**
     * Holds the order data that the cached cart does not provide: the summary totals and
     * campaigns, delivery price, user type, coupons, the pickup choice and the services price sent
     * as liftingPrice.
     */
    data class Params(
        val orderId: String?,
        val discounts: CartSummary,
        val deliveryPrice: Double?,
        val userType: UserType,
        val checkoutCartParams: CheckoutCartParams,
        val pickupParams: PickupSelection?,
        val deliveryMethodType: DeliveryMethodType,
        val knownServicesPrice: Double?
    )
}
