package ru.cynetro.petrovich.cart.domain.checkout

import app.cart.mapping.CartProductMapper
import app.numeric.orZero
import app.registry.MapHolder
import cartproduct.CartProductWrapper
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

/**
 * Reports one finished order to AppsFlyer, Firebase and AppMetrica, built from the cached cart and
 * the checkout params.
 */
class TrackPurchaseEventUseCase(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val analyticsManager: AnalyticsManager,
    private val productDetailsStorage: MapHolder
) : UseCaseUnary<TrackPurchaseEventUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val cart = getCachedCartUseCase.execute(NoParams)
        // Only products marked as selected count as purchased; unselected cart lines are left out
        // of every event.
        val selectedProducts = cart.products.filter { it.isSelected }

        // AppsFlyer purchase event
        val afCheckoutProducts = selectedProducts.map {
            AfCheckoutProductModel(
                price = it.price / 100f,
                productGuid = it.productCode,
                quantity = it.qty.toFloat()
            )
        }
        val afEvent = AfPurchaseEvent(
            orderId = params.orderId,
            checkoutProducts = afCheckoutProducts,
            totalMinimum = params.discounts.totals.minimum.toFloat(),
            deliveryPrice = params.deliveryPrice?.toFloat()
        )
        analyticsManager.trackEvent(afEvent)

        // Firebase and AppMetrica purchase events
        val cartProductsWrappers = selectedProducts.mapNotNull {
            // Products with no stored details are dropped here, so these lists can be shorter than
            // the AppsFlyer list, which keeps every selected product.
            productDetailsStorage[it.productGuid]?.let { productDetails ->
                CartProductWrapper(
                    smallCartProduct = it,
                    productDetails = productDetails,
                    accessibility = productDetails.remains?.accessibility ?: ProductAccessibility.NOW
                )
            }
        }
        val products = cartProductsWrappers.map { CartProductMapper.toAnalyticsItem(it) }
        // Every user type other than FIZ is reported as B2B.
        val isB2B = params.userType != UserType.FIZ
        val totals = params.discounts.totals
        val discount = totals.discounts.level
        val totalMinimum = totals.minimum
        val coupons = params.checkoutCartParams.coupons
        val couponCodes = coupons.map { it.code }
        val appliedCampaignCodes = params.discounts.appliedCampaigns.map { it.campaignName }
        // Any method other than DELIVERY is treated as pickup.
        val shippingType = if (params.deliveryMethodType == DeliveryMethodType.DELIVERY) {
            CheckoutShippingAnalyticType.DELIVERY
        } else {
            when (params.pickupParams) {
                is PickupSelection.PickupPoint -> CheckoutShippingAnalyticType.PICKUP_BASE
                is PickupSelection.Shop -> CheckoutShippingAnalyticType.PICKUP_SHOP
                // A missing pickup selection is reported like a pickup point.
                null -> CheckoutShippingAnalyticType.PICKUP_BASE
            }
        }
        FbPurchaseEvent(
            screenEvent = FbAmAnalyticScreenName.ORDER_OVERVIEW,
            orderId = params.orderId.toString(),
            isB2B = isB2B,
            products = products,
            couponCodes = couponCodes,
            appliedCampaignCodes = appliedCampaignCodes,
            isBonusAvailable = params.checkoutCartParams.isBonusAvailable,
            discount = discount,
            totalMinimum = totalMinimum,
            deliveryPrice = params.deliveryPrice.orZero(),
            shippingType = shippingType,
            knownServicesPrice = params.knownServicesPrice
        ).let {
            val orderId = params.orderId.toString()
            val isBonusAvailable = params.checkoutCartParams.isBonusAvailable
            val deliveryPrice = params.deliveryPrice.orZero()
            // Both events go to the manager in one call and share the same product, coupon,
            // campaign and total values.
            analyticsManager.trackEvent(
                it,
                AmPurchaseEvent(
                    screenEvent = FbAmAnalyticScreenName.ORDER_OVERVIEW,
                    orderId = orderId,
                    isB2B = isB2B,
                    products = products,
                    couponCodes = couponCodes,
                    appliedCampaignCodes = appliedCampaignCodes,
                    isBonusAvailable = isBonusAvailable,
                    discount = discount,
                    totalMinimum = totalMinimum,
                    deliveryPrice = deliveryPrice,
                    shippingType = shippingType,
                    knownServicesPrice = params.knownServicesPrice
                )
            )
        }
    }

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
