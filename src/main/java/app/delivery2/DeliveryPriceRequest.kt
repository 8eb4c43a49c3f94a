package app.delivery2

import api.checkout.CheckoutApi
import app.checkout.request.PickupDeliveryBody
import app.checkout4.CheckoutMapper
import app.delivery.DeliveryPrice
import common.mapper.GeoPointMapper
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType

/**
 * The checkout's delivery check for a point, as calculator's CheckoutDeliveryRepositoryImpl.getDeliveryPrice makes it
 * (that repository, kept out, comes in with the delivery intervals that its other call maps).
 */
suspend fun CheckoutApi.deliveryPrice(mapper: CheckoutMapper, geoPoint: GeoPoint, userType: UserType): DeliveryPrice =
    getDeliveryPrice(PickupDeliveryBody(GeoPointMapper().fromGeoPoint(geoPoint)), userType.value).data.let(mapper::toCheckoutModel)
