/*
 * Sends delivery requests through CheckoutApi and turns the responses into app models. Each call
 * first converts the GeoPoint with geoPointMapper and passes userType.value to the API. Calls
 * share no state beyond the injected API and mappers.
 */
package ru.cynetro.petrovich.calculator.data.repository

import api.checkout.CheckoutApi
import app.delivery.DeliveryInterval
import app.delivery.DeliveryPrice
import app.geo2.GeoPointRepository
import common.mapper.GeoPointMapper
import intervals.IntervalsMapper
import mappers.DeliveryCalculationMapper
import app.checkout4.DeliveryPriceMapper
import responses.ApiFullResponse
import app.checkout.request.CheckoutDeliveryBody
import app.checkout.request.PickupDeliveryBody
import response.DeliveryCalculationResponse
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.data.MappingException

class CheckoutDeliveryRepositoryImpl(
    private val apiService: CheckoutApi,
    private val geoPointMapper: GeoPointMapper,
    private val deliveryCheckoutPriceMapper: DeliveryPriceMapper,
    intervalsMapper: IntervalsMapper,
    private val checkoutDeliveryCalculationMapper: DeliveryCalculationMapper
) : GeoPointRepository {
    /**
     * Gets the price and time intervals for a delivery address in one request, and throws
     * MappingException if either part is absent from the response data.
     */
    override suspend fun updateProfile(
        geoPoint: GeoPoint,
        isHeightLimit: Boolean,
        computeDate: Long?,
        userType: UserType,
        couponCode: String?,
    ): DeliveryInterval {
        val body = CheckoutDeliveryBody(geoPointMapper.fromGeoPoint(geoPoint), computeDate, couponCode, isHeightLimit)
        val deliveryResponse: ApiFullResponse<DeliveryCalculationResponse> =
            apiService.calculateDelivery(userType.value, body)
        val deliveryIntervalsResponse = deliveryResponse.data
        // The price is checked before the intervals, so a response missing both reports
        // "deliveryPrice".
        val deliveryPrice =
            deliveryIntervalsResponse.deliveryPrice?.let(checkoutDeliveryCalculationMapper.deliveryPriceMapper::toCheckoutModel)
                ?: throw MappingException("deliveryPrice")
        // Intervals are mapped through checkoutDeliveryCalculationMapper's own intervalsMapper,
        // not the constructor parameter of that name.
        val intervals = deliveryIntervalsResponse.intervalList?.let(checkoutDeliveryCalculationMapper.intervalsMapper::toCheckoutModel)
            ?: throw MappingException("intervalList")
        return DeliveryInterval(
            deliveryPrice = deliveryPrice,
            intervalList = intervals
        )
    }

    /**
     * Gets the pickup price: only the converted point goes in the body, and the response data goes
     * straight to deliveryCheckoutPriceMapper.
     */
    override suspend fun fetchUserInfo(geoPoint: GeoPoint, userType: UserType): DeliveryPrice {
        return apiService.getDeliveryPrice(
            body = PickupDeliveryBody(geoPointMapper.fromGeoPoint(geoPoint)),
            userType = userType.value
        ).data.let(deliveryCheckoutPriceMapper::toCheckoutModel)
    }

}
