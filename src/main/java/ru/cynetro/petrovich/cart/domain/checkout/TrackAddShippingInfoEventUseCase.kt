/*
 * Sends one shipping-info analytics event for checkout. It reads the cached cart, keeps the
 * selected products that have details in the shared product map, and turns them into analytics
 * items. The value comes from the caller's cart summary, the shipping type from the delivery
 * method and pickup choice, and the tier from the delivery price.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.cart.mapping.toAnalyticsItem
import app.cart.models.CartProductWrapper
import app.numeric.orZero
import app.registry.MapHolder
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import cartsummary.CartSummary
import checkout.params.PickupSelection
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutAddShippingInfoEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutShippingAnalyticType
import validation3.NoParams

class TrackAddShippingInfoEventUseCase(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val analyticsManager: AnalyticsManager,
    private val productDetailsStorage: MapHolder,
) : UseCaseUnary<TrackAddShippingInfoEventUseCase.Params, Unit>() {

    override suspend fun execute(parameters: Params) {
        val cart  = getCachedCartUseCase.execute(NoParams)
        val selected = cart.products.filter { it.isSelected }
        val pds = selected.mapNotNull {
            // A product is dropped if its details are missing from the map or stored as another
            // type, so the event can list fewer items than were selected.
            val details = productDetailsStorage.map[it.productGuid] as? ProductDetails ?: return@mapNotNull null
            CartProductWrapper(
                it,
                details,
                accessibility = details.remains?.accessibility ?: ProductAccessibility.NOW
            )
        }
        // The value is the minimum from the caller's summary totals and is not recomputed from the
        // cart.
        val value = parameters.discounts.totals.minimum
        val methodShippingType = when(parameters.deliveryMethodType) {
            DeliveryMethodType.DELIVERY -> {
                CheckoutShippingAnalyticType.DELIVERY
            }
            else -> {
                // Any method other than DELIVERY ends up here. A shop pickup maps to PICKUP_SHOP,
                // and both a pickup point and a missing pickup selection map to PICKUP_BASE.
                when(parameters.pickupParams) {
                    is PickupSelection.PickupPoint -> CheckoutShippingAnalyticType.PICKUP_BASE
                    is PickupSelection.Shop -> CheckoutShippingAnalyticType.PICKUP_SHOP
                    null -> CheckoutShippingAnalyticType.PICKUP_BASE
                }
            }
        }
        val shippingTier = parameters.deliveryPrice.orZero()
        analyticsManager.trackEvent(
            FbAmCheckoutAddShippingInfoEvent(
                value,
                methodShippingType,
                pds.map { it.toAnalyticsItem() },
                shippingTier
            )
        )

    }

    /**
     * The delivery price may be null; it goes through orZero before it is used as the shipping
     * tier.
     */
    data class Params(
        val discounts: CartSummary,
        val pickupParams: PickupSelection?,
        val deliveryMethodType: DeliveryMethodType,
        val deliveryPrice: Double?,
    )
}
