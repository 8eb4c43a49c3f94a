/*
 * Declares the suspending reads that checkout needs. Most take the UserType, so results can differ
 * per user type. Each call is independent, and the interface itself requires no call order.
 */
package app.di.factory2

import app.lifting.LiftingInfo
import checkout.items.CheckoutMethodOfObtaining
import checkout.items.CheckoutPaymentType
import checkout.items.CheckoutServiceList
import checkout.items.CheckoutServiceSelection
import checkout.items.DeliveryMapState
import checkout.items.DeliveryRfPriceData
import pickup.CheckoutSubdivisionRemains
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import ru.cynetro.petrovich.cartcore.data.model.checkout.DeliveryDayParam
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType

/**
 * The checkout's data (CheckoutRepositoryImpl): settings, methods of obtaining, shops, payment
 * types, services, lifting price, inter-city variants and call-back intervals.
 */
interface CheckoutDataSource {
    /**
     * Every parameter is nullable, so a caller may pass null for the shipment method, delivery
     * service, displayed address, delivery day or pickup address. How nulls change the intervals
     * is left to the implementation.
     */
    suspend fun getCallIntervals(
        shipmentMethodId: String?,
        deliveryServiceId: String?,
        displayedAddress: String?,
        deliveryDay: DeliveryDayParam?,
        pickupAddress: String?
    ): CallIntervals
    suspend fun getMethodsOfObtaining(): List<CheckoutMethodOfObtaining>
    suspend fun getShops(userType: UserType): List<CheckoutSubdivisionRemains>
    /**
     * The lifting price depends on the current service selection, so it has to be asked again
     * whenever that selection changes.
     */
    suspend fun getLiftingPrice(
        userType: UserType,
        checkoutServiceSelection: CheckoutServiceSelection
    ): LiftingInfo
    suspend fun getPaymentTypes(
        userType: UserType,
        shipmentMethodId: String?,
        displayedAddress: String?
    ): List<CheckoutPaymentType>
    /**
     * The point is required and the note is optional; the inter-city price data is computed for
     * that point.
     */
    suspend fun getDeliveryRfPriceData(
        userType: UserType,
        geoPoint: GeoPoint,
        addressNote: String?
    ): DeliveryRfPriceData
    suspend fun loadCheckoutSettings(userType: UserType): DeliveryMapState
    /**
     * The two flags narrow the list: one for pickup versus delivery, the other for whether all
     * services are wanted.
     */
    suspend fun getServices(
        userType: UserType,
        isPickup: Boolean,
        isAllServices: Boolean
    ): CheckoutServiceList
}
