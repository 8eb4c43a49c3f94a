package app.di.factory2

import app.lifting.LiftingInfo
import checkout.items.CheckoutServiceList
import checkout.items.CheckoutServiceSelection
import checkout.items.DeliveryMapState
import java.io.Serializable
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import ru.cynetro.petrovich.cartcore.data.model.checkout.DeliveryDayParam
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType

interface CheckoutDataSource {
    /**
     * Every filter parameter is nullable, so callers may pass null for any value they lack.
     */
    suspend fun getCallIntervals(
        regionId: String?,
        storeId: String?,
        channel: String?,
        weekDay: DeliveryDayParam?,
        addressStreet: String?
    ): CallIntervals
    /**
     * Declared only as Serializable, so callers must cast to the concrete type they expect.
     */
    suspend fun getDeliveryDays(): Serializable
    suspend fun getDeliveryOptions(userType: UserType): Serializable
    suspend fun getDeliveryPrice(
        userType: UserType,
        selection: CheckoutServiceSelection
    ): LiftingInfo
    suspend fun getDeliveryTimes(
        userType: UserType,
        regionId: String?,
        storeId: String?
    ): Serializable
    /**
     * The result is Any?, so callers check both for null and for type before use.
     */
    suspend fun getNearestStore(
        userType: UserType,
        geoPoint: GeoPoint,
        region: String?
    ): Any?
    suspend fun getPaymentMethods(userType: UserType): DeliveryMapState?
    suspend fun getPickupDetails(
        userType: UserType,
        checkout: Boolean,
        howToGet: Boolean
    ): CheckoutServiceList?
}
